/*
 * Callback receiving a SellerInfo on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;

public abstract class GetSellerInfoListener {
	public abstract void onSuccess(SellerInfo sellerInfo);
	public void onFail(){};
}
