package com.velmelix.auxiliary.paymentsapi.client;

import java.util.List;
import java.util.Map;

/**
 * A call that failed: a required parameter was missing, the request could not be sent, or the
 * server answered with a status outside 2xx. Code, headers and body are those of that answer, so
 * they stay 0 and null when there was none.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private Map<String, List<String>> responseHeaders = null;
	private String responseBody = null;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(Throwable throwable) {
		super(throwable);
	}

	public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
		super(message);
		this.code = code;
		this.responseHeaders = responseHeaders;
		this.responseBody = responseBody;
	}

	public int getCode() {
		return code;
	}

	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}

	public String getResponseBody() {
		return responseBody;
	}
}
