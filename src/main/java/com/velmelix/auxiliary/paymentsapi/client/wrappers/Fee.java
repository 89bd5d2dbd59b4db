/*
 * Describes a fee as a type and an amount, with the amount kept as text and the type read and
 * written through its own string adapter. The type enum has a single constant, so any other
 * fee_type text reads as null. fromJson and toJson follow the same pattern as the other wrappers:
 * a fresh Gson per call, and any exception rethrown as VelmelixApiException with status 0. Being a
 * Base subclass, a Fee also carries invocation mode, context, endpoint and status code in its
 * JSON.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;

import java.io.IOException;

public class Fee extends Base{

    @Expose
    @SerializedName("fee_type")
    private FeeTypeEnum feeType;

    public FeeTypeEnum getFeeType() {
        return feeType;
    }

    /**
     * The amount is kept as a string, so no numeric parsing or rounding happens in this class.
     */
    @Expose
    @SerializedName("fee_amount")
    private String feeAmount;

    @JsonAdapter(FeeTypeEnum.Adapter.class)
    public enum FeeTypeEnum {
        ADD_TO_PRINCIPAL("add_to_principal");

        private String value;

        FeeTypeEnum(String value) {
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
         * Only "add_to_principal" matches, and any other text, including a different case, returns
         * null.
         */
        public static FeeTypeEnum fromValue(String text) {
            for (FeeTypeEnum b : FeeTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<FeeTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final FeeTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public FeeTypeEnum read(final JsonReader jsonReader) throws IOException {
                // nextString expects the fee type as quoted text. The result passes through
                // fromValue, so an unmatched value becomes null rather than an error.
                String value =  jsonReader.nextString();
                return FeeTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    public void setFeeType(FeeTypeEnum value) {
        feeType = value;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String value) {
        feeAmount = value;
    }

    public Fee() {

    }
    /**
     * Sets only the amount and leaves feeType and every Base field unset.
     */
    public Fee(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    /**
     * Any parse failure is rethrown as VelmelixApiException with the cause. Plain Gson also reads
     * Base's fields here.
     */
    public static Fee fromJson(String json) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Fee>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Fee object from Json String.", e, 0, null, null);
        }
    }

    /**
     * Writes feeType as "add_to_principal" through the adapter, and also writes Base's fields,
     * including status_code as 0 when it was never set.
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
