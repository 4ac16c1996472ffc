package cn.fendedex.peiwan.util.download;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class FileEntityHandler {
	private boolean mStop = false;

	public boolean isStop() {
		return mStop;
	}

	public void setStop(boolean mStop) {
		this.mStop = mStop;
	}

	/**
	 * Writes the response body to the file path targetUrl and returns that file, or null for a
	 * blank path. With isResume the data is appended, unless the server sends the whole body,
	 * and the existing length counts toward progress.
	 */
	public Object handleEntity(HttpURLConnection urlConnection,
			EntityCallBack callback, String targetUrl, boolean isResume)
			throws IOException, UserStopException {

		File targetFile = null;
		if (!TextUtils.isEmpty(targetUrl) && targetUrl.trim().length() != 0) {
			targetFile = new File(targetUrl);
			if (!targetFile.exists()) {
				targetFile.createNewFile();
			}
		} else {
			return targetFile;
		}

		if (mStop) {
			throw new UserStopException();
		}
		long currentSize = 0L;
		FileOutputStream fos;
		if (isResume && urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			currentSize = targetFile.length();
			fos = new FileOutputStream(targetUrl, true);
		} else {
			fos = new FileOutputStream(targetUrl);
		}
		InputStream in = null;
		try {
		if (mStop) {
			throw new UserStopException();
		}
		in = new BufferedInputStream(urlConnection.getInputStream());
		// Existing bytes plus bytes still to come, e.g. 4000 on disk + 6000 remaining = 10000. An
		// unknown length (-1) is read until the end of the stream.
		long contentLength = urlConnection.getContentLength();
		long totalSize = contentLength + currentSize;
		
		if (contentLength < 0 || currentSize < totalSize) {
			if (mStop) {
				throw new UserStopException();
			}
			byte buffer[] = new byte[1024];
			// Stops on the stop flag, on reaching the total, or at end of stream.
			for (;;) {
				if (mStop) {
					break;
				}
				if (contentLength >= 0 && currentSize >= totalSize) {
					break;
				}
				int readBytes = in.read(buffer, 0, buffer.length);
				if (readBytes <= 0) {
					if (contentLength < 0) {
						totalSize = currentSize;
					}
					break;
				}
				fos.write(buffer, 0, readBytes);
				currentSize += readBytes;
				callback.callBack(totalSize, currentSize, false);

			}

			// A final forced report, so the last size shows even if throttled updates were
			// dropped.
			callback.callBack(totalSize, currentSize, true);

			// A stop raises UserStopException only when the file is incomplete. A stop after the
			// last byte counts as success.
			if (currentSize < totalSize || (contentLength < 0 && currentSize != totalSize)) {
				if (mStop) {
					throw new UserStopException();
				}
			}
		}
		return targetFile;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} finally {
				fos.close();
			}
		}
	}
}
