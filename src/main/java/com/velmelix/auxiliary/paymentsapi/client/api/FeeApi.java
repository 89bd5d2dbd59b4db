package com.velmelix.auxiliary.paymentsapi.client.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.ApiCallback;
import com.velmelix.auxiliary.paymentsapi.client.ApiClient;
import com.velmelix.auxiliary.paymentsapi.client.ApiException;
import com.velmelix.auxiliary.paymentsapi.client.ApiResponse;
import com.velmelix.auxiliary.paymentsapi.client.Configuration;
import com.velmelix.auxiliary.paymentsapi.client.Pair;
import com.velmelix.auxiliary.paymentsapi.client.ProgressRequestBody;
import com.velmelix.auxiliary.paymentsapi.client.ProgressResponseBody;
import com.velmelix.auxiliary.paymentsapi.client.models.FeeEvaluateResponseVO;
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
 * Client for the fee calculator endpoint. Every public call goes through
 * feeCalculatorValidateBeforeCall, so the required-parameter checks apply to both the synchronous
 * and the asynchronous paths.
 */
public class FeeApi {
		    private ApiClient apiClient;

		    /**
		     * Uses the client returned by Configuration.getDefaultApiClient(). The reference is
		     * stored as is, so later changes to that client are seen here.
		     */
		    public FeeApi() {
		        this(Configuration.getDefaultApiClient());
		    }

		    public FeeApi(ApiClient apiClient) {
		        this.apiClient = apiClient;
		    }

		    public ApiClient getApiClient() {
		        return apiClient;
		    }

		    /**
		     * Calls built after this use the new client's settings and HTTP client.
		     */
		    public void setApiClient(ApiClient apiClient) {
		        this.apiClient = apiClient;
		    }

		    /**
		     * Build call for feeCalculator
		     * @param channel Channel header (required)
		     * @param clientKey Client key header (required)
		     * @param product Product header (required)
		     * @param timestamp Timestamp header (required)
		     * @param idempotentRequestKey Idempotent request key header (required)
		     * @param requestor Requestor header (required)
		     * @param requestorType Requestor type header (required)
		     * @param amount Transaction amount (required)
		     * @param paymentScheduleType Payment schedule type (required)
		     * @param xOPAYHeaders X-OPAY-Headers header (optional)
		     * @param idCustomer Customer id (optional)
		     * @param addressState Address state (optional)
		     * @param idFundingAccount Funding account id (optional)
		     * @param accountNumber Account number (optional)
		     * @param abaRoutingNumber ABA routing number (optional)
		     * @param accountType Account type (optional)
		     * @param accountSubtype Account subtype (optional)
		     * @param progressListener Progress listener
		     * @param progressRequestListener Progress request listener
		     * @return Call to execute
		     * @throws ApiException If the call cannot be built
		     */
			public Call feeCalculatorCall( String channel, String clientKey, String product, String timestamp,
					String idempotentRequestKey, String requestor, String requestorType, String amount,
					String paymentScheduleType, String xOPAYHeaders, String idCustomer, String addressState,
					String idFundingAccount, String accountNumber, String abaRoutingNumber, String accountType,
					String accountSubtype, final ProgressResponseBody.ProgressListener progressListener,
					final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
				// There is no body object: every request field is sent as a form parameter,
				// matching the form-urlencoded Content-Type set below.
				Object localVarPostBody = null;

				// create path
				String localVarPath = "/feecalculators";

				// query params
				List<Pair> localVarQueryParams = new ArrayList<Pair>();
				// This endpoint takes no query parameters, so both query lists stay empty.
				List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();

		        // A header is added only when its value is non-null, so an absent optional header
		        // such as X-OPAY-Headers is left out rather than sent empty. This method does not
		        // check the required ones; feeCalculatorValidateBeforeCall does.
		        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		        if (channel != null)
		        localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
		        if (clientKey != null)
		        localVarHeaderParams.put("client_key", apiClient.parameterToString(clientKey));
		        if (product != null)
		        localVarHeaderParams.put("product", apiClient.parameterToString(product));
		        if (timestamp != null)
		        localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
		        if (idempotentRequestKey != null)
		        localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
		        if (requestor != null)
		        localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
		        if (requestorType != null)
		        localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
		        if (xOPAYHeaders != null)
		        localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(xOPAYHeaders));

		        // Form values are stored as given, without parameterToString. Null fields are
		        // omitted, while an empty string is still sent as an empty field.
		        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
		        if (amount != null)
		        localVarFormParams.put("amount", amount);
		        if (paymentScheduleType != null)
		        localVarFormParams.put("payment_schedule_type", paymentScheduleType);
		        if (idCustomer != null)
		        localVarFormParams.put("id_customer", idCustomer);
		        if (addressState != null)
		        localVarFormParams.put("address_state", addressState);
		        if (idFundingAccount != null)
		        localVarFormParams.put("id_funding_account", idFundingAccount);
		        if (accountNumber != null)
		        localVarFormParams.put("account_number", accountNumber);
		        if (abaRoutingNumber != null)
		        localVarFormParams.put("aba_routing_number", abaRoutingNumber);
		        if (accountType != null)
		        localVarFormParams.put("account_type", accountType);
		        if (accountSubtype != null)
		        localVarFormParams.put("account_subtype", accountSubtype);

				final String[] localVarAccepts = {
					"application/json"
				};
				// When selectHeaderAccept yields null, no Accept header is sent.
				final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
				if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

				final String[] localVarContentTypes = {
					"application/x-www-form-urlencoded"
				};
				final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
				// Content-Type is always set here and matches the form parameters built above.
				localVarHeaderParams.put("Content-Type", localVarContentType);

				// Download progress is reported by wrapping the response body in a
				// ProgressResponseBody at the network layer, so the listener fires as the body is
				// read. The call copies the client's interceptors when it is built, so this one
				// comes off the shared client again right after.
				Interceptor progressInterceptor = null;
				if(progressListener != null) {
		            progressInterceptor = new Interceptor() {
		                @Override
		                public Response intercept(Interceptor.Chain chain) throws IOException {
		                    Response originalResponse = chain.proceed(chain.request());
		                    return originalResponse.newBuilder()
		                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
		                    .build();
		                }
		            };
		            apiClient.getHttpClient().networkInterceptors().add(progressInterceptor);
		        }

		        // The empty array means buildCall is given no auth scheme to apply for this
		        // endpoint.
		        String[] localVarAuthNames = new String[] {  };
		        try {
		            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener);
		        } finally {
		            apiClient.getHttpClient().networkInterceptors().remove(progressInterceptor);
		        }
		    }
			
			/**
			* Fee Calculator
			* @param channel Channel header (required)
			* @param clientKey Client key header (required)
			* @param product Product header (required)
			* @param timestamp Timestamp header (required)
			* @param idempotentRequestKey Idempotent request key header (required)
			* @param requestor Requestor header (required)
			* @param requestorType Requestor type header (required)
			* @param amount Transaction amount (required)
			* @param paymentScheduleType Payment schedule type (required)
			* @param xOPAYHeaders X-OPAY-Headers header (optional)
			* @param idCustomer Customer id (optional)
			* @param addressState Address state (optional)
			* @param idFundingAccount Funding account id (optional)
			* @param accountNumber Account number (optional)
			* @param abaRoutingNumber ABA routing number (optional)
			* @param accountType Account type (optional)
			* @param accountSubtype Account subtype (optional)
			* @return ApiResponse&lt;FeeEvaluateResponseVO&gt;
			* @throws ApiException If a required parameter is missing or the call fails
			*/
	    public ApiResponse<FeeEvaluateResponseVO> feeCalculator(String channel, String clientKey, String product, String timestamp,
	            String idempotentRequestKey, String requestor, String requestorType, String amount,
	            String paymentScheduleType, String xOPAYHeaders, String idCustomer, String addressState,
	            String idFundingAccount, String accountNumber, String abaRoutingNumber, String accountType,
	            String accountSubtype) throws ApiException {
	    		// Gives the same result as feeCalculatorWithHttpInfo; both return the full
	    		// ApiResponse rather than the bare FeeEvaluateResponseVO.
	    		return feeCalculatorWithHttpInfo(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
				    			requestorType, amount, paymentScheduleType, xOPAYHeaders, idCustomer, addressState,
				                idFundingAccount, accountNumber, abaRoutingNumber, accountType, accountSubtype);
	    }
	      
			/**
			* Fee Calculator with HTTP info
			* @param channel Channel header (required)
			* @param clientKey Client key header (required)
			* @param product Product header (required)
			* @param timestamp Timestamp header (required)
			* @param idempotentRequestKey Idempotent request key header (required)
			* @param requestor Requestor header (required)
			* @param requestorType Requestor type header (required)
			* @param amount Transaction amount (required)
			* @param paymentScheduleType Payment schedule type (required)
			* @param xOPAYHeaders X-OPAY-Headers header (optional)
			* @param idCustomer Customer id (optional)
			* @param addressState Address state (optional)
			* @param idFundingAccount Funding account id (optional)
			* @param accountNumber Account number (optional)
			* @param abaRoutingNumber ABA routing number (optional)
			* @param accountType Account type (optional)
			* @param accountSubtype Account subtype (optional)
			* @return ApiResponse&lt;FeeEvaluateResponseVO&gt;
			* @throws ApiException If a required parameter is missing or the call fails
			*/
	    public ApiResponse<FeeEvaluateResponseVO> feeCalculatorWithHttpInfo(String channel, String clientKey,
	            String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
	            String amount, String paymentScheduleType, String xOPAYHeaders, String idCustomer, String addressState,
	            String idFundingAccount, String accountNumber, String abaRoutingNumber, String accountType,
	            String accountSubtype) throws ApiException {
	        	
	        	// On the synchronous path both listeners are null, so no progress interceptor is
	        	// added to the HTTP client.
	        	Call call = feeCalculatorValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
	            			requestorType, amount, paymentScheduleType, xOPAYHeaders, idCustomer, addressState,
	                        idFundingAccount, accountNumber, abaRoutingNumber, accountType, accountSubtype,
	            			null, null);
		        
		        // The anonymous TypeToken subclass keeps the generic type available at runtime for
		        // deserializing the response body.
		        Type localVarReturnType = new TypeToken<FeeEvaluateResponseVO>()
		        {}.getType();
		        return apiClient.execute(call, localVarReturnType);
	    }

		    /**
		     * Fee Calculator (asynchronously)
		     * @param channel Channel header (required)
		     * @param clientKey Client key header (required)
		     * @param product Product header (required)
		     * @param timestamp Timestamp header (required)
		     * @param idempotentRequestKey Idempotent request key header (required)
		     * @param requestor Requestor header (required)
		     * @param requestorType Requestor type header (required)
		     * @param amount Transaction amount (required)
		     * @param paymentScheduleType Payment schedule type (required)
		     * @param xOPAYHeaders X-OPAY-Headers header (optional)
		     * @param idCustomer Customer id (optional)
		     * @param addressState Address state (optional)
		     * @param idFundingAccount Funding account id (optional)
		     * @param accountNumber Account number (optional)
		     * @param abaRoutingNumber ABA routing number (optional)
		     * @param accountType Account type (optional)
		     * @param accountSubtype Account subtype (optional)
		     * @param callback The callback to be executed when the API call finishes
		     * @return The request call
		     * @throws ApiException If a required parameter is missing or the call cannot be built
		     */
	    public Call feeCalculatorAsync(String channel, String clientKey, String product, String timestamp,
	            String idempotentRequestKey, String requestor, String requestorType, String amount,
	            String paymentScheduleType, String xOPAYHeaders, String idCustomer, String addressState,
	            String idFundingAccount, String accountNumber, String abaRoutingNumber, String accountType,
	            String accountSubtype, final ApiCallback<FeeEvaluateResponseVO> callback) throws ApiException {

				// Both listeners stay null when there is no callback, so a null callback means no
				// progress reporting and no interceptor.
				ProgressResponseBody.ProgressListener progressListener = null;
				ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

				if (callback != null) {
					// Forwards download progress from the response body to
					// callback.onDownloadProgress.
					progressListener = new ProgressResponseBody.ProgressListener() {
						@Override
						public void update(long bytesRead, long contentLength, boolean done) {
							callback.onDownloadProgress(bytesRead, contentLength, done);
						}
					};

					// Forwards upload progress from the request body to callback.onUploadProgress.
					progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
						@Override
						public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
							callback.onUploadProgress(bytesWritten, contentLength, done);
						}
					};
				}

				// Validation runs before executeAsync, so a missing required parameter throws
				// ApiException on the caller's thread and the callback is never invoked.
				Call call = feeCalculatorValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor,
									requestorType, amount, paymentScheduleType, xOPAYHeaders, idCustomer, addressState,
				                    idFundingAccount, accountNumber, abaRoutingNumber, accountType, accountSubtype,
									progressListener, progressRequestListener);
				Type localVarReturnType = new TypeToken<FeeEvaluateResponseVO>()
				{}.getType();
				apiClient.executeAsync(call, localVarReturnType, callback);
				// Returns the same Call that was handed to executeAsync, so the caller can cancel
				// it.
				return call;
		    }
		    
		    /**
		     * Checks the required parameters, then builds the call for feeCalculator.
		     * @return Call to execute
		     * @throws ApiException If a required parameter is missing or the call cannot be built
		     */
		    private Call feeCalculatorValidateBeforeCall(String channel, String clientKey, String product, String timestamp,
		            String idempotentRequestKey, String requestor, String requestorType, String amount,
		            String paymentScheduleType, String xOPAYHeaders, String idCustomer, String addressState,
		            String idFundingAccount, String accountNumber, String abaRoutingNumber, String accountType,
		            String accountSubtype, final ProgressResponseBody.ProgressListener progressListener,
		            final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		        
		        // verify the required parameter 'channel' is set
		        if (channel == null) {
		            // Only null is rejected, so an empty string passes every check and is sent as
		            // an empty header or field. The checks run in parameter order, and the
		            // exception names the first missing parameter.
		            throw new ApiException("Missing the required parameter 'channel' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'clientKey' is set
		        if (clientKey == null) {
		            throw new ApiException("Missing the required parameter 'clientKey' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'product' is set
		        if (product == null) {
		            throw new ApiException("Missing the required parameter 'product' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'timestamp' is set
		        if (timestamp == null) {
		            throw new ApiException("Missing the required parameter 'timestamp' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'idempotentRequestKey' is set
		        if (idempotentRequestKey == null) {
		            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'requestor' is set
		        if (requestor == null) {
		            throw new ApiException("Missing the required parameter 'requestor' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'requestorType' is set
		        if (requestorType == null) {
		            throw new ApiException("Missing the required parameter 'requestorType' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'amount' is set
		        if (amount == null) {
		            throw new ApiException("Missing the required parameter 'amount' when calling feeCalculator(Async)");
		        }
		        
		        // verify the required parameter 'paymentScheduleType' is set
		        if (paymentScheduleType == null) {
		            throw new ApiException("Missing the required parameter 'paymentScheduleType' when calling feeCalculator(Async)");
		        }
		        
		        // The optional parameters, from xOPAYHeaders through accountSubtype, are not
		        // checked and may be null; null ones are left out of the request.
		        return feeCalculatorCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestor, requestorType, amount, paymentScheduleType, xOPAYHeaders, idCustomer, addressState, idFundingAccount, accountNumber, abaRoutingNumber, accountType, accountSubtype, progressListener, progressRequestListener);
		    }


		}
