package cn.fendedex.peiwan.util.download;

/**
 * 下载回调（HttpHandler在主线程调用）
 * progress: 是否回调onLoading；rate: 两次onLoading的最小间隔(毫秒)
 * The callback methods are hooks: subclasses override the ones they need.
 */
public abstract class AjaxCallBack<T> {

    private boolean progress = true;
    private int rate = 1000;

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
