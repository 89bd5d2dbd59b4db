/*
 * Records what an asynchronous API call hands its callback so a test can check it afterwards.
 * Success and failure both end in finish, which stores the status code and headers and then
 * releases a one-count latch that await blocks on. Progress callbacks only overwrite the latest
 * byte count and done flag.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Keeps what an async call hands its callback, and lets a test wait for the end of the call.
 */
public class RecordingCallback<T> implements ApiCallback<T> {

	private final CountDownLatch finished = new CountDownLatch(1);
	public volatile T result;
	public volatile ApiException failure;
	public volatile int statusCode;
	public volatile Map<String, List<String>> headers;
	public volatile boolean uploadDone;
	public volatile boolean downloadDone;
	public volatile long bytesWritten;
	public volatile long bytesRead;

	@Override
	public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
		this.failure = e;
		finish(statusCode, responseHeaders);
	}

	@Override
	public void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders) {
		this.result = result;
		finish(statusCode, responseHeaders);
	}

	@Override
	public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
		this.bytesWritten = bytesWritten;
		this.uploadDone = done;
	}

	@Override
	public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
		this.bytesRead = bytesRead;
		this.downloadDone = done;
	}

	/**
	 * Fields are written before countDown, so once await returns the test sees the status code and
	 * headers along with the result or failure.
	 */
	private void finish(int statusCode, Map<String, List<String>> responseHeaders) {
		this.statusCode = statusCode;
		this.headers = responseHeaders;
		finished.countDown();
	}

	public RecordingCallback<T> await() throws InterruptedException {
		// A callback that never comes fails the test after ten seconds instead of hanging it.
		if (!finished.await(10, TimeUnit.SECONDS)) throw new AssertionError("the callback was not called");
		return this;
	}
}
