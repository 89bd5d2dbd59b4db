package com.velmelix.auxiliary.paymentsapi.client;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import java.io.IOException;

/**
 * Wraps a response body and reports the bytes read so far each time a chunk comes in. done is true
 * when the end of the body is reached.
 */
public class ProgressResponseBody extends ResponseBody {

	public interface ProgressListener {
		void update(long bytesRead, long contentLength, boolean done);
	}

	private final ResponseBody responseBody;
	private final ProgressListener progressListener;
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
		this.responseBody = responseBody;
		this.progressListener = progressListener;
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return responseBody.contentLength();
	}

	@Override
	public BufferedSource source() throws IOException {
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
				private long totalBytesRead = 0L;

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					long bytesRead = super.read(sink, byteCount);
					// read gives -1 at the end of the body, which is counted as no bytes.
					totalBytesRead += bytesRead != -1 ? bytesRead : 0;
					progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
					return bytesRead;
				}
			});
		}
		return bufferedSource;
	}
}
