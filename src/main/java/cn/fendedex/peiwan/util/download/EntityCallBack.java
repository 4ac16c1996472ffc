/*
 * Receives byte progress. A true forceUpdateUI asks for an update that skips rate limiting.
 */
package cn.fendedex.peiwan.util.download;

/**
 * 下载回调
 * */
public interface EntityCallBack {
	public void callBack(long totalSize, long currentSize, boolean forceUpdateUI);
}
