/*
 * Holds the call metadata exchanged as headers, one field per header name given in
 * @SerializedName. The caller sets the request fields before a call. request_uuid, response_codes
 * and response_text come from the answer, and CommonUtil.getInvocationContext fills them from a
 * header map. Product and requestor type are enums bound to Gson adapters that write their
 * lowercase value and map unknown strings to null. Every other field is a plain string stored
 * without checks.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The invocation headers of a call: what the caller sends (client key, secret, channel, product,
 * requestor, idempotent key, timestamp, X-OPAY-Headers) and what the server answers with
 * (request_uuid, response_codes, response_text). Each field carries the name of its header.
 */
public class InvocationContext {

    /**
     * With one constant, "payments" is the only product value that reads back as non-null.
     */
    @JsonAdapter(ProductEnum.Adapter.class)
    public enum ProductEnum {
        PAYMENTS("payments");

        private String value;
        ProductEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        /**
         * Returns the header value, not the constant name.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Case-sensitive match on the wire value: "payments" gives PAYMENTS, while "Payments"
         * gives null.
         */
        public static ProductEnum fromValue(String text) {
            for (ProductEnum b : ProductEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unknown product header reads as null.
            return null;
        }

        /**
         * Lets Gson write the enum as its bare wire string and read it back through fromValue.
         */
        public static class Adapter extends TypeAdapter<ProductEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ProductEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ProductEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return ProductEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Two values, "customer" and "agent", written and read by the nested Adapter.
     */
    @JsonAdapter(RequestorTypeEnum.Adapter.class)
    public enum RequestorTypeEnum {
        CUSTOMER("customer"),

        AGENT("agent");

        private String value;
        RequestorTypeEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Same case-sensitive scan as ProductEnum.fromValue; a null header value also gives null.
         */
        public static RequestorTypeEnum fromValue(String text) {
            for (RequestorTypeEnum b : RequestorTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unknown requestor type reads as null.
            return null;
        }

        public static class Adapter extends TypeAdapter<RequestorTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RequestorTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RequestorTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return RequestorTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @Expose
    @SerializedName("client_key")
    private String clientKey;

    /**
     * When a map has this value under the key secret, CommonUtil.maskSensitiveData replaces the
     * whole value with one asterisk per character, as the test shows for "s3cr3t".
     */
    @Expose
    @SerializedName("secret")
    private String secret;

    @Expose
    @SerializedName("channel")
    private String channel;

    @Expose
    @SerializedName("product")
    private ProductEnum product;

    /**
     * A plain string with no enum check, unlike requestorType.
     */
    @Expose
    @SerializedName("requestor")
    private String requestor;

    @Expose
    @SerializedName("requestor_type")
    private RequestorTypeEnum requestorType;

    /**
     * Nothing in this class generates the key; it carries only what the caller sets.
     */
    @Expose
    @SerializedName("idempotent_request_key")
    private String idempotentRequestKey;

    /**
     * Stored as text in whatever form the caller sets; no format is enforced.
     */
    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("X-OPAY-Headers")
    private String XOPAYHeaders;

    /**
     * Filled from the answer; CommonUtil.getInvocationContext reads it from the request_uuid
     * header.
     */
    @Expose
    @SerializedName("request_uuid")
    private String requestUuid;

    /**
     * Kept as one string; it is not parsed into separate codes here.
     */
    @Expose
    @SerializedName("response_codes")
    private String responseCodes;

    @Expose
    @SerializedName("response_text")
    private String responseText;

    public String getClientKey() {
        return this.clientKey;
    }

    public void setClientKey(final String clientKey) {
        this.clientKey = clientKey;
    }

    public String getSecret() {
        return this.secret;
    }

    public void setSecret(final String secret) {
        this.secret = secret;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public ProductEnum getProduct() {
        return this.product;
    }

    public void setProduct(final ProductEnum product) {
        this.product = product;
    }

    public String getRequestor() {
        return this.requestor;
    }

    public void setRequestor(final String requestor) {
        this.requestor = requestor;
    }

    public RequestorTypeEnum getRequestorType() {
        return this.requestorType;
    }

    public void setRequestorType(final RequestorTypeEnum requestorType) {
        this.requestorType = requestorType;
    }

    public String getIdempotentRequestKey() {
        return this.idempotentRequestKey;
    }

    public void setIdempotentRequestKey(final String idempotentRequestKey) {
        this.idempotentRequestKey = idempotentRequestKey;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public String getXOPAYHeaders() {
        return this.XOPAYHeaders;
    }

    public void setXOPAYHeaders(final String XOPAYHeaders) {
        this.XOPAYHeaders = XOPAYHeaders;
    }

    public String getRequestUuid() {
        return this.requestUuid;
    }

    public void setRequestUuid(final String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public String getResponseCodes() {
        return this.responseCodes;
    }

    public void setResponseCodes(final String responseCodes) {
        this.responseCodes = responseCodes;
    }

    public String getResponseText() {
        return this.responseText;
    }

    public void setResponseText(final String responseText) {
        this.responseText = responseText;
    }
}
