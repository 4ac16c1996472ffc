/*
 * Opens an HttpURLConnection for a URL and hands it to an HttpHandler task. All tasks run on one
 * shared pool of three threads. The handler is returned to the caller, who can stop it later.
 * Progress and results reach the caller's AjaxCallBack through that handler.
 */
package cn.fendedex.peiwan.util.download;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class FinalHttp {
	/**
	 * Read when the pool below is created, so changing it later does not resize the pool.
	 */
	private static int httpThreadCount = 3;
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public final Thread newThread(Runnable r) {
            // Threads are numbered in creation order ("FinalHttp #1", "#2", …) and run one step
            // below normal priority.
            Thread thread = new Thread(r, "FinalHttp #" + mCount.getAndIncrement());
            thread.setPriority(Thread.NORM_PRIORITY-1);
            return thread;
        }
    };
    
	private static final Executor executor = Executors.newFixedThreadPool(
			httpThreadCount, sThreadFactory);

	public HttpHandler<File> download(String url, String target,
			AjaxCallBack<File> callback) {
		return download(url, target, false, callback);
	}

	/**
	 * The three arguments must stay in this order (connection, target, flag), because
	 * doInBackground reads exactly three. When the URL is malformed or openConnection fails, null
	 * is returned and the callback is never called.
	 */
	public HttpHandler<File> download(String url, String target,
			boolean isResume, AjaxCallBack<File> callback) {
		try {
			URL urlPath = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) urlPath
					.openConnection();

			HttpHandler<File> handler = new HttpHandler<File>(urlConnection,
					callback);
			handler.executeOnExecutor(executor, urlConnection, target,
					isResume);
			return handler;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
