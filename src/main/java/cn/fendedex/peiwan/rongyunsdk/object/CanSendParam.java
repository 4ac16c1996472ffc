/*
 * Holds the sender and recipient user ids for a request built on BaseParam.
 */
package cn.fendedex.peiwan.rongyunsdk.object;

import cn.fendedex.peiwan.http.base.BaseParam;

public class CanSendParam extends BaseParam {

    public String fromUserId;
    public String toUserId;
}
