package cn.fendedex.peiwan.http.vo.model;

/**
 * 现在支付的post数据表单
 */
public class NowPayRequestData {

    private static final long serialVersionUID = 1L;
    /**
     * Every value is a String, including amounts and times, and is sent as is.
     */
    public String consumer_name;    //用户注册名，P2P商户用户必填
    public String app_id;         //商户号
    public String consumer_id;    //用户编号，P2P商户用户必填
    public String mht_charset;    //商户请求使用的字符编码
    public String mht_currency_type; //商户请求使用的货币种类
    /**
     * The amount is in fen, so "1500" means 15.00 yuan.
     */
    public String mht_order_amt;    //产品的金额，单位为分
    public String mht_order_detail;    //产品对用户交易行为的描述
    public String mht_order_name;    //产品的名称
    public String mht_order_no;    //商户订单号
    public String mht_order_start_time;    //交易开始日期时间
    public String mht_order_time_out;    //交易超时时间
    public String mht_order_type;    //产品的类型
    public String mht_reserved;    //原样返回字段
    public String mht_sign_type;//商户请求的签名方式
    public String mht_signature;    //商户请求的签名
    public String notify_url;    //异步通知地址
    public String pay_channel_type; //支付渠道
}
