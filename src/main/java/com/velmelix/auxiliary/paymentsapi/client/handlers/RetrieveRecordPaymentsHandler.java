/*
 * Queries recorded payments through RecordedPaymentApi, either blocking or by callback, using one
 * Payments object both as the filter input and as the result holder. Each call builds its own
 * ApiClient from the object's endpoint and context secret, reads header values from the invocation
 * context and filters (customer, account, confirmation number, method and status lists, dates,
 * paging and index fields) from the object itself, and passes them all by position. The response
 * model is copied into a new Payments by a Gson round trip, then given a context built from the
 * response headers and the HTTP status.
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
import com.velmelix.auxiliary.paymentsapi.client.models.PaymentsResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payments;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveRecordPaymentsHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RetrieveRecordPaymentsHandler.class);

	/**
	 * Requires payments and its invocation context to be non-null. Otherwise the
	 * NullPointerException is caught below and rethrown as VelmelixApiException with code 0.
	 */
	public Payments process(Payments payments) throws VelmelixApiException {

		try {

			// A fresh client per call keeps this object's endpoint and secret confined to this
			// request.
			ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payments.getApiEndPoint());
			apiClient.setSecret(payments.getInvocationContext().getSecret());

			RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);

			String channel = payments.getInvocationContext().getChannel(); 
			String clientKey = payments.getInvocationContext().getClientKey(); 
			String product = null;
			if (payments.getInvocationContext().getProduct() != null)
				product = payments.getInvocationContext().getProduct().getValue(); 

			// A caller-supplied timestamp is kept; only an absent one is replaced by
			// CommonUtil.getTimestamp.
			String timestamp = null;
			if (payments.getInvocationContext().getTimestamp() != null)
				timestamp = payments.getInvocationContext().getTimestamp();
			else
                timestamp = CommonUtil.getTimestamp();
			String idempotentRequestKey = payments.getInvocationContext().getIdempotentRequestKey(); 
			String requestor = payments.getInvocationContext().getRequestor();
			String requestorType = null;
			if (payments.getInvocationContext().getRequestorType() != null) 
				requestorType = payments.getInvocationContext().getRequestorType().getValue(); 
			// retrieveRecordPayments takes the extra headers between idCustomer and
			// idCustomerAccount, and since these are all Strings a wrong position would still
			// compile, so keep the argument order aligned when adding parameters.
			String idCustomer = payments.getIdCustomer(); 
			String xOPAYHeaders = payments.getInvocationContext().getXOPAYHeaders();
			String idCustomerAccount = payments.getIdCustomerAccount(); 
			String confirmationNumber = payments.getConfirmationNumber(); 
			// A null list stays null, an empty list stays empty, and null entries are skipped; for
			// example three entries with the middle one null give a two-element list of the outer
			// entries' getValue strings.
			List<String> paymentMethod = null;
			if (payments.getPaymentMethod() != null) {
				paymentMethod = new ArrayList<>();
				for (int i = 0; i < payments.getPaymentMethod().size(); i++) {
					if (payments.getPaymentMethod().get(i) != null)
						paymentMethod.add(payments.getPaymentMethod().get(i).getValue());
				}
			} 
			// Status filters follow the same null, empty and null-entry rules as the payment
			// method list.
			List<String> status = null;
			if (payments.getStatus() != null) {
				status = new ArrayList<>();
				for (int i = 0; i < payments.getStatus().size(); i++) {
					if (payments.getStatus().get(i) != null)
						status.add(payments.getStatus().get(i).getValue());
				}
			} 
			String fromDate = payments.getFromDate(); 
			String toDate = payments.getToDate(); 
			// Paging and index values are passed through as strings with no parsing or range check
			// here.
			String pageSize = payments.getPageSize(); 
			String queryId = payments.getQueryId(); 
			String fromIndex = payments.getFromIndex(); 
			String toIndex = payments.getToIndex(); 

			// Nineteen arguments go in by position, many of them adjacent Strings, so this order
			// must match the API method's signature exactly.
			ApiResponse<PaymentsResponseVO> result = apiInstance.retrieveRecordPayments(channel, clientKey, product,
					timestamp, idempotentRequestKey, requestor, requestorType, idCustomer, xOPAYHeaders,
					idCustomerAccount, confirmationNumber, paymentMethod, status, fromDate, toDate, pageSize, queryId,
					fromIndex, toIndex);
			// Null response data yields an empty Payments rather than null, so the context and
			// status can always be set.
			Payments response = this.wrapResponse(result.getData());
			if (response == null)
				response = new Payments();
			// The returned object carries a context rebuilt from the response headers; the
			// request's context is not copied over.
			response.setInvocationContext(CommonUtil.getInvocationContext(result.getHeaders()));
			response.setStatusCode(result.getStatusCode());
			return response;

		} catch (ApiException e) {
			// API errors keep their code, response headers and body; the cause passed on is the
			// ApiException's own cause.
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
	 * Copies the response model into Payments through JSON, keeping only fields whose names and
	 * shapes match; a null model comes back as null.
	 */
	private Payments wrapResponse(PaymentsResponseVO paymentsResponseVO) {
		Gson gson = new Gson();
		String json = gson.toJson(paymentsResponseVO);
		Payments payments = gson.fromJson(json, new TypeToken<Payments>() {
		}.getType());
		return payments;
	}
	
	/**
	 * Only errors thrown while starting the call are wrapped in VelmelixApiException. A failed
	 * request reaches callback.onFailure unchanged, as the raw ApiException.
	 */
	public void processAsync(Payments payments, final ApiCallback<Payments> callback) throws VelmelixApiException {

		try {

			// The parameter building here repeats process line for line, so a change to one must
			// be made in the other as well.
			ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payments.getApiEndPoint());
			apiClient.setSecret(payments.getInvocationContext().getSecret());

			RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);

			String channel = payments.getInvocationContext().getChannel(); 
			String clientKey = payments.getInvocationContext().getClientKey(); 
			String product = null;
			if (payments.getInvocationContext().getProduct() != null)
				product = payments.getInvocationContext().getProduct().getValue(); 

			String timestamp = null;
			if (payments.getInvocationContext().getTimestamp() != null)
				timestamp = payments.getInvocationContext().getTimestamp();
			else
                timestamp = CommonUtil.getTimestamp();
			String idempotentRequestKey = payments.getInvocationContext().getIdempotentRequestKey(); 
			String requestor = payments.getInvocationContext().getRequestor();
			String requestorType = null;
			if (payments.getInvocationContext().getRequestorType() != null) 
				requestorType = payments.getInvocationContext().getRequestorType().getValue(); 
			String idCustomer = payments.getIdCustomer(); 
			String xOPAYHeaders = payments.getInvocationContext().getXOPAYHeaders();
			String idCustomerAccount = payments.getIdCustomerAccount(); 
			String confirmationNumber = payments.getConfirmationNumber(); 
			List<String> paymentMethod = null;
			if (payments.getPaymentMethod() != null) {
				paymentMethod = new ArrayList<>();
				for (int i = 0; i < payments.getPaymentMethod().size(); i++) {
					if (payments.getPaymentMethod().get(i) != null)
						paymentMethod.add(payments.getPaymentMethod().get(i).getValue());
				}
			} 
			List<String> status = null;
			if (payments.getStatus() != null) {
				status = new ArrayList<>();
				for (int i = 0; i < payments.getStatus().size(); i++) {
					if (payments.getStatus().get(i) != null)
						status.add(payments.getStatus().get(i).getValue());
				}
			} 
			String fromDate = payments.getFromDate(); 
			String toDate = payments.getToDate(); 
			String pageSize = payments.getPageSize(); 
			String queryId = payments.getQueryId(); 
			String fromIndex = payments.getFromIndex(); 
			String toIndex = payments.getToIndex(); 

			// Returns as soon as the request is started; results and errors from the request
			// itself arrive only through the adapter callback.
			apiInstance.retrieveRecordPaymentsAsync(channel, clientKey, product, timestamp, idempotentRequestKey,
					requestor, requestorType, idCustomer, xOPAYHeaders, idCustomerAccount, confirmationNumber,
					paymentMethod, status, fromDate, toDate, pageSize, queryId, fromIndex, toIndex,
					new ApiCallback<PaymentsResponseVO>() {
						@Override
						public void onFailure(ApiException e, int statusCode,
								Map<String, List<String>> responseHeaders) {

							// The raw ApiException, status and headers are forwarded without
							// logging or wrapping.
							callback.onFailure(e, statusCode, responseHeaders);

						}

						@Override
						public void onSuccess(PaymentsResponseVO result, int statusCode,
								Map<String, List<String>> responseHeaders) {

							// Converted and completed exactly as in process, so both paths give
							// the caller the same shape of result.
							Payments response = wrapResponse(result);
							if (response == null)
								response = new Payments();
							response.setInvocationContext(CommonUtil.getInvocationContext(responseHeaders));
							response.setStatusCode(statusCode);
							callback.onSuccess(response, statusCode, responseHeaders);
						}

						@Override
						public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
							// Upload and download progress is forwarded unchanged to the caller's
							// callback.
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
