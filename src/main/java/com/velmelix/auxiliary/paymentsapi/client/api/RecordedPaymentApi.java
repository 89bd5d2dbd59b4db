/*
 * Turns each recorded-payment operation into an OkHttp call. The public method passes its
 * arguments to a private ...ValidateBeforeCall, which rejects nulls and calls the matching ...Call
 * builder; that builder assembles headers, path and query for the private buildCall to finish on
 * the shared ApiClient. Synchronous methods run the call with ApiClient.execute and decode the
 * body into the TypeToken type, and the Async ones queue it with executeAsync and report through
 * the ApiCallback. Headers are passed by position, so every call site must keep the order of
 * HEADER_PARAMETERS and then the optional header. While a call is being built, the interceptor
 * list of the shared OkHttpClient changes.
 */
package com.velmelix.auxiliary.paymentsapi.client.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.ApiCallback;
import com.velmelix.auxiliary.paymentsapi.client.ApiClient;
import com.velmelix.auxiliary.paymentsapi.client.ApiException;
import com.velmelix.auxiliary.paymentsapi.client.ApiResponse;
import com.velmelix.auxiliary.paymentsapi.client.Pair;
import com.velmelix.auxiliary.paymentsapi.client.ProgressRequestBody;
import com.velmelix.auxiliary.paymentsapi.client.ProgressResponseBody;
import com.velmelix.auxiliary.paymentsapi.client.models.GetPaymentResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.models.PaymentResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.models.PaymentsResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.models.RecordPaymentRequest;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the recorded payments endpoints: record, get, delete and search. As in FeeApi, every
 * public call goes through its ...ValidateBeforeCall, so the required-parameter checks apply to
 * both the synchronous and the asynchronous paths. The headers channel to requestorType are
 * required on every call, X-OPAY-Headers is optional.
 */
public class RecordedPaymentApi {
	/**
	 * Names of the seven required headers, indexed in step with the values given to
	 * verifyRequiredHeaders, so the error message names the parameter at the position that was
	 * null.
	 */
	private static final String[] HEADER_PARAMETERS = { "channel", "clientKey", "product", "timestamp",
			"idempotentRequestKey", "requestor", "requestorType" };
	/**
	 * Names sent on the wire, in the same order plus one optional header at index 7. headerParams
	 * puts values[i] under HEADER_NAMES[i], so reordering either array or the arguments would send
	 * a value under another header.
	 */
	private static final String[] HEADER_NAMES = { "channel", "client_key", "product", "timestamp",
			"idempotent_request_key", "requestor", "requestor_type", "X-OPAY-Headers" };

	/**
	 * Shared by every call of this instance: it supplies the base path, the secret header, the
	 * encoding helpers and the OkHttpClient whose interceptors buildCall changes.
	 */
	private ApiClient apiClient;

	public RecordedPaymentApi(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	/**
	 * Build call for recordPayment: POST /recordedpayments with the request as JSON.
	 */
	public Call recordPaymentCall(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, RecordPaymentRequest recordPaymentRequest,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// Eight values for the eight HEADER_NAMES, with the optional header value last.
		Map<String, String> localVarHeaderParams = headerParams(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, xOPAYHeaders);
		// No query parameters; ApiClient serializes the request object to JSON as the POST body.
		return buildCall("/recordedpayments", "POST", new ArrayList<Pair>(), recordPaymentRequest, localVarHeaderParams,
				progressListener, progressRequestListener);
	}

	/**
	 * Record a payment.
	 * @return ApiResponse&lt;PaymentResponseVO&gt; with the fields that the server assigned
	 * @throws ApiException If a required parameter is missing or the call fails
	 */
	public ApiResponse<PaymentResponseVO> recordPayment(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			RecordPaymentRequest recordPaymentRequest, String xOPAYHeaders) throws ApiException {
		// The synchronous path passes no listeners, so buildCall adds no interceptor and ApiClient
		// does not wrap the body for upload progress.
		Call call = recordPaymentValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType, recordPaymentRequest, xOPAYHeaders, null, null);
		// The anonymous TypeToken subclass keeps the generic type at run time, so Gson knows what
		// to decode into.
		Type localVarReturnType = new TypeToken<PaymentResponseVO>() {}.getType();
		// execute throws ApiException for a status outside 2xx, keeping its code and body; an
		// empty 2xx body gives null data.
		return apiClient.execute(call, localVarReturnType);
	}

	/**
	 * Record a payment (asynchronously).
	 * @return The request call
	 * @throws ApiException If a required parameter is missing or the call cannot be built
	 */
	public Call recordPaymentAsync(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, RecordPaymentRequest recordPaymentRequest,
			String xOPAYHeaders, final ApiCallback<PaymentResponseVO> callback) throws ApiException {
		// Validation runs on the caller's thread before anything is queued, so a null required
		// argument throws here and the callback is never invoked.
		Call call = recordPaymentValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType, recordPaymentRequest, xOPAYHeaders, progressListener(callback),
				progressRequestListener(callback));
		Type localVarReturnType = new TypeToken<PaymentResponseVO>() {}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback);
		// The queued call is returned so that the caller can cancel it.
		return call;
	}

	/**
	 * Headers are checked first and the body second, so when several values are null the message
	 * names the first missing header.
	 */
	private Call recordPaymentValidateBeforeCall(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, RecordPaymentRequest recordPaymentRequest,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		verifyRequiredHeaders("recordPayment", channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType);
		verifyRequired("recordPayment", "recordPaymentRequest", recordPaymentRequest);
		return recordPaymentCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
				requestorType, recordPaymentRequest, xOPAYHeaders, progressListener, progressRequestListener);
	}

	/**
	 * Build call for getRecordPayment: GET /recordedpayments/{ID_PAYMENT}.
	 */
	public Call getRecordPaymentCall(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		Map<String, String> localVarHeaderParams = headerParams(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, xOPAYHeaders);
		// GET sends no body; the id reaches the server only through the path.
		return buildCall(paymentPath(ID_PAYMENT), "GET", new ArrayList<Pair>(), null, localVarHeaderParams,
				progressListener, progressRequestListener);
	}

	/**
	 * Get a recorded payment.
	 * @return ApiResponse&lt;GetPaymentResponseVO&gt; with the whole record
	 * @throws ApiException If a required parameter is missing or the call fails
	 */
	public ApiResponse<GetPaymentResponseVO> getRecordPayment(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders) throws ApiException {
		Call call = getRecordPaymentValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType, ID_PAYMENT, xOPAYHeaders, null, null);
		Type localVarReturnType = new TypeToken<GetPaymentResponseVO>() {}.getType();
		return apiClient.execute(call, localVarReturnType);
	}

	/**
	 * Get a recorded payment (asynchronously).
	 * @return The request call
	 * @throws ApiException If a required parameter is missing or the call cannot be built
	 */
	public Call getRecordPaymentAsync(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ApiCallback<GetPaymentResponseVO> callback) throws ApiException {
		Call call = getRecordPaymentValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType, ID_PAYMENT, xOPAYHeaders, progressListener(callback),
				progressRequestListener(callback));
		Type localVarReturnType = new TypeToken<GetPaymentResponseVO>() {}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	private Call getRecordPaymentValidateBeforeCall(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		verifyRequiredHeaders("getRecordPayment", channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType);
		// Checked before paymentPath runs, so escapeString is never handed a null id.
		verifyRequired("getRecordPayment", "ID_PAYMENT", ID_PAYMENT);
		return getRecordPaymentCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
				requestorType, ID_PAYMENT, xOPAYHeaders, progressListener, progressRequestListener);
	}

	/**
	 * Build call for deleteRecordPayment: DELETE /recordedpayments/{ID_PAYMENT}.
	 */
	public Call deleteRecordPaymentCall(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		Map<String, String> localVarHeaderParams = headerParams(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, xOPAYHeaders);
		// Same path as the GET; only the method differs.
		return buildCall(paymentPath(ID_PAYMENT), "DELETE", new ArrayList<Pair>(), null, localVarHeaderParams,
				progressListener, progressRequestListener);
	}

	/**
	 * Delete a recorded payment. The answer has no body.
	 * @return ApiResponse&lt;Void&gt;
	 * @throws ApiException If a required parameter is missing or the call fails
	 */
	public ApiResponse<Void> deleteRecordPayment(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders) throws ApiException {
		Call call = deleteRecordPaymentValidateBeforeCall(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, xOPAYHeaders, null, null);
		// A null return type makes ApiClient skip decoding, so data is null while the status and
		// headers are still filled in.
		return apiClient.execute(call, null);
	}

	/**
	 * Delete a recorded payment (asynchronously).
	 * @return The request call
	 * @throws ApiException If a required parameter is missing or the call cannot be built
	 */
	public Call deleteRecordPaymentAsync(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ApiCallback<Void> callback) throws ApiException {
		Call call = deleteRecordPaymentValidateBeforeCall(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, xOPAYHeaders, progressListener(callback),
				progressRequestListener(callback));
		// With a null type, the callback's onSuccess receives null as its result.
		apiClient.executeAsync(call, null, callback);
		return call;
	}

	private Call deleteRecordPaymentValidateBeforeCall(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String xOPAYHeaders, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		verifyRequiredHeaders("deleteRecordPayment", channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType);
		verifyRequired("deleteRecordPayment", "ID_PAYMENT", ID_PAYMENT);
		return deleteRecordPaymentCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
				requestorType, ID_PAYMENT, xOPAYHeaders, progressListener, progressRequestListener);
	}

	/**
	 * Build call for retrieveRecordPayments: GET /recordedpayments. Null filters are left out, and
	 * paymentMethod and status repeat their parameter once per value.
	 */
	public Call retrieveRecordPaymentsCall(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String idCustomer,
			String xOPAYHeaders, String idCustomerAccount, String confirmationNumber, List<String> paymentMethod,
			List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex,
			String toIndex, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// Pairs are added in this fixed order, and parameterToPairs adds nothing for a null
		// filter, so only the filters given appear in the URL.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();
		localVarQueryParams.addAll(apiClient.parameterToPairs("id_customer", idCustomer));
		localVarQueryParams.addAll(apiClient.parameterToPairs("id_customer_account", idCustomerAccount));
		localVarQueryParams.addAll(apiClient.parameterToPairs("confirmation_number", confirmationNumber));
		// A list becomes one pair per element: paymentMethod ["A", "B"] gives
		// payment_method=A&payment_method=B, and an empty list adds nothing.
		localVarQueryParams.addAll(apiClient.parameterToPairs("payment_method", paymentMethod));
		localVarQueryParams.addAll(apiClient.parameterToPairs("status", status));
		localVarQueryParams.addAll(apiClient.parameterToPairs("from_date", fromDate));
		localVarQueryParams.addAll(apiClient.parameterToPairs("to_date", toDate));
		// Paging values are sent as the strings given, through parameterToString.
		localVarQueryParams.addAll(apiClient.parameterToPairs("page_size", pageSize));
		localVarQueryParams.addAll(apiClient.parameterToPairs("query_id", queryId));
		localVarQueryParams.addAll(apiClient.parameterToPairs("from_index", fromIndex));
		localVarQueryParams.addAll(apiClient.parameterToPairs("to_index", toIndex));

		Map<String, String> localVarHeaderParams = headerParams(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, xOPAYHeaders);
		// The collection list that ApiClient receives stays empty, because the lists were already
		// expanded into localVarQueryParams above.
		return buildCall("/recordedpayments", "GET", localVarQueryParams, null, localVarHeaderParams,
				progressListener, progressRequestListener);
	}

	/**
	 * Search a customer's recorded payments.
	 * @return ApiResponse&lt;PaymentsResponseVO&gt; with one page of the matches
	 * @throws ApiException If a required parameter is missing or the call fails
	 */
	public ApiResponse<PaymentsResponseVO> retrieveRecordPayments(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String idCustomer,
			String xOPAYHeaders, String idCustomerAccount, String confirmationNumber, List<String> paymentMethod,
			List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex,
			String toIndex) throws ApiException {
		// Both listeners are null here, as in the other synchronous methods.
		Call call = retrieveRecordPaymentsValidateBeforeCall(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, idCustomer, xOPAYHeaders, idCustomerAccount,
				confirmationNumber, paymentMethod, status, fromDate, toDate, pageSize, queryId, fromIndex, toIndex,
				null, null);
		Type localVarReturnType = new TypeToken<PaymentsResponseVO>() {}.getType();
		return apiClient.execute(call, localVarReturnType);
	}

	/**
	 * Search a customer's recorded payments (asynchronously).
	 * @return The request call
	 * @throws ApiException If a required parameter is missing or the call cannot be built
	 */
	public Call retrieveRecordPaymentsAsync(String channel, String clientKey, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String idCustomer,
			String xOPAYHeaders, String idCustomerAccount, String confirmationNumber, List<String> paymentMethod,
			List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex,
			String toIndex, final ApiCallback<PaymentsResponseVO> callback) throws ApiException {
		Call call = retrieveRecordPaymentsValidateBeforeCall(channel, clientKey, product, timestamp,
				idempotentRequestKey, requestor, requestorType, idCustomer, xOPAYHeaders, idCustomerAccount,
				confirmationNumber, paymentMethod, status, fromDate, toDate, pageSize, queryId, fromIndex, toIndex,
				progressListener(callback), progressRequestListener(callback));
		Type localVarReturnType = new TypeToken<PaymentsResponseVO>() {}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	/**
	 * Same check order as the other operations: the headers first, then idCustomer.
	 */
	private Call retrieveRecordPaymentsValidateBeforeCall(String channel, String clientKey, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String idCustomer,
			String xOPAYHeaders, String idCustomerAccount, String confirmationNumber, List<String> paymentMethod,
			List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex,
			String toIndex, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		verifyRequiredHeaders("retrieveRecordPayments", channel, clientKey, product, timestamp, idempotentRequestKey,
				requestor, requestorType);
		// Of the filters, only idCustomer is required; the others may be null and are then left
		// out of the query.
		verifyRequired("retrieveRecordPayments", "idCustomer", idCustomer);
		return retrieveRecordPaymentsCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
				requestorType, idCustomer, xOPAYHeaders, idCustomerAccount, confirmationNumber, paymentMethod, status,
				fromDate, toDate, pageSize, queryId, fromIndex, toIndex, progressListener, progressRequestListener);
	}

	private String paymentPath(String ID_PAYMENT) {
		// escapeString URL-encodes the id and turns + into %20, so an id such as a b/c becomes
		// /recordedpayments/a%20b%2Fc and cannot split the path.
		return "/recordedpayments/{ID_PAYMENT}".replace("{ID_PAYMENT}", apiClient.escapeString(ID_PAYMENT));
	}

	/**
	 * The invocation headers, in the order of HEADER_NAMES. As in FeeApi, a null value leaves its
	 * header out.
	 */
	private Map<String, String> headerParams(String... values) {
		// A new map for each call, because buildCall adds Accept and Content-Type to it and
		// ApiClient reads Content-Type back out of it.
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		// Loops over all eight HEADER_NAMES; every caller passes exactly eight values.
		for (int i = 0; i < HEADER_NAMES.length; i++) {
			// When reached through a ValidateBeforeCall method, only the optional header can be
			// null here; the public ...Call builders skip those checks, and any null header is
			// then simply left out.
			if (values[i] != null)
				localVarHeaderParams.put(HEADER_NAMES[i], apiClient.parameterToString(values[i]));
		}
		return localVarHeaderParams;
	}

	/**
	 * Checks the headers in the order of HEADER_PARAMETERS, naming the first one that is null.
	 */
	private static void verifyRequiredHeaders(String operation, String... values) throws ApiException {
		// Every caller passes exactly these seven values, in this order.
		for (int i = 0; i < HEADER_PARAMETERS.length; i++) {
			verifyRequired(operation, HEADER_PARAMETERS[i], values[i]);
		}
	}

	/**
	 * Only null is rejected, as in FeeApi: an empty string is sent as it is.
	 */
	private static void verifyRequired(String operation, String parameter, Object value) throws ApiException {
		// Both paths share this message, so it ends in (Async) for synchronous calls too.
		if (value == null) {
			throw new ApiException("Missing the required parameter '" + parameter + "' when calling " + operation + "(Async)");
		}
	}

	/**
	 * Sets the JSON Accept and Content-Type headers, wires download progress as FeeApi does, and
	 * hands the call to the ApiClient with no form parameters and no auth scheme.
	 */
	private Call buildCall(String localVarPath, String method, List<Pair> localVarQueryParams, Object localVarPostBody,
			Map<String, String> localVarHeaderParams, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		final String[] localVarAccepts = { "application/json" };
		// With one entry this is always application/json; the null check matters only for an empty
		// array.
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		// Always JSON, which keeps ApiClient off its form-encoding branch, so a non-null body is
		// sent through Gson.
		localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

		Interceptor progressInterceptor = null;
		// An interceptor is added only when there is a download listener, which happens only on
		// the Async path.
		if (progressListener != null) {
			progressInterceptor = new Interceptor() {
				@Override
				public Response intercept(Interceptor.Chain chain) throws IOException {
					// The response body is replaced by a ProgressResponseBody around the original,
					// so progress is counted as the caller reads it.
					Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener))
							.build();
				}
			};
			// Added to the shared client's network interceptors before ApiClient.buildCall creates
			// the Call from that client.
			apiClient.getHttpClient().networkInterceptors().add(progressInterceptor);
		}

		// Empty, and ApiClient does not read authNames; credentials go out only as the headers
		// above and ApiClient's secret header.
		String[] localVarAuthNames = new String[] {};
		try {
			return apiClient.buildCall(localVarPath, method, localVarQueryParams, new ArrayList<Pair>(), localVarPostBody,
					localVarHeaderParams, new HashMap<String, Object>(), localVarAuthNames, progressRequestListener);
		} finally {
			// Removed in finally, even when building throws, so this call's listener is not left
			// on the shared client for later calls; with no listener this removes null and finds
			// nothing.
			apiClient.getHttpClient().networkInterceptors().remove(progressInterceptor);
		}
	}

	/**
	 * Forwards download progress to callback.onDownloadProgress; null without a callback.
	 */
	private static ProgressResponseBody.ProgressListener progressListener(final ApiCallback<?> callback) {
		// Without a callback no listener is made, so buildCall adds no interceptor.
		if (callback == null) return null;
		return new ProgressResponseBody.ProgressListener() {
			@Override
			public void update(long bytesRead, long contentLength, boolean done) {
				callback.onDownloadProgress(bytesRead, contentLength, done);
			}
		};
	}

	/**
	 * Forwards upload progress to callback.onUploadProgress; null without a callback.
	 */
	private static ProgressRequestBody.ProgressRequestListener progressRequestListener(final ApiCallback<?> callback) {
		// A null listener leaves the request body unwrapped. With a listener, upload progress is
		// reported only when a body is sent, as on the record POST, because ApiClient wraps only a
		// non-null body.
		if (callback == null) return null;
		return new ProgressRequestBody.ProgressRequestListener() {
			@Override
			public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
				callback.onUploadProgress(bytesWritten, contentLength, done);
			}
		};
	}
}
