/*
 * Asks FeeApi to evaluate a fee for an amount, along with customer, address-state, funding-account
 * and bank-account details, either as a blocking call or with a callback. Both paths take the
 * endpoint, the secret and the header values from the request's invocation context, fill in a
 * missing timestamp, and turn each enum-like field into its string value or null. The call itself
 * takes seventeen string arguments. wrapResponse copies the returned FeeEvaluateResponseVO into a
 * FeeCalculator with a Gson round trip, and that copy then gets an invocation context built from
 * the response headers, plus the status code. Exceptions raised while building or starting the
 * call are logged and rethrown as VelmelixApiException.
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
import com.velmelix.auxiliary.paymentsapi.client.api.FeeApi;
import com.velmelix.auxiliary.paymentsapi.client.models.FeeEvaluateResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.FeeCalculator;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields; each call creates its own ApiClient and FeeApi, so endpoint and secret
 * are never shared between calls.
 */
public class FeeCalculatorHandler {
    /**
     * Used by both methods to log every exception before wrapping it.
     */
    private static final AppLogger LOG = LogUtil.getLogger(FeeCalculatorHandler.class);
    
    /**
     * Blocking call. The request must have a non-null invocation context. Otherwise the
     * NullPointerException it causes is rethrown as VelmelixApiException with code 0.
     */
    public FeeCalculator process(FeeCalculator feeCalculator) throws VelmelixApiException {
    
        try{
    
            // The endpoint and secret from the request are set on a new client of this call alone,
            // before the API object is created and called.
            ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(feeCalculator.getApiEndPoint());
            apiClient.setSecret(feeCalculator.getInvocationContext().getSecret());
        
            FeeApi apiInstance = new FeeApi(apiClient);
            
            // Context values are forwarded without checks, so a null channel, client key,
            // idempotent key or requestor is passed on as null.
            String channel = feeCalculator.getInvocationContext().getChannel(); 
            String clientKey = feeCalculator.getInvocationContext().getClientKey();
            
            String product = null;
            // Only the product's getValue() string is sent; an unset product leaves the argument
            // null.
            if ( feeCalculator.getInvocationContext().getProduct() != null) {
                product = feeCalculator.getInvocationContext().getProduct().getValue(); 
            }
            
            String timestamp;
            // The caller's timestamp wins whenever it is set; CommonUtil.getTimestamp() supplies
            // one only when the context has none.
            if ( feeCalculator.getInvocationContext().getTimestamp() != null) {
                timestamp = feeCalculator.getInvocationContext().getTimestamp(); 
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = feeCalculator.getInvocationContext().getIdempotentRequestKey(); 
            String requestor = feeCalculator.getInvocationContext().getRequestor(); 
            
            String requestorType = null;
            if ( feeCalculator.getInvocationContext().getRequestorType() != null) {
                requestorType = feeCalculator.getInvocationContext().getRequestorType().getValue(); 
            }
        
            // The amount is a string and is passed without parsing or validation, so its format is
            // whatever the caller put there.
            String amount = feeCalculator.getAmount();
    
            // Schedule type, account type and account subtype follow the same rule as product: the
            // getValue() string, or null when the field is unset.
            String paymentScheduleType = null;
            if ( feeCalculator.getPaymentScheduleType() != null) {
                paymentScheduleType = feeCalculator.getPaymentScheduleType().getValue(); 
            } ;
    
            String xOPAYHeaders = feeCalculator.getInvocationContext().getXOPAYHeaders();
            // These customer and account fields come from the request itself, not from its
            // invocation context, and are forwarded as they are, null included.
            String idCustomer = feeCalculator.getIdCustomer();
            String addressState = feeCalculator.getAddressState();
            String idFundingAccount = feeCalculator.getIdFundingAccount();
            String accountNumber = feeCalculator.getAccountNumber();
            String abaRoutingNumber = feeCalculator.getAbaRoutingNumber();
            
            String accountType = null;
            if ( feeCalculator.getAccountType() != null) {
                accountType = feeCalculator.getAccountType().getValue(); 
            } ;
            
            String accountSubtype = null;
            if ( feeCalculator.getAccountSubtype() != null) {
                accountSubtype = feeCalculator.getAccountSubtype().getValue(); 
            } ;
            
            // The argument order must match the signature of FeeApi.feeCalculator exactly; every
            // argument is a String, so two swapped arguments would still compile.
            ApiResponse<FeeEvaluateResponseVO> result = apiInstance.feeCalculator(channel,clientKey,product,timestamp,idempotentRequestKey,requestor,requestorType,amount,paymentScheduleType,xOPAYHeaders,idCustomer,addressState,idFundingAccount,accountNumber,abaRoutingNumber,accountType,accountSubtype);
    
            // When the response body is null, wrapResponse returns null and an empty FeeCalculator
            // takes its place, so the context and status can still be set.
            FeeCalculator response = wrapResponse(result.getData());
            if(response == null) {
                response = new FeeCalculator();   
            }
    
            // This is set after the Gson copy, so the context built from the headers replaces any
            // invocation context the copy may have filled from the body.
            response.setInvocationContext( CommonUtil.getInvocationContext(result.getHeaders()) );
            response.setStatusCode(result.getStatusCode());
        
            return response;
    
        } catch (ApiException e) {
    
            LOG.error("ApiException Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        
        } catch (Exception e) {
            
           LOG.error("Exception Occurred. ", e);
           throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        
        }
    }
    
    /**
     * Copies by JSON field name: toJson writes the VO, and fromJson reads the text back as a
     * FeeCalculator, so only fields whose JSON names match in both types carry over. Gson ignores
     * the other fields. A null VO becomes the JSON text null, which fromJson turns back into null,
     * and callers replace that with an empty FeeCalculator. A field whose name matches but whose
     * type does not fit makes fromJson throw, and process reports that as VelmelixApiException
     * with code 0.
     */
    private FeeCalculator wrapResponse( FeeEvaluateResponseVO feeEvaluateResponseVO ){
    
        Gson gson = new Gson();
        String json = gson.toJson(feeEvaluateResponseVO);
        
        FeeCalculator feeCalculator = gson.fromJson(json, new TypeToken<FeeCalculator>(){}.getType());
        return feeCalculator;
        
    }
    
    /**
     * Prepares the same seventeen arguments as process and starts feeCalculatorAsync, returning at
     * once. Errors raised before dispatch, such as one caused by a null invocation context, are
     * thrown here as VelmelixApiException, and the request's own outcome arrives only through
     * callback.
     */
    public void processAsync(FeeCalculator feeCalculator , ApiCallback<FeeCalculator> callback) throws VelmelixApiException {
    
        try {
            ApiClient apiClient = new ApiClient();
            apiClient.setBasePath(feeCalculator.getApiEndPoint());
            apiClient.setSecret(feeCalculator.getInvocationContext().getSecret());
        
            FeeApi apiInstance = new FeeApi(apiClient);
        
            String channel = feeCalculator.getInvocationContext().getChannel(); 
            String clientKey = feeCalculator.getInvocationContext().getClientKey();
        
            String product = null;
            if ( feeCalculator.getInvocationContext().getProduct() != null) {
                product = feeCalculator.getInvocationContext().getProduct().getValue(); 
            }
        
            String timestamp;
            if ( feeCalculator.getInvocationContext().getTimestamp() != null) {
                timestamp = feeCalculator.getInvocationContext().getTimestamp(); 
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = feeCalculator.getInvocationContext().getIdempotentRequestKey(); 
            String requestor = feeCalculator.getInvocationContext().getRequestor(); 
        
            String requestorType = null;
            if ( feeCalculator.getInvocationContext().getRequestorType() != null) {
                requestorType = feeCalculator.getInvocationContext().getRequestorType().getValue(); 
            }
            
            String amount = feeCalculator.getAmount();
        
            String paymentScheduleType = null;
            if ( feeCalculator.getPaymentScheduleType() != null) {
                paymentScheduleType = feeCalculator.getPaymentScheduleType().getValue(); 
            } ;
            
            String xOPAYHeaders = feeCalculator.getInvocationContext().getXOPAYHeaders();
            String idCustomer = feeCalculator.getIdCustomer();
            String addressState = feeCalculator.getAddressState();
            String idFundingAccount = feeCalculator.getIdFundingAccount();
            String accountNumber = feeCalculator.getAccountNumber();
            String abaRoutingNumber = feeCalculator.getAbaRoutingNumber();
            
            String accountType = null;
            if ( feeCalculator.getAccountType() != null) {
                accountType = feeCalculator.getAccountType().getValue(); 
            } ;
            
            String accountSubtype = null;
            if ( feeCalculator.getAccountSubtype() != null) {
                accountSubtype = feeCalculator.getAccountSubtype().getValue(); 
            } ;
        
            // The anonymous callback converts the VO result into a FeeCalculator and passes each
            // event on to the caller's callback.
            apiInstance.feeCalculatorAsync(channel, clientKey, product, timestamp, idempotentRequestKey, requestor, requestorType, amount, paymentScheduleType, xOPAYHeaders, idCustomer, addressState, idFundingAccount, accountNumber, abaRoutingNumber, accountType, accountSubtype,        
                new ApiCallback<FeeEvaluateResponseVO>() {
                                
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                            
                        new VelmelixApiException("Api Call Failure Occured." , e, statusCode, responseHeaders , e.getResponseBody());
                        // The caller gets the original ApiException, status code and headers as
                        // delivered.
                        callback.onFailure(e, statusCode, responseHeaders);
                    }
                
                    @Override
                    public void onSuccess(FeeEvaluateResponseVO result, int statusCode, Map<String, List<String>> responseHeaders) {
                            
                        // The result can be null here too, and the same fallback to an empty
                        // FeeCalculator applies. This code runs later, when the callback fires,
                        // outside the try of processAsync, so an error thrown by the conversion is
                        // not turned into a VelmelixApiException.
                        FeeCalculator response = wrapResponse(result);
                        if(response == null) {
                            response = new FeeCalculator();   
                        }
    
                        response.setInvocationContext( CommonUtil.getInvocationContext(responseHeaders) );
                        response.setStatusCode(statusCode);
                            
                        callback.onSuccess(response, statusCode, responseHeaders);
                            
                    }
                
                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                            
                        // Progress events go through unchanged, for upload here and for download
                        // below.
                        callback.onUploadProgress(bytesWritten, contentLength, done);
                                
                    }
                
                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                            
                        callback.onDownloadProgress(bytesRead, contentLength, done);
                                
                    }
                }
        );
    
        } catch (ApiException e) {
            
            // These handlers only see errors from building or starting the async call; failures
            // after dispatch reach callback.onFailure.
            LOG.error("ApiException Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e.getCause(), e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        
        } catch (Exception e) {
        
            LOG.error("Exception Occurred. ", e);
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        
        }
    
    }

}
