/*
 * Exception for a failed API call that keeps the HTTP status code, response headers and raw body.
 * Its constructor also derives an InvocationContext from the headers and an ErrorResponse parsed
 * from the body with Gson. getDebugSummary packs these with the stack trace into one Base64 string
 * for logs.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.ErrorResponse;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.InvocationContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class VelmelixApiException extends Exception {
	
	private static final long serialVersionUID = 1L;
	private static final AppLogger LOG = LogUtil.getLogger(VelmelixApiException.class);
	/**
	 * Stays 0 unless a code is passed in or set later.
	 */
	private int code = 0;
	private Map<String, List<String>> responseHeaders;
	private String responseBody;
	private ErrorResponse errorResponse;
	private InvocationContext invocationContext;

	public VelmelixApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders, String responseBody) {
		super(message, throwable);
		this.code = code;
		this.responseHeaders = responseHeaders;
		this.responseBody = responseBody;
		// getInvocationContext always returns an object, empty when headers are null, so this
		// field starts non-null.
		invocationContext = CommonUtil.getInvocationContext(responseHeaders);
		try {
			// Parse failures are logged and swallowed so a bad body does not stop construction; a
			// null body or one that cannot be parsed leaves errorResponse null.
			Gson gson = new Gson();
			errorResponse = gson.fromJson(responseBody, new TypeToken<ErrorResponse>() {}.getType());
		} catch (Exception e) {
			LOG.error("ApiException Occurred. ",e);
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}

	/**
	 * invocationContext is not rebuilt here; it keeps the values read from the constructor's
	 * headers.
	 */
	public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

	public String getResponseBody() {
		return responseBody;
	}

	/**
	 * errorResponse is not re-parsed from the new body.
	 */
	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	public ErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(ErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

	public InvocationContext getInvocationContext() {
		return invocationContext;
	}

	public void setInvocationContext(InvocationContext invocationContext) {
		this.invocationContext = invocationContext;
	}

	/**
	 * Builds a Base64-encoded summary of message, code, headers, error response and stack trace.
	 */
	public String getDebugSummary() {
		try {
			StringBuilder debugSummary = new StringBuilder();
			debugSummary.append("-------------------------DEBUG-SUMMARY-START-------------------------");
			if (this.getMessage() != null) debugSummary.append("\nMESSAGE: " + this.getMessage());
			debugSummary.append("\nCODE: " + this.getCode());
			if (this.getResponseHeaders() != null) debugSummary.append("\nHEADERS: " + new Gson().toJson(this.getResponseHeaders()));
			// Only fields marked with @Expose are written for the error response.
			if (this.getErrorResponse() != null) debugSummary.append("\nERROR_RESPONSE: " + new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this.getErrorResponse()));
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// printStackTrace also writes the cause chain, so the wrapped throwable appears in the
			// summary.
			this.printStackTrace(pw);
			debugSummary.append("\nSTACK_TRACE: " + sw.toString());
			debugSummary.append("\n-------------------------DEBUG-SUMMARY-END-------------------------");
			// Base64 turns the multi-line summary into a single line; decoding the UTF-8 bytes
			// restores the text.
			return Base64.getEncoder().encodeToString(debugSummary.toString().getBytes("UTF-8"));			
		} catch (Exception e) {
			e.printStackTrace();
			LOG.error("Exception Occured in getDebugSummary().", e);
		}
		return "";
	}

}
