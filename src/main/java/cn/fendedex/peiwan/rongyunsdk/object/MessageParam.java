/*
 * Request parameters for a message: a message type name, a map of string content, the two user
 * ids, a channel type and a source field.
 */
package cn.fendedex.peiwan.rongyunsdk.object;

import cn.fendedex.peiwan.http.base.BaseParam;

import java.util.Map;

/**
 * 发送消息
 */
public class MessageParam extends BaseParam {
    public String objectName;
    public Map<String, String> content;
    public String fromUserId;
    public String toUserId;
    public int channelType;
    /**
     * The source defaults to "Android" unless the caller overwrites it.
     */
    public String source = "Android";
}
