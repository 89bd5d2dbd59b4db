/*
 * Carries the "errors" list from a JSON error body along with Base's fields, and converts to and
 * from JSON through a fresh Gson per call, rethrowing any failure as VelmelixApiException.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;

import java.util.List;

public class ErrorResponse extends Base{

    /**
     * Has no setter, so only Gson fills it. It stays null when the JSON has no "errors" key.
     */
    @Expose
    @SerializedName("errors")
    private List<Error> errors;

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Any Gson failure, including malformed JSON, becomes VelmelixApiException with the cause. A
     * null input gives null.
     */
    public static ErrorResponse fromJson(String json) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<ErrorResponse>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate ErrorResponse object from Json String.", e, 0, null, null);
        }
    }

    /**
     * Serialises this object and its Base fields with plain Gson, and wraps any failure with
     * status 0.
     */
    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
