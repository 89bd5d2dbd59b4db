/*
 * Fetches a recorded payment by its id through RecordedPaymentApi, either as a blocking call or
 * with a callback. Both paths take the endpoint, the secret and the header values from the
 * payment's invocation context, fill in a missing timestamp, and send the payment id. The
 * GetPaymentResponseVO that comes back is copied into a new Payment by a Gson round trip in
 * wrapResponse, and that copy then gets an invocation context built from the response headers,
 * plus the status code. Exceptions raised while building or starting the call are logged and
 * rethrown as VelmelixApiException. In the async path, the request's failure reaches the caller's
 * callback.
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
import com.velmelix.auxiliary.paymentsapi.client.models.GetPaymentResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields; each call makes its own ApiClient and RecordedPaymentApi, so settings
 * never leak between calls.
 */
public class GetRecordPaymentHandler {
    /**
     * Shared by both methods to log each exception before it is wrapped.
     */
    private static final AppLogger LOG = LogUtil.getLogger(GetRecordPaymentHandler.class);
    
    /**
     * Blocking call. The payment must have a non-null invocation context. Otherwise the
     * NullPointerException it causes is rethrown as VelmelixApiException with code 0.
     */
    public Payment process(Payment payment) throws VelmelixApiException {
    
        try{
    
            // The endpoint and secret from the request are set on a new client of this call alone,
            // before the API object is created and called.
            ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payment.getApiEndPoint());
            apiClient.setSecret(payment.getInvocationContext().getSecret());
        
            RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);
            // Context values are passed on unchecked, so a null channel, client key, idempotent
            // key or requestor is sent as null.
            String channel = payment.getInvocationContext().getChannel(); 
            String clientKey = payment.getInvocationContext().getClientKey();
        
            String product = null;
            // The product is sent as its getValue() string, or as null when unset.
            if ( payment.getInvocationContext().getProduct() != null) {
                product = payment.getInvocationContext().getProduct().getValue(); 
            }
            
            String timestamp;
            // A timestamp set on the context is used as given; only a null one is replaced by
            // CommonUtil.getTimestamp().
            if ( payment.getInvocationContext().getTimestamp() != null) {
                timestamp = payment.getInvocationContext().getTimestamp(); 
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = payment.getInvocationContext().getIdempotentRequestKey(); 
            String requestor = payment.getInvocationContext().getRequestor(); 
        
            String requestorType = null;
            // Same null handling as product: an absent requestor type gives a null argument.
            if  ( payment.getInvocationContext().getRequestorType() != null) {
                requestorType = payment.getInvocationContext().getRequestorType().getValue(); 
            }
            
            // The id is read from the payment, not from its invocation context, and selects the
            // record to fetch.
            String ID_PAYMENT = payment.getIDPAYMENT();
            String xOPAYHeaders = payment.getInvocationContext().getXOPAYHeaders();
        
            // The arguments are all Strings in the positional order of getRecordPayment, so the
            // compiler would not catch two swapped arguments.
            ApiResponse<GetPaymentResponseVO> result = apiInstance.getRecordPayment(channel,clientKey,product,timestamp,idempotentRequestKey,requestor,requestorType,ID_PAYMENT,xOPAYHeaders);
        
            // A null body makes wrapResponse return null, and the empty Payment below then still
            // receives the context and status.
            Payment response = wrapResponse(result.getData());
            if(response == null) {
                response = new Payment();   
            }
    
            // This runs after the copy, so the context built from the headers overrides any
            // invocation context Gson may have filled from the body.
            response.setInvocationContext( CommonUtil.getInvocationContext(result.getHeaders()) );
            response.setStatusCode(result.getStatusCode());
            
            return response;
        
        } catch (ApiException e) {
            
            // The HTTP code, response headers and body carry over from the ApiException; the cause
            // passed on is the ApiException's own cause, not the ApiException itself.
            LOG.error("ApiException Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(), e.getResponseBody());
            
        } catch (Exception e) {
           
            // Any other exception keeps the original as its cause, with code 0 and null headers
            // and body.
            LOG.error("Exception Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
            
        }
    }
    
    /**
     * Copies by JSON field name: the VO is written to JSON and read back as a Payment, so only
     * fields with matching JSON names survive, and Gson ignores the rest. A null VO becomes the
     * text null, and fromJson turns that back into null. A new Gson is created on every call, and
     * a name match with a type that does not fit makes fromJson throw.
     */
    private Payment wrapResponse( GetPaymentResponseVO getPaymentResponseVO ){
            
        Gson gson = new Gson();
        String json = gson.toJson(getPaymentResponseVO);
            
        Payment payment = gson.fromJson(json, new TypeToken<Payment>(){}.getType());
        return payment;
            
    }

    /**
     * Builds the same nine arguments as process, starts getRecordPaymentAsync and returns without
     * waiting. Setup errors, such as one caused by a null invocation context, are thrown here,
     * while the request's own outcome comes back only through callback.
     */
    public void processAsync(Payment payment , ApiCallback<Payment> callback) throws VelmelixApiException {
    
        try {
            ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(payment.getApiEndPoint());
            apiClient.setSecret(payment.getInvocationContext().getSecret());
            
            RecordedPaymentApi apiInstance = new RecordedPaymentApi(apiClient);
            
            String channel = payment.getInvocationContext().getChannel(); 
            String clientKey = payment.getInvocationContext().getClientKey();
            
            String product = null;
            if ( payment.getInvocationContext().getProduct() != null) {
                product = payment.getInvocationContext().getProduct().getValue(); 
            }
            
            String timestamp;
            if ( payment.getInvocationContext().getTimestamp() != null) {
                timestamp = payment.getInvocationContext().getTimestamp(); 
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = payment.getInvocationContext().getIdempotentRequestKey(); 
            String requestor = payment.getInvocationContext().getRequestor(); 
            
            String requestorType = null;
            if (payment.getInvocationContext().getRequestorType() != null) {
                requestorType = payment.getInvocationContext().getRequestorType().getValue(); 
            }
            
            String ID_PAYMENT = payment.getIDPAYMENT();
            String xOPAYHeaders = payment.getInvocationContext().getXOPAYHeaders();        
        
            // The anonymous callback converts the VO into a Payment and passes every event on to
            // the caller's callback.
            apiInstance.getRecordPaymentAsync(channel, clientKey, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT, xOPAYHeaders,        
                new ApiCallback<GetPaymentResponseVO>() {

                    @Override
                    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    
                        new VelmelixApiException("Api Call Failure Occured." , e, statusCode, responseHeaders , e.getResponseBody());
                        // The original ApiException, status code and headers are handed to the
                        // caller unchanged.
                        callback.onFailure(e, statusCode, responseHeaders);
                    }
    
                    @Override
                    public void onSuccess(GetPaymentResponseVO result, int statusCode, Map<String, List<String>> responseHeaders) {
                    
                        // This runs when the callback fires, outside the try of processAsync, so
                        // an error thrown by the conversion is not wrapped in
                        // VelmelixApiException; a null result falls back to an empty Payment.
                        Payment response = wrapResponse(result) ;
    
                        if(response == null) {
                            response = new Payment();   
                        }
    
                        response.setInvocationContext( CommonUtil.getInvocationContext(responseHeaders) );
                        response.setStatusCode(statusCode);
                    
                        callback.onSuccess(response, statusCode, responseHeaders);
                    }
    
                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                    
                        // Upload progress, and download progress below, are passed through without
                        // change.
                        callback.onUploadProgress(bytesWritten, contentLength, done);
                        
                    }
    
                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                    
                        callback.onDownloadProgress(bytesRead, contentLength, done);
                        
                    }
                }
        );
    
        } catch (ApiException e) {
        
            // Only failures in building or starting the async call land here; errors after
            // dispatch go to callback.onFailure.
            LOG.error("ApiException Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(), e.getResponseBody());
            
        } catch (Exception e) {
        
            LOG.error("Exception Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
            
        }
    }
}
