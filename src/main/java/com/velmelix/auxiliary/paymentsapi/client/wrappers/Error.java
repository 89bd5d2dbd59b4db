package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One error of an ErrorResponse: a code such as not_found and a message for people.
 */
public class Error extends Base {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
