/*
 * Callback receiving an AuditState on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.AuditState;

public abstract class CheckEntryStateListener {
	public abstract void onSuccess(AuditState auditState);
	public void onFail(){};
}
