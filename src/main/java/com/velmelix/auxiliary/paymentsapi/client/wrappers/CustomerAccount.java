package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's account a payment is made to, known to the API by its id.
 */
public class CustomerAccount extends Base {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
