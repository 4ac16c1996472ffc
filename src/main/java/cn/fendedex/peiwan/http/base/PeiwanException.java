/*
 * Carries a server error message plus a numeric code that callers can branch on through
 * getErrorCode; the single-argument constructor serves errors that have no code.
 */
package cn.fendedex.peiwan.http.base;

/**
 * 陪玩服务器返回的错误：HTTP状态码 + 服务器返回的提示文字
 * 509 token过期；521/522 订单已处理
 */
public class PeiwanException extends Exception {

    private static final long serialVersionUID = 1L;

    private int errorCode; // 错误码（HTTP状态码），无状态码时为0

    public PeiwanException(String message) {
        super(message);
    }

    public PeiwanException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
