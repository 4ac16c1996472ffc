/*
 * Runs one request off the UI thread and delivers its outcome back on the UI thread. asyncTask
 * first shows the activity's loading view, if an activity was given. It then runs
 * OnTaskConnectionListener.onConnection(action, params) on the Bolts background executor. A
 * continuation on the UI thread hides the loading view, ends any active refresh or load-more, and
 * passes the result to onProcessData or the error to onException. The returned completion source
 * is the handle that cancelTask takes; a cancelled task reaches neither callback. Listeners and
 * the optional views are set only in the constructors and never change afterward.
 */
package cn.fendedex.peiwan.http.base.task;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import cn.fendedex.peiwan.activity.BaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * http接口调用类，对初次调用接口和刷新接口调用进行控制
 *
 */
public class TaskHandler {

	OnTaskConnectionListener mOnTaskConnectionListener;

	OnTaskResultListener mOnTaskResultListener;

	/**
	 * Optional; it stays null with the two-argument constructor, and then refresh and load-more
	 * state is left alone.
	 */
	private SmartRefreshLayout smartRefreshLayout;

	/**
	 * Set only by the four-argument constructor; without it no loading view is shown or hidden.
	 */
	private BaseActivity baseActivity;

	public TaskHandler(OnTaskConnectionListener onTaskConnectionListener,
			OnTaskResultListener onTaskListener) {
		this.mOnTaskConnectionListener = onTaskConnectionListener;
		this.mOnTaskResultListener = onTaskListener;
	}

	public TaskHandler(OnTaskConnectionListener onTaskConnectionListener,
			OnTaskResultListener onTaskListener,
			SmartRefreshLayout smartRefreshLayout) {
		this.mOnTaskConnectionListener = onTaskConnectionListener;
		this.mOnTaskResultListener = onTaskListener;
		this.smartRefreshLayout = smartRefreshLayout;
	}

	public TaskHandler(OnTaskConnectionListener onTaskConnectionListener,
			OnTaskResultListener onTaskListener, BaseActivity baseActivity,
			SmartRefreshLayout smartRefreshLayout) {
		this.mOnTaskConnectionListener = onTaskConnectionListener;
		this.mOnTaskResultListener = onTaskListener;
		this.smartRefreshLayout = smartRefreshLayout;
		this.baseActivity = baseActivity;
	}

	/**
	 * Creates an unfinished source, hands the callable to the executor and returns the source at
	 * once, before the callable runs. A value fills the source as its result, and a thrown
	 * exception as its error. trySetError does not throw if the source has already finished, for
	 * example after cancellation.
	 */
	public static <TResult> Task<TResult>.TaskCompletionSource callAndReturnTaskCompletionSource(
			final Callable<TResult> callable, Executor executor) {
		final Task<TResult>.TaskCompletionSource source = Task.create();
		executor.execute(new Runnable() {

			@Override
			public final void run() {
				try {
					source.setResult(callable.call());
				} catch (Exception e) {
					source.trySetError(e);
					e.printStackTrace();
				}

			}
		});

		return source;
	}

	/**
	 * 任务异步调用开始
	 * 
	 * @param action
	 */
	public Task<Object>.TaskCompletionSource asyncTask(final int action,
			final Object... params) {
		// The loading view is shown before the work is queued. Only the UI continuation hides it,
		// on success, error or cancellation.
		showDialog();
		// 开启异步线程，执行请求接口方法，并返回Task类
		Task<Object>.TaskCompletionSource taskCompletionSource = callAndReturnTaskCompletionSource(
				// 匿名内部类，定义调用的方法内容
				new Callable<Object>() {

					@Override
					public Object call() throws Exception {
						// This check runs on the background thread, so a missing connection
						// listener surfaces as a faulted task and reaches onException.
						if (mOnTaskConnectionListener == null) {
							throw new IllegalArgumentException(
									"mOnTaskConnectionListener can not be null.");
						} else {
							return mOnTaskConnectionListener.onConnection(
									action, params);
						}
					}
				}, Task.BACKGROUND_EXECUTOR);

		// The same Task object is completed by the background runnable or by cancelTask, whichever
		// comes first, and the continuation below sees that first outcome.
		Task<Object> task = taskCompletionSource.getTask();

		// 开启UI线程，接收onConnection()返回的结果数据，并调用onProcessData处理结果数据
		task.continueWith(new Continuation<Object, Object>() {

			@Override
			public Object then(Task<Object> task) throws Exception {

				if (mOnTaskResultListener == null) {
					throw new IllegalArgumentException(
							"mOnTaskResultListener can not be null.");
				}
				// Cancelled tasks get no callback, but loading and refresh state are reset.
				if (task.isCancelled()) {
					// 已取消的任务不回调
					destroyLoading();
					setSmartRefreshLayoutFinishState();
				} else if (task.isFaulted()) {
					// Faulted means onConnection or the listener check above threw; loading and
					// refresh are reset before the error is delivered.
					destroyLoading();
					setSmartRefreshLayoutFinishState();

					mOnTaskResultListener.onException(action, task.getError(),
							params);
				} else {
					// An exception thrown by onProcessData is caught here and logged, not
					// rethrown, so it never reaches onException.
					try {
						destroyLoading();
						setSmartRefreshLayoutFinishState();

						// 返回结果集
						mOnTaskResultListener.onProcessData(action,
								task.getResult(), params);
					} catch (Exception e) {
						e.printStackTrace();
						// Labels the log with the first param, or null when there are none; with
						// params ("list") and message "x" it logs "list--onProcessData()--x".
						Log.v("tag", (params != null && params.length > 0 ? params[0] : null) + "--onProcessData()--"
								+ e.getMessage());
					}
				}
				// The continuation's own result is not used; the caller keeps only the completion
				// source.
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);

		// Callers keep this source to pass to cancelTask later.
		return taskCompletionSource;
	}

	/**
	 * 取消任务异步调用
	 */
	public boolean cancelTask(Task<Object>.TaskCompletionSource taskCompletionSource) {
		// Returns false for null, or when the task has already finished. Cancelling does not stop
		// onConnection on the background thread; it only makes the continuation take the cancelled
		// branch.
		if (taskCompletionSource != null) {
			return taskCompletionSource.trySetCancelled();
		} else {
			return false;
		}
	}

	/**
	 * Ends only one state per call: an active refresh takes precedence, and load-more is finished
	 * only when no refresh is running.
	 */
	final void setSmartRefreshLayoutFinishState() {
		if (smartRefreshLayout != null) {
			if (smartRefreshLayout.isRefreshing()) {
				smartRefreshLayout.finishRefresh();
			} else if (smartRefreshLayout.isLoading()) {
				smartRefreshLayout.finishLoadmore();
			}
		}
	}

	/**
	 * Does nothing when no activity was supplied.
	 */
	private void showDialog() {
		if (baseActivity != null) {
			baseActivity.showLoading();
		}
	}

	/**
	 * Null-safe like showDialog; called from each branch of the UI continuation.
	 */
	final void destroyLoading() {
		if (baseActivity != null) {
			baseActivity.destroyLoading();
		}
	}

}
