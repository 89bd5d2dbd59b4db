/*
 * Holds the state shared by the wrapper classes: invocation mode, invocation context, API endpoint
 * and a status code. withContext is the main entry point. It sets the mode first, because
 * setAPIEndpoint reads the mode to pick between two fixed endpoints and the caller's own endpoint.
 * It then copies each non-null value from the given context into this object's context, creating
 * that context if needed. videChannel, requestedBy and forClient also create the context on first
 * use, set one or two of its fields, and return this for chaining.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Base {

    @SerializedName("invocation_mode")
    private InvocationModeEnum invocationMode;

    @SerializedName("invocation_context")
    private InvocationContext invocationContext;

    @SerializedName("api_endpoint")
    private String apiEndPoint;

    /**
     * A primitive int, so it reads as 0 until set and is always written to JSON.
     */
    @SerializedName("status_code")
    private int statusCode;

    @JsonAdapter(InvocationModeEnum.Adapter.class)
    public enum InvocationModeEnum {
        LIVE("live"),
        SAND_BOX("sand_box"),
        TEST("test");

        private String value;

        InvocationModeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @java.lang.Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Matching is exact on the text value, such as "sand_box", and unknown text returns null
         * instead of throwing.
         */
        public static InvocationModeEnum fromValue(String text) {
            for (InvocationModeEnum b : InvocationModeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<InvocationModeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final InvocationModeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public InvocationModeEnum read(final JsonReader jsonReader) throws IOException {
                String value =  jsonReader.nextString();
                return InvocationModeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    public String getApiEndPoint() {
        return apiEndPoint;
    }

    public void setApiEndPoint(String apiEndPoint) {
        this.apiEndPoint = apiEndPoint;
    }

    public InvocationModeEnum getInvocationMode() {
        return invocationMode;
    }

    public void setInvocationMode(InvocationModeEnum invocationMode) {
        this.invocationMode = invocationMode;
    }

    public InvocationContext getInvocationContext() {
        return invocationContext;
    }

    public void setInvocationContext(InvocationContext invocationContext) {
        this.invocationContext = invocationContext;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    // Live (or no mode) and sandbox use fixed endpoints; other modes use the given one.
    private void setAPIEndpoint(String endPoint){
        if (invocationMode == null || invocationMode.getValue().equals(InvocationModeEnum.LIVE.getValue())) {
            this.apiEndPoint = "https://api.velmelix.com/payments/v1";
        } else if (invocationMode.getValue().equals(InvocationModeEnum.SAND_BOX.getValue())) {
            this.apiEndPoint = "https://sbapi.velmelix.com/payments/v1";
        } else {
            // Only TEST reaches this branch, and the caller's endPoint is stored as given, even
            // when it is null.
            this.apiEndPoint = endPoint;
        }
    }
    /**
     * context must be non-null, because its getters are called directly. A null field in context
     * leaves the existing value in place. For example, a secret set earlier survives a later call
     * whose context has no secret.
     */
    protected void withContext(InvocationContext context, InvocationModeEnum mode, String endPoint) {
        this.setInvocationMode(mode);
        // Must come after setInvocationMode, since the endpoint choice depends on the mode just
        // stored.
        this.setAPIEndpoint(endPoint);

        // Creates the context on first use so that the copies below have a target.
        if (this.invocationContext == null) {
            this.invocationContext = new InvocationContext();
        }

        if (context.getSecret() != null) {
            this.invocationContext.setSecret(context.getSecret());
        }

        if (context.getIdempotentRequestKey() != null) {
            this.invocationContext.setIdempotentRequestKey(context.getIdempotentRequestKey());
        }

        if (context.getProduct() != null) {
            this.invocationContext.setProduct(context.getProduct());
        }

        if (context.getXOPAYHeaders() != null) {
            this.invocationContext.setXOPAYHeaders(context.getXOPAYHeaders());
        }
    }

    /**
     * Returns Base rather than the subclass, so a chain that continues past this call only sees
     * Base's methods.
     */
    protected Base videChannel(String channel) {
        if (this.invocationContext == null) {
            this.invocationContext = new InvocationContext();
        }

        this.invocationContext.setChannel(channel);
        return this;
    }

    /**
     * Sets the requestor and its type together, so a null requestorType overwrites any earlier
     * type.
     */
    protected Base requestedBy(String requestor, InvocationContext.RequestorTypeEnum requestorType) {
        if (this.invocationContext == null) {
            this.invocationContext = new InvocationContext();
        }

        this.invocationContext.setRequestor(requestor);
        this.invocationContext.setRequestorType(requestorType);
        return this;
    }

    /**
     * Creates the context on first use, then replaces its client key.
     */
    protected Base forClient(String clientKey) {
        if (this.invocationContext == null) {
            this.invocationContext = new InvocationContext();
        }

        this.invocationContext.setClientKey(clientKey);
        return this;
    }
}
