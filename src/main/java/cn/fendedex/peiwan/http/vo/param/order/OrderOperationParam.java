/*
 * Order action request: oid, plus a type code matching one of the five int fields 1 to 5. Those
 * five are instance members, not static ones. It also carries a dispute reason, a remark and a
 * picture list.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

import java.util.List;

public class OrderOperationParam extends BaseParam {
	  public  int TYPE_SELLER_JIEDAN=1; //主播接单
	    public int TYPE_SELLER_SURE = 3;  //主播确认订单完成
	    public int TYPE_BUYER_SURE = 2;  //客户确认完成
	    public int TYPE_WEIQUAN = 4;          //卖家维权
	    public int TYPE_TUIKUAN = 5; 	//申请退款
	/** 订单号*/
	public String oid;
	public int type;
    public int rightsType;//(维权理由)
    public String submitRemark;//维权备注(140字以内)
    public List<String> submitPics;//维权图片凭证
}
