/*
 * Sends a request string to one of two fixed endpoints. The request bytes pass through M1.encode
 * before the POST, and the reply becomes text through M1.decode only when M1.isEncoded accepts it.
 * doPost and doPeiwanPost choose the endpoint, and the peiwan path also passes a service name,
 * which makes HttpConnection add app headers. Both paths log the request and reply with password
 * values masked, at error level when the call took over one second.
 */
package cn.fendedex.peiwan.http.base.net;

import cn.fendedex.peiwan.http.base.PeiwanException;
import cn.fendedex.peiwan.util.codec.M1;
import cn.fendedex.peiwan.util.log.Logger;

import java.util.Date;

public class HttpWorker {

    private static final String CLASS_NAME = HttpWorker.class.getSimpleName();

    private static Date time;

    public static String doPost(String req) throws Exception {
        return doHttpPost("https://main-api.example/api", req);
    }

    public static String doPeiwanPost(String service, String req) throws Exception {
        return doPeiwanHttpPost("https://play-api.example/fetch_data/api", service, req);
    }

    /**
     * A null reply, meaning no network or any non-timeout failure in HttpConnection, becomes an
     * Exception; a timeout arrives as PeiwanException from the POST. A non-200 status raises
     * PeiwanException with the code and decoded body, but only when M1.isEncoded accepts the body.
     * Otherwise the method returns an empty string whatever the status.
     */
    private static String doPeiwanHttpPost(String action, String service, String req) throws Exception {
        String pwd;
        String rep1 = "";
        String rep2 = "";
        // Masks values for logging only: {"password":"abc"} is logged as {"password":"*"}. The
        // lazy .*? stops at the next quote, so each password key is masked separately, while req
        // itself is sent unchanged.
        if (req.contains("\"password\":\"")) {
            pwd = req.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"");
        } else {
            pwd = req;
        }
        HttpConnection hc = new HttpConnection();
        // getBytes uses the platform default charset.
        byte[] b = M1.encode(req.getBytes());

        long timepoint1 = System.currentTimeMillis();
        byte[] repByte = hc.getPeiwanBodyStrByPost(action, service, b);
        if (repByte == null) {
            throw new Exception("服务器无响应，请稍后再试");
        }
        long timepoint2 = System.currentTimeMillis();
        long kb = repByte.length;

        StringBuffer output = new StringBuffer();
        if (M1.isEncoded(repByte)) {
            M1.decode(repByte, output);
            rep1 = output.toString();
            if (hc.getResponseCode() != 200) {
                Logger.info(pwd + "\n", rep1 + "\n", service + "\n");
                throw new PeiwanException(hc.getResponseCode(), rep1);
            }
        }

        if (rep1.contains("\"password\":\"")) {
            rep2 = rep1.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"");
        } else {
            rep2 = rep1;
        }
        // Calls that take more than 1000 ms are logged at error level, faster ones at info.
        if ((timepoint2 - timepoint1) > 1000) {
            Logger.error(CLASS_NAME, "doPost",
                    "time:" + (timepoint2 - timepoint1) + "`size:" + kb + "\nrequest:" + pwd + "\nresponse:" + rep2);
        } else {
            Logger.info(CLASS_NAME, "doPost",
                    "time:" + (timepoint2 - timepoint1) + "`size:" + kb + "\nrequest:" + pwd + "\nresponse:" + rep2);
        }

        return rep1;
    }


    /**
     * Same flow, but with no service name and no status check: a non-200 reply is decoded and
     * returned like a good one. An empty string is returned when M1.isEncoded rejects the body.
     */
    private static String doHttpPost(String action, String req) throws Exception {
        String rep1 = "";
        String rep2 = "";
        String pwd = "";
        if (req.contains("\"password\":\"")) {
            pwd = req.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"");
        } else {
            pwd = req;
        }
        HttpConnection hc = new HttpConnection();
        byte[] b = M1.encode(req.getBytes());

        long timepoint1 = System.currentTimeMillis();
        byte[] repByte = hc.getBodyStrByPost(action, b);
        if (repByte == null)
            throw new Exception("服务器无响应，请稍后再试");
        long timepoint2 = System.currentTimeMillis();
        long kb = repByte.length;
        StringBuffer output = new StringBuffer();
        if (M1.isEncoded(repByte)) {
            M1.decode(repByte, output);
            rep1 = output.toString();
        }

        if (rep1.contains("\"password\":\"")) {
            rep2 = rep1.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"");
        } else {
            rep2 = rep1;
        }
        if ((timepoint2 - timepoint1) > 1000) {
            Logger.error(CLASS_NAME, "doPost", "time:" + (timepoint2 - timepoint1) + "`size:" + kb
                    + "\nrequest:" + pwd + "\nresponse:" + rep2);
        } else {
            Logger.info(CLASS_NAME, "doPost", "time:" + (timepoint2 - timepoint1) + "`size:" + kb + "\nrequest:"
                    + pwd + "\nresponse:" + rep2);
        }

        return rep1;
    }

}
