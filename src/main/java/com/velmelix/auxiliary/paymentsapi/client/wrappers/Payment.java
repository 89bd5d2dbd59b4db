package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.velmelix.auxiliary.paymentsapi.client.ApiCallback;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.handlers.DeleteRecordPaymentHandler;
import com.velmelix.auxiliary.paymentsapi.client.handlers.GetRecordPaymentHandler;
import com.velmelix.auxiliary.paymentsapi.client.handlers.RecordPaymentHandler;

import java.io.IOException;
import java.util.Map;

/**
 * **VELMELIX Client Library for Java**
 * A Payment record of the VELMELIX Client Library.
 * The execute methods either return a Payment object
 * or throw an VelmelixApiException on failure.
 * The Payment object is constructed using one of the constructors and then
 * configured by invoking the setXXX or withXXX methods on the object obtained.
 * On execution the Payment object is serialized to a Json String and sent to the API.
 **/

public class Payment extends Base {

    // Json Map Binding status
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        /**
         * Each constant carries the exact string exchanged with the API. Renaming a constant
         * leaves the JSON unchanged, but editing its string changes what is sent and what is
         * recognised on read.
         */
        PROCESSING("processing"),
        
        PROCESSED("processed"),
        
        RETURNED("returned"),
        
        REFUNDED("refunded"),
        
        CANCELLED("cancelled");

        private String value;
        StatusEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // toString returns the wire value, so logging or string concatenation shows
            // "processing", not "PROCESSING".
            return String.valueOf(value);
        }

        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Matching is exact and case-sensitive. "processed" maps to PROCESSED, but
            // "PROCESSED", " processed" or any status not listed here returns null instead of
            // throwing.
            return null;
        }

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                // Writes the lowercase wire value, not name(), so PROCESSING goes out as
                // "processing".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unknown status string read from the API therefore becomes a null status
                // rather than failing the whole payment.
                return StatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    // Json Map Binding PaymentMethodEnum
    @JsonAdapter(PaymentMethodEnum.Adapter.class)
    public enum PaymentMethodEnum {
        /**
         * Same rule as StatusEnum: the Java name is free to change, but the string in parentheses
         * is what appears in JSON. SWIPED_CARD travels as "swiped_card".
         */
        CASH("cash"),
        
        SWIPED_CARD("swiped_card"),
        
        SCANNED_CHECK("scanned_check");

        private String value;
        PaymentMethodEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static PaymentMethodEnum fromValue(String text) {
            for (PaymentMethodEnum b : PaymentMethodEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Case-sensitive exact match. "Cash" or any method not listed returns null.
            return null;
        }

        public static class Adapter extends TypeAdapter<PaymentMethodEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PaymentMethodEnum enumeration) throws IOException {
                // Writes the wire string, for example "scanned_check", instead of the constant
                // name.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PaymentMethodEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unrecognised payment_method value from the API deserializes to null rather
                // than raising an error.
                return PaymentMethodEnum.fromValue(String.valueOf(value));
            }
        }
    }

    // Json Map Binding PaymentScheduleTypeEnum
    @JsonAdapter(PaymentScheduleTypeEnum.Adapter.class)
    public enum PaymentScheduleTypeEnum {
        /**
         * Only one schedule type is defined, so any other payment_schedule_type value read back
         * from the API becomes null.
         */
        ONE_TIME_PAYMENT("one_time_payment");

        private String value;
        PaymentScheduleTypeEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static PaymentScheduleTypeEnum fromValue(String text) {
            for (PaymentScheduleTypeEnum b : PaymentScheduleTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Returns null for anything other than exactly "one_time_payment".
            return null;
        }

        public static class Adapter extends TypeAdapter<PaymentScheduleTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PaymentScheduleTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PaymentScheduleTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unknown schedule type therefore reads as a null field, not a parse failure.
                return PaymentScheduleTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    // Json Map Binding Payment_Amount_Type
    @JsonAdapter(PaymentAmountTypeEnum.Adapter.class)
    public enum PaymentAmountTypeEnum {
        /**
         * Wire strings are lowercase with underscores. MINIMUM_PAYMENT_DUE is sent as
         * "minimum_payment_due".
         */
        CURRENT_BALANCE("current_balance"),
        
        MINIMUM_PAYMENT_DUE("minimum_payment_due"),
        
        PAST_PAYMENT_DUE("past_payment_due"),
        
        STATEMENT_BALANCE("statement_balance"),
        
        OTHER("other");

        private String value;
        PaymentAmountTypeEnum(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static PaymentAmountTypeEnum fromValue(String text) {
            for (PaymentAmountTypeEnum b : PaymentAmountTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Case-sensitive exact match. Unlisted or differently cased amount types return null.
            return null;
        }

        public static class Adapter extends TypeAdapter<PaymentAmountTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PaymentAmountTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PaymentAmountTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unrecognised payment_amount_type from the API yields a null field.
                return PaymentAmountTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

        // Api Response Mapping
        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return this.id;
        }

        /**
         * Sets only the response-mapped id. Payment(String) writes ID_PAYMENT instead, so the two
         * values can differ.
         */
        public void setId(final String id) {
            this.id = id;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("fee")
        private Fee fee;

        public Fee getFee() {
            return this.fee;
        }

        public void setFee(final Fee fee) {
            this.fee = fee;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("status")
        private StatusEnum status;

        /**
         * Null both when no status was returned and when the API sent a value that StatusEnum does
         * not list.
         */
        public StatusEnum getStatus() {
            return this.status;
        }

        public void setStatus(final StatusEnum status) {
            this.status = status;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_method")
        private PaymentMethodEnum paymentMethod;

        /**
         * Null when payment_method was absent or held a value not in PaymentMethodEnum.
         */
        public PaymentMethodEnum getPaymentMethod() {
            return this.paymentMethod;
        }

        public void setPaymentMethod(final PaymentMethodEnum paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("token")
        private String token;

        public String getToken() {
            return this.token;
        }

        public void setToken(final String token) {
            this.token = token;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("confirmation_number")
        private String confirmationNumber;

        public String getConfirmationNumber() {
            return this.confirmationNumber;
        }

        public void setConfirmationNumber(final String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("custom_fields")
        private Map<String, String> customFields;

        /**
         * Returns the stored map itself, so changes made through it alter this payment's
         * serialized custom_fields.
         */
        public Map<String, String> getCustomFields() {
            return this.customFields;
        }

        public void setCustomFields(final Map<String, String> customFields) {
            this.customFields = customFields;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("currency_code3d")
        private String currencyCode3d;

        public String getCurrencyCode3d() {
            return this.currencyCode3d;
        }

        public void setCurrencyCode3d(final String currencyCode3d) {
            this.currencyCode3d = currencyCode3d;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("amount")
        private String amount;

        public String getAmount() {
            return this.amount;
        }

        /**
         * The amount is kept as a String and is not parsed or checked here. "10" and "10.00" are
         * serialized exactly as written.
         */
        public void setAmount(final String amount) {
            this.amount = amount;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_date")
        private String paymentDate;

        public String getPaymentDate() {
            return this.paymentDate;
        }

        public void setPaymentDate(final String paymentDate) {
            this.paymentDate = paymentDate;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_schedule_type")
        private PaymentScheduleTypeEnum paymentScheduleType;

        /**
         * Null unless the API sent exactly "one_time_payment" or it was set directly.
         */
        public PaymentScheduleTypeEnum getPaymentScheduleType() {
            return this.paymentScheduleType;
        }

        public void setPaymentScheduleType(final PaymentScheduleTypeEnum paymentScheduleType) {
            this.paymentScheduleType = paymentScheduleType;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_amount_type")
        private PaymentAmountTypeEnum paymentAmountType;

        /**
         * Null when the amount type was missing or held a value not in PaymentAmountTypeEnum.
         */
        public PaymentAmountTypeEnum getPaymentAmountType() {
            return this.paymentAmountType;
        }

        public void setPaymentAmountType(final PaymentAmountTypeEnum paymentAmountType) {
            this.paymentAmountType = paymentAmountType;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_reference")
        private String paymentReference;

        public String getPaymentReference() {
            return this.paymentReference;
        }

        public void setPaymentReference(final String paymentReference) {
            this.paymentReference = paymentReference;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_entry_date")
        private String paymentEntryDate;

        public String getPaymentEntryDate() {
            return this.paymentEntryDate;
        }

        public void setPaymentEntryDate(final String paymentEntryDate) {
            this.paymentEntryDate = paymentEntryDate;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("payment_return_date")
        private String paymentReturnDate;

        public String getPaymentReturnDate() {
            return this.paymentReturnDate;
        }

        public void setPaymentReturnDate(final String paymentReturnDate) {
            this.paymentReturnDate = paymentReturnDate;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("return_code")
        private String returnCode;

        public String getReturnCode() {
            return this.returnCode;
        }

        public void setReturnCode(final String returnCode) {
            this.returnCode = returnCode;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("comments")
        private String comments;

        public String getComments() {
            return this.comments;
        }

        public void setComments(final String comments) {
            this.comments = comments;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("customer")
        private Customer customer;

        public Customer getCustomer() {
            return this.customer;
        }

        public void setCustomer(final Customer customer) {
            this.customer = customer;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("funding_account")
        private FundingAccount fundingAccount;

        public FundingAccount getFundingAccount() {
            return this.fundingAccount;
        }

        public void setFundingAccount(final FundingAccount fundingAccount) {
            this.fundingAccount = fundingAccount;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("customer_account")
        private CustomerAccount customerAccount;

        public CustomerAccount getCustomerAccount() {
            return this.customerAccount;
        }

        public void setCustomerAccount(final CustomerAccount customerAccount) {
            this.customerAccount = customerAccount;
        }

        // Api Response Mapping
        @Expose
        @SerializedName("ID_PAYMENT")
        private String ID_PAYMENT;

        /**
         * Returns the value given to Payment(String) or setIDPAYMENT. It is separate from getId().
         */
        public String getIDPAYMENT() {
            return this.ID_PAYMENT;
        }

        public void setIDPAYMENT(final String ID_PAYMENT) {
            this.ID_PAYMENT = ID_PAYMENT;
        }

        /**
         * The main Payment Class is used to generate either a Payment Object,
         * return a result or throw a target {@link VelmelixApiException}*
         * This is the default constructor and requires configuration using the setXXX methods
         **/
        public Payment() {
        }

        /**
         * The main Payment Class is used to generate either a Payment Object,
         * return a result or throw a target {@link VelmelixApiException}*
         *
         * @param id The ID of the payment
         **/
        public Payment(final String id) {
            // The id passed here goes into ID_PAYMENT, which is serialized under the key
            // "ID_PAYMENT", and not into id. After Payment("x"), getIDPAYMENT() returns "x" while
            // getId() stays null until setId or a response fills it.
            this.ID_PAYMENT = id;
        }

        @Override
        public Payment forClient(final String client) {
            // Overridden only to narrow the return type to Payment. Chained calls such as
            // forClient(c).withToken(t) can then continue with the Payment-specific methods.
            super.forClient(client);
            return this;
        }

        @Override
        public Payment videChannel(final String channel) {
            // Also overridden only for its Payment return type, so chaining continues. The
            // parameter is passed on unchanged.
            super.videChannel(channel);
            return this;
        }

        /**
         * Configure the Payment details.
         *
         * @param paymentAmountType Payment_Amount_Type {@link PaymentAmountTypeEnum} could be one of
         *                      the following: current_balance,
                            minimum_payment_due,
                            past_payment_due,
                            statement_balance,
                            other
         * @param amount            The amount of money that will be paid.
         * @param paymentDate       The date of the payment.
         * @param paymentMethod PaymentMethodEnum. {@link PaymentMethodEnum} could be one of
         *                      the following: cash, swiped_card, scanned_check
         **/
        public Payment withDetails(final PaymentAmountTypeEnum paymentAmountType, final String amount, final String paymentDate, final PaymentMethodEnum paymentMethod) {
            // All four fields are overwritten, with null too if null is passed. A second call
            // replaces the earlier values instead of merging with them.
            this.paymentAmountType = paymentAmountType;
            this.amount = amount;
            this.paymentDate = paymentDate;
            this.paymentMethod = paymentMethod;
            return this;
        }

        /**
         * Sets Funding Account to receive the details of the funding account.
         *
         * @param fundingAccount object {@link FundingAccount}
         **/
        public Payment fromAccount(final FundingAccount fundingAccount) {
            this.fundingAccount = fundingAccount;
            return this;
        }

        /**
         * Sets the Payment Token
         *
         * @param token  object {@link String}
         **/
        public Payment withToken(final String token) {
            // Replaces any earlier token, and null clears it.
            this.token = token;
            return this;
        }

        /**
         * Sets Customer Account to receive details of the Customer account to be paid.
         *
         * @param customerAccount object {@link CustomerAccount}
         **/
        public Payment toAccount(final CustomerAccount customerAccount) {
            this.customerAccount = customerAccount;
            return this;
        }

        /**
         * Sets Payment reference for this customer object to be paid.
         *
         * @param paymentReference The reference code for the payment.
         **/
        public Payment withReference(final String paymentReference) {
            // Replaces any earlier reference, and null clears it.
            this.paymentReference = paymentReference;
            return this;
        }

        /**
         * Sets the custom data fields stored with this payment object
         *
         * @param customFields A map of custom data fields {@link Map}.
         **/
        public Payment withCustomFields(final Map<String, String> customFields) {
            // The map is stored as given, not copied. Entries the caller adds or removes later
            // show up in this payment and in its JSON.
            this.customFields = customFields;
            return this;
        }

        /**
         * Sets Memo to be stored with this payment object
         *
         * @param comments Comments.
         **/
        public Payment withMemo(final String comments) {
            // Stored in the comments field, so it is serialized under the key "comments".
            this.comments = comments;
            return this;
        }

        /**
         * Sets Fee to be applied to this payment object
         *
         * @param fee Fee Object.
         **/
        public Payment withFee(final Fee fee) {
            this.fee = fee;
            return this;
        }

        /**
         * Sets Customer to be applied to this payment object
         *
         * @param customer Customer Object.
         **/
        public Payment withCustomer(final Customer customer) {
            this.customer = customer;
            return this;
        }

        /**
         * Sets the End User that is deleting the record.
         *
         * @param userId       Unique identifier of the user.
         * @param userType Type of the user account.
         **/
        public Payment deletedBy(final String userId, final InvocationContext.RequestorTypeEnum userType) {
            // deletedBy, retrievedBy and createdBy all forward to the same requestedBy call with
            // the same arguments. Only the name differs, to read naturally beside delete, get and
            // create.
            super.requestedBy(userId, userType);
            return this;
        }

        /**
         * Sets the End User that is requesting the details of the record.
         *
         * @param userId       Unique identifier of the user.
         * @param userType Type of the user account.
         **/
        public Payment retrievedBy(final String userId, final InvocationContext.RequestorTypeEnum userType) {
            super.requestedBy(userId, userType);
            return this;
        }

        /**
         * Sets the End User that is creating/storing the record.
         *
         * @param userId       Unique identifier of the user.
         * @param userType Type of the user account.
         **/
        public Payment createdBy(final String userId, final InvocationContext.RequestorTypeEnum userType) {
            super.requestedBy(userId, userType);
            return this;
        }

        /**
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment delete(final InvocationContext invocationContext) throws VelmelixApiException {
            // The context is attached to this object before the handler runs, because the handler
            // is given this Payment and not the context. This overload always uses LIVE with no
            // endpoint override.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            return deleteRecordPaymentHandler.process(this);
        }
        /*
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment delete(final InvocationContext invocationContext, final boolean liveMode) throws VelmelixApiException {
            // true selects LIVE and false selects SAND_BOX. The endpoint override is null in both
            // cases.
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            return deleteRecordPaymentHandler.process(this);
        }
        /**
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment delete(final InvocationContext invocationContext, final String apiEndPoint) throws VelmelixApiException {
            // Supplying an endpoint always selects TEST mode. delete(ctx, null) also resolves to
            // this overload, since null cannot bind to boolean, and still runs in TEST mode.
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            return deleteRecordPaymentHandler.process(this);
        }
        /**
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void deleteAsync(final InvocationContext invocationContext, final ApiCallback<Payment> callback) throws VelmelixApiException {
            // VelmelixApiException is declared here, so a failure in this method is thrown on the
            // calling thread. The resulting Payment reaches the caller only through the callback.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            deleteRecordPaymentHandler.processAsync(this, callback);
        }
        /*
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void deleteAsync(final InvocationContext invocationContext, final boolean liveMode, final ApiCallback<Payment> callback) throws VelmelixApiException {
            // Same mapping as the synchronous overload: true gives LIVE, false gives SAND_BOX, and
            // there is no endpoint override.
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            deleteRecordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Attempt to delete a target Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void deleteAsync(final InvocationContext invocationContext, final String apiEndPoint, final ApiCallback<Payment> callback) throws VelmelixApiException {
            // An explicit endpoint forces TEST mode for the asynchronous call as well.
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
            deleteRecordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment get(final InvocationContext invocationContext) throws VelmelixApiException {
            // Mode rules match delete: LIVE by default, with the context attached before the
            // handler receives this object.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            return getRecordPaymentHandler.process(this);
        }
        /*
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment get(final InvocationContext invocationContext, final boolean liveMode) throws VelmelixApiException {
            // true selects LIVE and false selects SAND_BOX.
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            return getRecordPaymentHandler.process(this);
        }
        /**
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment get(final InvocationContext invocationContext, final String apiEndPoint) throws VelmelixApiException {
            // Passing an endpoint, even a null String, selects TEST mode.
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            return getRecordPaymentHandler.process(this);
        }
        /**
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void getAsync(final InvocationContext invocationContext, final ApiCallback<Payment> callback) throws VelmelixApiException {
            // Errors raised by this method are thrown synchronously. The retrieved Payment arrives
            // only through the callback.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            getRecordPaymentHandler.processAsync(this, callback);
        }
        /*
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void getAsync(final InvocationContext invocationContext, final boolean liveMode, final ApiCallback<Payment> callback) throws VelmelixApiException {
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            getRecordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Attempt to retrieve details on a Payment using the id property.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void getAsync(final InvocationContext invocationContext, final String apiEndPoint, final ApiCallback<Payment> callback) throws VelmelixApiException {
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final GetRecordPaymentHandler getRecordPaymentHandler = new GetRecordPaymentHandler();
            getRecordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment create(final InvocationContext invocationContext) throws VelmelixApiException {
            // The handler receives this object with all of its current field values. Each call
            // builds its own RecordPaymentHandler instance.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            return recordPaymentHandler.process(this);
        }
        /*
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment create(final InvocationContext invocationContext, final boolean liveMode) throws VelmelixApiException {
            // true selects LIVE and false selects SAND_BOX. No endpoint override is passed.
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            return recordPaymentHandler.process(this);
        }
        /**
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @return The resulting Payment Object {@link Payment}*
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public Payment create(final InvocationContext invocationContext, final String apiEndPoint) throws VelmelixApiException {
            // An explicit endpoint always means TEST mode, independent of any live or sandbox
            // choice.
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            return recordPaymentHandler.process(this);
        }
        /**
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void createAsync(final InvocationContext invocationContext, final ApiCallback<Payment> callback) throws VelmelixApiException {
            // Any error raised by this method is thrown to the caller. The created Payment arrives
            // only through the callback.
            withContext(invocationContext, InvocationModeEnum.LIVE, null);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            recordPaymentHandler.processAsync(this, callback);
        }
        /*
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param liveMode          Flag to request a Live Channel, if false, the
         *                          Sandbox channel is used
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void createAsync(final InvocationContext invocationContext, final boolean liveMode, final ApiCallback<Payment> callback) throws VelmelixApiException {
            InvocationModeEnum invocationMode = null;
            if (liveMode) {
                invocationMode = InvocationModeEnum.LIVE;
            } else {
                invocationMode = InvocationModeEnum.SAND_BOX;
            }
            withContext(invocationContext, invocationMode, null);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            recordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Attempt to create a Payment Object using this object as an Expression Template.
         * @param invocationContext An Invocation Context {@link InvocationContext}
         *                          initialized with a valid Client Configuration.
         * @param apiEndPoint       EndPoint URL supplied with the Client Channel String,
         *                          enforcing a TEST CHANNEL Call
         * @param callback          Callback receiving the result
         * @throws VelmelixApiException  An Velmelix API Exception
         **/
        public void createAsync(final InvocationContext invocationContext, final String apiEndPoint, final ApiCallback<Payment> callback) throws VelmelixApiException {
            withContext(invocationContext, InvocationModeEnum.TEST, apiEndPoint);
            final RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
            recordPaymentHandler.processAsync(this, callback);
        }
        /**
         * Hydrate Java Object of this type, using an External JSON Template
         * @param jsonSnapShot -> JSON Template String
         * @return The Payment object
         * @throws VelmelixApiException Upon Serialization Failure
         */
        public static Payment fromJson(final String jsonSnapShot) throws VelmelixApiException {
            // A new default Gson is built on every call, so no settings carry over from one call
            // to the next.
            try {
                final Gson gson = new Gson();
                // This Gson is built without excludeFieldsWithoutExposeAnnotation, so @Expose has
                // no effect here. Every non-transient field is read, inherited ones included. A
                // null or empty jsonSnapShot yields null rather than an exception, so callers need
                // to check the result for null.
                return gson.fromJson(jsonSnapShot, new TypeToken<Payment>() {}.getType());
            } catch (Exception e) {
                // Any parse failure, whether malformed JSON or a type mismatch, is rethrown as
                // VelmelixApiException with status 0, no headers and no body. The Gson exception is
                // kept as the cause.
                throw new VelmelixApiException("Unable to generate Payment object from Json String.", e, 0, null, null);
            }
        }
        /**
         * Render Java Object of this type
         * @return Serialized JSON String {@link String}
         * @throws VelmelixApiException Upon Serialization Failure
         */
        public String toJson() throws VelmelixApiException {
            try {
                final Gson gson = new Gson();
                // As in fromJson, a plain Gson ignores @Expose and writes every non-transient
                // field, inherited ones included. Null fields are left out because serializeNulls
                // is not enabled.
                return gson.toJson(this);
            } catch (Exception e) {
                // Failures are wrapped the same way as in fromJson, with status 0, so callers only
                // need to catch VelmelixApiException.
                throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
            }
        }

}
