/*
 * Callback receiving a MaxPacket on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.MaxPacket;

public abstract class GetMaxPacketListener {
	public abstract void onSuccess(MaxPacket packet);
	public void onFail(){};
}
