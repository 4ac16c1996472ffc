/*
 * Payment response holding the order id, free-times count, payment status and payWay. It also
 * holds two channel payloads: an Alipay request as a string and a NowPay form as a
 * NowPayRequestData. Nothing in the class ties either payload to payWay.
 */
package cn.fendedex.peiwan.http.vo.model;

public class PayModel {

    /**
     * The order id is a long.
     */
    private long oid;                   //订单号
    private int send_free_times;        //免费次数
    private int pay_status;             //支付状态
    private String alipay_pay_request;  //支付宝支付信息
    /**
     * Holds the form fields to post for that channel; this may be null when the other channel is
     * used.
     */
    private NowPayRequestData nowpay_pay_request; //现在支付POST表单数据
    private int payWay;                 //支付方式

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getOid() {
        return oid;
    }

    public int getSend_free_times() {
        return send_free_times;
    }

    public void setSend_free_times(int send_free_times) {
        this.send_free_times = send_free_times;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * Plain setter; the value is stored as given, without any range check.
     */
    public void setPayWay(int way) {
        payWay = way;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getAlipay_pay_request() {
        return alipay_pay_request;
    }

    public void setAlipay_pay_request(String alipay_pay_request) {
        this.alipay_pay_request = alipay_pay_request;
    }

    public NowPayRequestData getNowpay_pay_request() {
        return nowpay_pay_request;
    }

    public void setNowpay_pay_request(NowPayRequestData nowpay_pay_request) {
        this.nowpay_pay_request = nowpay_pay_request;
    }
}
