package cn.fendedex.peiwan.constant;

/**
 * 现在支付返回码
 */
public class NowPayResultCode {

    //一、“00”代表支付成功：
    public static final String SUCCESS = "00";

    //二、“01”代表支付失败
    public static final String FAILURE = "01";

    //三、“02”代表用户主动取消支付
    public static final String CANCEL = "02";

    //四、“03”代表订单状态未定，等待异步通知,不排除支付成功的情况
    public static final String UNKNOWN = "03";



}
