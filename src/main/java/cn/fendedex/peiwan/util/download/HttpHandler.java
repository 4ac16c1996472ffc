/*
 * Runs one file download as an AsyncTask. doInBackground adds a Range header when resuming, checks
 * the status code and passes the body to FileEntityHandler. Progress reported by that handler
 * comes back through callBack and is rate limited. Each event goes through publishProgress as a
 * type code plus its arguments, and onProgressUpdate passes it to the AjaxCallBack on the UI
 * thread. Calling stop sets a flag that the handler checks, and a stopped download ends as a
 * failure with code 0.
 */
package cn.fendedex.peiwan.util.download;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import org.apache.http.client.HttpResponseException;

public class HttpHandler<T> extends AsyncTask<Object, Object, Object> implements
		EntityCallBack {

	private final HttpURLConnection urlConnection;
	private final FileEntityHandler mFileEntityHandler = new FileEntityHandler();
	private final AjaxCallBack<T> callback;
	private long time;
	private String targetUrl = null;
	private boolean isResume = false;

	public HttpHandler(HttpURLConnection urlConnection,
			AjaxCallBack<T> callback) {
		super();
		this.urlConnection = urlConnection;
		this.callback = callback;
	}

	/**
	 * Failure codes passed to onFailure. A stop by the user reports 0, while other exceptions
	 * report 408. HTTP errors report the status itself.
	 */
	public static final int USER_STOP_EXCEPTION = 0;
	
	public static final int NETWORK_EXCEPTION = 408;

	private static final int UPDATE_START = 0x1;
	private static final int UPDATE_LOADING = 0x2;
	private static final int UPDATE_FAILURE = 0x3;
	private static final int UPDATE_SUCCESS = 0x4;

	@Override
	protected Object doInBackground(Object... params) {
		// Target path and resume flag are only set when exactly three parameters arrive. Otherwise
		// targetUrl stays null, and a success with a null body is reported.
		if (params != null && params.length == 3) {
			targetUrl = String.valueOf(params[1]);
			isResume = (Boolean) params[2];
		}
		try {
			publishProgress(UPDATE_START);
			makeRequestWithRetries((HttpURLConnection) params[0]);
		} catch (Exception e) {
			publishProgress(UPDATE_FAILURE, e, NETWORK_EXCEPTION, e.getMessage());
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onProgressUpdate(Object... values) {
		// values[0] is the event type. The remaining values follow each publishProgress call
		// below, e.g. LOADING carries total then current.
		switch (Integer.valueOf(String.valueOf(values[0]))) {
		case UPDATE_START:
			if (callback != null)
				callback.onStart();
			break;
		case UPDATE_LOADING:
			if (callback != null)
				callback.onLoading(Long.valueOf(String.valueOf(values[1])),
						Long.valueOf(String.valueOf(values[2])));
			break;
		case UPDATE_FAILURE:
			if (callback != null)
				callback.onFailure((Throwable) values[1],
						(Integer) values[2], (String) values[3]);
			break;
		case UPDATE_SUCCESS:
			if (callback != null)
				callback.onSuccess((T) values[1]);
			break;
		default:
			break;
		}
		super.onProgressUpdate(values);
	}

	public boolean isStop() {
		return mFileEntityHandler.isStop();
	}

	/**
	 * Only sets the flag. The download ends the next time the entity handler checks it, and is
	 * then reported as a failure with USER_STOP_EXCEPTION.
	 */
	public void stop() {
		mFileEntityHandler.setStop(true);
	}

	private void makeRequestWithRetries(HttpURLConnection connection)
			throws IOException {
		if (isResume && targetUrl != null) {
			long fileLen = 0;
			File downloadFile = new File(targetUrl);
			if (downloadFile.isFile() && downloadFile.exists()) {
				fileLen = downloadFile.length();
			}
			// "bytes=N-" asks for everything after the N bytes already on disk, e.g. 4000 on disk
			// gives "bytes=4000-".
			urlConnection.setRequestProperty("User-Agent", "Net");
			if (fileLen >= 0)
				urlConnection.setRequestProperty("Range", "bytes=" + fileLen
						+ "-");
		}

		IOException cause = null;
		try {
			if (!isCancelled()) {
				urlConnection.setUseCaches(false);
				if (!isCancelled()) {
					handleResponse(urlConnection);
				}
			}
		} catch (UnknownHostException e) {
			// An unknown host is reported here and not rethrown, so doInBackground does not report
			// it a second time.
			publishProgress(UPDATE_FAILURE, e, NETWORK_EXCEPTION, "unknownHostException：can't resolve host");
			return;
		} catch (IOException e) {
			cause = e;
		} catch (Exception e) {
			cause = new IOException("Exception" + e.getMessage());
		} finally {
			// Runs on every path, including the early return above.
			urlConnection.disconnect();
		}

		if (cause != null) {
			throw cause;
		}
	}

	private void handleResponse(HttpURLConnection urlConnection)
			throws IOException {
		final int responseCode = urlConnection.getResponseCode();
		// Any status from 300 up is a failure, and the body is not read. A 416 while resuming gets
		// a hint that the file may already be complete.
		if (responseCode >= 300) {
			String errorMsg = "response status error code:" + responseCode;
			if (responseCode == 416 && isResume) {
				errorMsg += " \n maybe you have download complete.";
			}
			publishProgress(UPDATE_FAILURE, new HttpResponseException(
					responseCode, errorMsg), responseCode, errorMsg);
		} else {
			Object responseBody = null;
			try {
				// Sets the throttle start, so the first unforced progress update waits a full rate
				// interval from here.
				time = SystemClock.uptimeMillis();
				if (targetUrl == null) {
					responseBody = null;
				} else {
					responseBody = mFileEntityHandler.handleEntity(urlConnection, this,
							targetUrl, isResume);
				}
				publishProgress(UPDATE_SUCCESS, responseBody);
			} catch (IOException e) {
				publishProgress(UPDATE_FAILURE, e,NETWORK_EXCEPTION, e.getMessage());
			} catch (UserStopException e) {
				publishProgress(UPDATE_FAILURE, e, USER_STOP_EXCEPTION, e.getMessage());
			} catch (Exception e) {
				publishProgress(UPDATE_FAILURE, e,NETWORK_EXCEPTION, e.getMessage());
			}
		}
	}

	/**
	 * Nothing is published when the callback is missing or does not want progress. Unforced
	 * updates are dropped until getRate() milliseconds have passed: with a rate of 1000, at most
	 * one update per second, plus the final forced one.
	 */
	public void callBack(long totalSize, long currentSize, boolean forceUpdateUI) {
		if (callback != null && callback.isProgress()) {
			if (forceUpdateUI) {
				publishProgress(UPDATE_LOADING, totalSize, currentSize);
			} else {
				long currTime = SystemClock.uptimeMillis();
				if (currTime - time >= callback.getRate()) {
					time = currTime;
					publishProgress(UPDATE_LOADING, totalSize, currentSize);
				}
			}
		}
	}

}
