/*
 * Blocking HTTP helpers built on the Apache HttpClient: post sends a map as a url-encoded form and
 * get fetches a url. Each reads the response body line by line into a string. post uses the given
 * encoding for both the form and the reply and returns null for any status other than 200. It
 * shuts its client's connection manager down in finally, whether it returns or throws. get always
 * decodes as UTF-8 and returns the body whatever the status code.
 */
package cn.fendedex.peiwan.http.base.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpBrowser{
    
	/**
	 * POST 方式提交并获取响应
	 * 
	 * @param url
	 * @param paramMap
	 * @param encoding
	 *            编码
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	@SuppressWarnings("deprecation")
	public static  String post(String url, Map<String, String> paramMap,String encoding) throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		try {
		HttpPost post = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A null map yields an empty form body rather than an error.
		if(paramMap!=null){
			Set<String> keySet = paramMap.keySet();
			for (String key : keySet) {
				params.add(new BasicNameValuePair(key, paramMap.get(key)));
			}
		}
		post.setEntity(new UrlEncodedFormEntity(params, encoding));
		HttpResponse httpResponse = httpclient.execute(post);
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		System.out.println("statusCode:"+statusCode);
		StringBuffer body = new StringBuffer();
		if (statusCode == HttpStatus.SC_OK) {
			HttpEntity resEntity = httpResponse.getEntity();
			BufferedReader br = new BufferedReader(new InputStreamReader(resEntity.getContent(),encoding));  
		    String str = null;
			while ((str = br.readLine()) != null) {
				// A reply with lines a and b becomes a, CRLF, b, CRLF: readLine drops line
				// endings, and each line gets CRLF appended, the last one included.
				body.append(str+"\r\n");
			}
			return body.toString();
		}else{ 
			return  null;
		}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}	
	
	
	public static String get(String url) throws IOException, ClientProtocolException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse execute = httpclient.execute(get); 
		HttpEntity resEntity = execute.getEntity();
		BufferedReader br = null;
		String str =null;
		StringBuffer body = new StringBuffer();
		try {
		br = new BufferedReader(new InputStreamReader(resEntity.getContent(),"UTF-8"));
		while ((str = br.readLine()) != null) {
			body.append(str+"\r\n");
		}
		} finally {
		// Called once the body has been read or reading has failed, so the connection is released.
		get.abort();
		}
		return body.toString();
	}
	
	/**
	 * Manual check that posts one form field to a local address and prints the reply, which is
	 * null for a non-200 status.
	 */
	public static void main(String[] args) throws ClientProtocolException, IOException {
		Map<String,String> map = new HashMap<String,String>();
		map.put("name","1");  
		String post = post("http://127.0.0.1/test/api", map, "utf-8");
		System.out.println(post);
	}
}
