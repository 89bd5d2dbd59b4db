/*
 * Counts the bytes of a wrapped request body as OkHttp writes them out and passes each running
 * total to a listener, while the type and length come straight from the wrapped body.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import java.io.IOException;

/**
 * Wraps a request body and reports the bytes written so far each time a chunk goes out. done is
 * true once the whole body has been written.
 */
public class ProgressRequestBody extends RequestBody {

	public interface ProgressRequestListener {
		void onRequestProgress(long bytesWritten, long contentLength, boolean done);
	}

	private final RequestBody requestBody;
	private final ProgressRequestListener progressListener;

	public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
		this.requestBody = requestBody;
		this.progressListener = progressListener;
	}

	@Override
	public MediaType contentType() {
		return requestBody.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return requestBody.contentLength();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		// Read once up front; OkHttp gives -1 for an unknown length, and then done is never
		// reported as true.
		final long contentLength = contentLength();
		BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
			private long bytesWritten = 0L;

			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				super.write(source, byteCount);
				bytesWritten += byteCount;
				progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
			}
		});
		requestBody.writeTo(countingSink);
		// The buffered counting sink holds bytes until it is flushed, so without this the last
		// chunk and the report that marks done would not reach the listener.
		countingSink.flush();
	}
}
