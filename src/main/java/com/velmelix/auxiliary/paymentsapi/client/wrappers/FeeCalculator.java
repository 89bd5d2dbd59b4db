/*
 * Carries a fee calculation in both directions: the caller fills the amount, schedule type,
 * customer, state and funding or bank account fields, and the answer's fee object is read back
 * into the same instance. Two nested enums give the bank account type and subtype. Each is bound
 * by @JsonAdapter to an adapter that writes the lowercase wire value and reads it back through
 * fromValue. Setters store what they are given without any check.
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
 * A request for the fee on an amount. The caller sets the amount, the schedule type and what
 * else it knows, the endpoint and the invocation context, and hands it to FeeCalculatorHandler,
 * which answers with a FeeCalculator that holds the fee.
 */
public class FeeCalculator extends Base {

    /**
     * Gson uses the nested Adapter for this enum wherever it appears, so the field is written as
     * "checking" or "savings" and not as the constant name.
     */
    @JsonAdapter(AccountTypeEnum.Adapter.class)
    public enum AccountTypeEnum {
        CHECKING("checking"),

        SAVINGS("savings");

        /**
         * Wire string that is sent and matched on read; only the constructor sets it.
         */
        private String value;
        AccountTypeEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire value, so string concatenation or logging shows "checking" rather than
         * "CHECKING".
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Linear scan over the constants with a case-sensitive equals: "savings" gives SAVINGS,
         * while "Savings" or a null text gives null.
         */
        public static AccountTypeEnum fromValue(String text) {
            for (AccountTypeEnum b : AccountTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unknown account type reads as null.
            return null;
        }

        /**
         * read consumes one string token and hands it to fromValue, so an unrecognised value
         * becomes a null field rather than an error.
         */
        public static class Adapter extends TypeAdapter<AccountTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final AccountTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public AccountTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return AccountTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Same pattern as AccountTypeEnum, for the personal or business subtype, and unknown strings
     * also read as null.
     */
    @JsonAdapter(AccountSubtypeEnum.Adapter.class)
    public enum AccountSubtypeEnum {
        PERSONAL("personal"),

        BUSINESS("business");

        private String value;
        AccountSubtypeEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static AccountSubtypeEnum fromValue(String text) {
            for (AccountSubtypeEnum b : AccountSubtypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unknown account subtype reads as null.
            return null;
        }

        public static class Adapter extends TypeAdapter<AccountSubtypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final AccountSubtypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public AccountSubtypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return AccountSubtypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Kept as a string, for example "250.00", and sent as written.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Typed with the schedule enum declared in Payment, so its wire value comes from that enum's
     * own mapping.
     */
    @Expose
    @SerializedName("payment_schedule_type")
    private Payment.PaymentScheduleTypeEnum paymentScheduleType;

    @Expose
    @SerializedName("id_customer")
    private String idCustomer;

    @Expose
    @SerializedName("address_state")
    private String addressState;

    @Expose
    @SerializedName("id_funding_account")
    private String idFundingAccount;

    /**
     * Account and routing numbers are plain strings, so leading zeros such as those in "021000021"
     * survive. When a map holding these keys is masked, CommonUtil keeps the last three characters
     * of account_number and leaves aba_routing_number as is.
     */
    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    @Expose
    @SerializedName("aba_routing_number")
    private String abaRoutingNumber;

    /**
     * Null when the answer held a type that fromValue does not know.
     */
    @Expose
    @SerializedName("account_type")
    private AccountTypeEnum accountType;

    @Expose
    @SerializedName("account_subtype")
    private AccountSubtypeEnum accountSubtype;

    // Api Response Mapping
    @Expose
    @SerializedName("fee")
    private Fee fee;

    /**
     * The amount travels as text, so no rounding happens between what the caller sets and what is
     * sent.
     */
    public String getAmount() {
        return this.amount;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public Payment.PaymentScheduleTypeEnum getPaymentScheduleType() {
        return this.paymentScheduleType;
    }

    public void setPaymentScheduleType(final Payment.PaymentScheduleTypeEnum paymentScheduleType) {
        this.paymentScheduleType = paymentScheduleType;
    }

    public String getIdCustomer() {
        return this.idCustomer;
    }

    public void setIdCustomer(final String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getAddressState() {
        return this.addressState;
    }

    public void setAddressState(final String addressState) {
        this.addressState = addressState;
    }

    public String getIdFundingAccount() {
        return this.idFundingAccount;
    }

    public void setIdFundingAccount(final String idFundingAccount) {
        this.idFundingAccount = idFundingAccount;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAbaRoutingNumber() {
        return this.abaRoutingNumber;
    }

    public void setAbaRoutingNumber(final String abaRoutingNumber) {
        this.abaRoutingNumber = abaRoutingNumber;
    }

    public AccountTypeEnum getAccountType() {
        return this.accountType;
    }

    public void setAccountType(final AccountTypeEnum accountType) {
        this.accountType = accountType;
    }

    public AccountSubtypeEnum getAccountSubtype() {
        return this.accountSubtype;
    }

    public void setAccountSubtype(final AccountSubtypeEnum accountSubtype) {
        this.accountSubtype = accountSubtype;
    }

    /**
     * Read after the call: the fee is filled from the answer and stays null on a request the
     * caller has only built.
     */
    public Fee getFee() {
        return this.fee;
    }

    public void setFee(final Fee fee) {
        this.fee = fee;
    }
}
