package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer a payment is recorded for, known to the API by its id.
 */
public class Customer extends Base {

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
