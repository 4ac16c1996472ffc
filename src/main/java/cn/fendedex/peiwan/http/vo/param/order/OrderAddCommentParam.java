/*
 * Review submission holding an order id, a float star score, the review text and four boolean
 * tags. Because star is a float, fractional scores such as 4.5 can be stored.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

public class OrderAddCommentParam extends BaseParam {
    public String orderId;//订单号
    public float star;//评星（最低1分，最高5分）
    public String content;//评论内容（140字以内）
    public boolean goodAttitude;//服务态度较好
    public boolean goodVoice;//语音极佳
    public boolean highLevel;//段位等级较高
    public boolean onTime;//接单准时
}
