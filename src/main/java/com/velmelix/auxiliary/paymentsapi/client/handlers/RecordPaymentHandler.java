/*
 * Records a single payment through RecordedPaymentApi, either blocking or by callback. Both entry
 * points build a new ApiClient for each call from the payment's endpoint and context secret, read
 * the header values from the invocation context, and build the request body from the whole Payment
 * by a Gson round trip in populateBody. The response model goes back through wrapResponse into a
 * new Payment, whose invocation context is rebuilt from the response headers and which is given
 * the HTTP status. Apart from the logger, calls share no state.
 */
package com.velmelix.auxiliary.paymentsapi.client.handlers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.ApiCallback;
import com.velmelix.auxiliary.paymentsapi.client.ApiClient;
import com.velmelix.auxiliary.paymentsapi.client.ApiException;
import com.velmelix.auxiliary.paymentsapi.client.ApiResponse;
import com.velmelix.auxiliary.paymentsapi.client.AppLogger;
import com.velmelix.auxiliary.paymentsapi.client.CommonUtil;
import com.velmelix.auxiliary.paymentsapi.client.LogUtil;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.api.RecordedPaymentApi;
import com.velmelix.auxiliary.paymentsapi.client.models.PaymentResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.models.RecordPaymentRequest;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;

import java.util.List;
import java.util.Map;

public class RecordPaymentHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RecordPaymentHandler.class);

	/**
	 * Requires payment and its invocation context to be non-null. A NullPointerException from
	 * either is caught below and rethrown as VelmelixApiException with code 0.
	 */
	public Payment process(Payment payment) throws VelmelixApiException {

		try {

			// Each call configures its own client, so the base path and secret come only from this
			// payment.
			ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payment.getApiEndPoint());
			apiClient.setSecret(payment.getInvocationContext().getSecret());

			RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);

			String channel = payment.getInvocationContext().getChannel(); 
			String clientKey = payment.getInvocationContext().getClientKey(); 
			// Product and requestor type are wrapper values whose getValue gives the string sent;
			// when either is absent the parameter is passed as null instead of being dereferenced.
			String product = null;
			if (payment.getInvocationContext().getProduct() != null)
				product = payment.getInvocationContext().getProduct().getValue(); 

			// A caller-supplied timestamp wins; only when the context has none is one generated
			// with CommonUtil.getTimestamp.
			String timestamp = null;
			if (payment.getInvocationContext().getTimestamp() != null)
				timestamp = payment.getInvocationContext().getTimestamp();
			else
                timestamp = CommonUtil.getTimestamp();
			String idempotentRequestKey = payment.getInvocationContext().getIdempotentRequestKey(); 
			String requestor = payment.getInvocationContext().getRequestor();
			String requestorType = null;
			if (payment.getInvocationContext().getRequestorType() != null) 
				requestorType = payment.getInvocationContext().getRequestorType().getValue(); 
			// Gson ignores JSON names the target type lacks, so only Payment fields whose names
			// and shapes match RecordPaymentRequest reach the body.
			RecordPaymentRequest recordPaymentRequest = this.populateBody(payment); 
			String xOPAYHeaders = payment.getInvocationContext().getXOPAYHeaders();
			
			ApiResponse<PaymentResponseVO> result = apiInstance.recordPayment(channel, clientKey, product,
					timestamp, idempotentRequestKey, requestor, requestorType, recordPaymentRequest,
					xOPAYHeaders);
			// A response with no data comes back from wrapResponse as null, so an empty Payment is
			// used to make sure the context and status are still set.
			Payment response = this.wrapResponse(result.getData());
			if (response == null)
				response = new Payment();
			// The caller's original context is not kept; the returned object carries a context
			// built from the response headers.
			response.setInvocationContext(CommonUtil.getInvocationContext(result.getHeaders()));
			response.setStatusCode(result.getStatusCode());
			return response;

		} catch (ApiException e) {
			// The rethrown exception keeps the API error code, response headers and body, but its
			// cause is the ApiException's own cause rather than the ApiException itself.
			LOG.error("ApiException Occurred. ", e);
			throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(),
					e.getResponseBody());
		} catch (Exception e) {
			// Any other failure, such as a Gson conversion error, is reported with code 0 and no
			// headers or body.
			LOG.error("Exception Occurred. ", e);
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}
	
	/**
	 * Serializing to JSON and parsing back as the target type copies every field with a matching
	 * JSON name and compatible shape, and silently drops the rest.
	 */
	private RecordPaymentRequest populateBody(Payment payment) {
		Gson gson = new Gson();
		String json = gson.toJson(payment);
		RecordPaymentRequest recordPaymentRequest = gson.fromJson(json, new TypeToken<RecordPaymentRequest>() {
		}.getType());
		return recordPaymentRequest;
	}

	/**
	 * Same round trip in the other direction; a null model serializes to JSON null and parses back
	 * to null, which both callers replace with an empty Payment.
	 */
	private Payment wrapResponse(PaymentResponseVO paymentResponseVO) {
		Gson gson = new Gson();
		String json = gson.toJson(paymentResponseVO);
		Payment payment = gson.fromJson(json, new TypeToken<Payment>() {
		}.getType());
		return payment;
	}
	
	/**
	 * Only errors thrown while starting the call are wrapped in VelmelixApiException here. A failed
	 * request reaches callback.onFailure unchanged, as the raw ApiException.
	 */
	public void processAsync(Payment payment, final ApiCallback<Payment> callback) throws VelmelixApiException {

		try {

			ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payment.getApiEndPoint());
			apiClient.setSecret(payment.getInvocationContext().getSecret());

			RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);

			String channel = payment.getInvocationContext().getChannel(); 
			String clientKey = payment.getInvocationContext().getClientKey(); 
			String product = null;
			if (payment.getInvocationContext().getProduct() != null)
				product = payment.getInvocationContext().getProduct().getValue(); 

			String timestamp = null;
			if (payment.getInvocationContext().getTimestamp() != null)
				timestamp = payment.getInvocationContext().getTimestamp();
			else
                timestamp = CommonUtil.getTimestamp();
			String idempotentRequestKey = payment.getInvocationContext().getIdempotentRequestKey(); 
			String requestor = payment.getInvocationContext().getRequestor();
			String requestorType = null;
			if (payment.getInvocationContext().getRequestorType() != null) 
				requestorType = payment.getInvocationContext().getRequestorType().getValue(); 
			RecordPaymentRequest recordPaymentRequest = this.populateBody(payment); 
			String xOPAYHeaders = payment.getInvocationContext().getXOPAYHeaders();
			
			// This returns once the request is started; the adapter below converts the response
			// model the same way the blocking path does and passes progress and failures straight
			// through.
			apiInstance.recordPaymentAsync(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
					requestorType, recordPaymentRequest, xOPAYHeaders, new ApiCallback<PaymentResponseVO>() {
						@Override
						public void onFailure(ApiException e, int statusCode,
								Map<String, List<String>> responseHeaders) {

							callback.onFailure(e, statusCode, responseHeaders);
						}

						@Override
						public void onSuccess(PaymentResponseVO result, int statusCode,
								Map<String, List<String>> responseHeaders) {

							// Uses the enclosing handler's wrapResponse, so success results match
							// what process would return for the same response.
							Payment response = wrapResponse(result);
							if (response == null)
								response = new Payment();
							response.setInvocationContext(CommonUtil.getInvocationContext(responseHeaders));
							response.setStatusCode(statusCode);
							callback.onSuccess(response, statusCode, responseHeaders);
						}

						@Override
						public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
							callback.onUploadProgress(bytesWritten, contentLength, done);
						}

						@Override
						public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
							callback.onDownloadProgress(bytesRead, contentLength, done);
						}
					});

		} catch (ApiException e) {
			LOG.error("ApiException Occurred. ", e);
			throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(),
					e.getResponseBody());
		} catch (Exception e) {
			LOG.error("Exception Occurred. ", e);
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}
	
}
