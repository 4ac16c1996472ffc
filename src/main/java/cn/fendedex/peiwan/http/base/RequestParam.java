/*
 * Envelope that Gson serializes as the request body. It carries the service name and data
 * alongside a fresh ClientParam and ExtInfo built on construction, plus an id that stays 0.
 */
package cn.fendedex.peiwan.http.base;

/**
 * Http服务请求的参数对象
 */
public class RequestParam {

	private String service; // 服务名
	private BaseParam data; // 服务参数
	private ExtInfo extInfo; // 扩展信息
	private long id = 0; // 请求编号
	private ClientParam client; // 客户端接口

	public RequestParam(String service, BaseParam data) {
		init(service, data);
	}

	private void init(String service, BaseParam data) {
		// Building ClientParam here means each request carries the device fields cached in
		// ClientParam's static fields.
		this.client = new ClientParam();
		this.extInfo = new ExtInfo();
		this.service = service;
		this.data = data;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public ExtInfo getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(ExtInfo extInfo) {
		this.extInfo = extInfo;
	}

	public ClientParam getClient() {
		return client;
	}

	public void setClient(ClientParam client) {
		this.client = client;
	}

	public BaseParam getData() {
		return data;
	}

	public void setData(BaseParam data) {
		this.data = data;
	}

}
