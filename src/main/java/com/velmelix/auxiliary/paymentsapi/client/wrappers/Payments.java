package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A search of a customer's recorded payments. The caller sets the filters, the endpoint and the
 * invocation context, and hands it to RetrieveRecordPaymentsHandler, which answers with a Payments
 * that holds one page of the payments found and the paging data.
 */
public class Payments extends Base {

    // Filters
    @Expose
    @SerializedName("id_customer")
    private String idCustomer;

    @Expose
    @SerializedName("id_customer_account")
    private String idCustomerAccount;

    @Expose
    @SerializedName("confirmation_number")
    private String confirmationNumber;

    /**
     * Any of these methods matches.
     */
    @Expose
    @SerializedName("payment_method")
    private List<Payment.PaymentMethodEnum> paymentMethod;

    /**
     * Any of these statuses matches.
     */
    @Expose
    @SerializedName("status")
    private List<Payment.StatusEnum> status;

    /**
     * Bounds on payment_date, yyyy-MM-dd, both inclusive.
     */
    @Expose
    @SerializedName("from_date")
    private String fromDate;

    @Expose
    @SerializedName("to_date")
    private String toDate;

    @Expose
    @SerializedName("page_size")
    private String pageSize;

    @Expose
    @SerializedName("query_id")
    private String queryId;

    /**
     * 1-based positions among the matches: the first and last to return in a search, the first
     * and last returned in the answer.
     */
    @Expose
    @SerializedName("from_index")
    private String fromIndex;

    @Expose
    @SerializedName("to_index")
    private String toIndex;

    // Api Response Mapping
    @Expose
    @SerializedName("list")
    private List<Payment> list;

    @Expose
    @SerializedName("total_results_count")
    private String totalResultsCount;

    /**
     * "true" or "false".
     */
    @Expose
    @SerializedName("has_more_results")
    private String hasMoreResults;

    /**
     * The same search for the next page, when there are more results.
     */
    @Expose
    @SerializedName("url")
    private String url;

    public String getIdCustomer() {
        return this.idCustomer;
    }

    public void setIdCustomer(final String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getIdCustomerAccount() {
        return this.idCustomerAccount;
    }

    public void setIdCustomerAccount(final String idCustomerAccount) {
        this.idCustomerAccount = idCustomerAccount;
    }

    public String getConfirmationNumber() {
        return this.confirmationNumber;
    }

    public void setConfirmationNumber(final String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public List<Payment.PaymentMethodEnum> getPaymentMethod() {
        return this.paymentMethod;
    }

    public void setPaymentMethod(final List<Payment.PaymentMethodEnum> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<Payment.StatusEnum> getStatus() {
        return this.status;
    }

    public void setStatus(final List<Payment.StatusEnum> status) {
        this.status = status;
    }

    public String getFromDate() {
        return this.fromDate;
    }

    public void setFromDate(final String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return this.toDate;
    }

    public void setToDate(final String toDate) {
        this.toDate = toDate;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(final String pageSize) {
        this.pageSize = pageSize;
    }

    public String getQueryId() {
        return this.queryId;
    }

    public void setQueryId(final String queryId) {
        this.queryId = queryId;
    }

    public String getFromIndex() {
        return this.fromIndex;
    }

    public void setFromIndex(final String fromIndex) {
        this.fromIndex = fromIndex;
    }

    public String getToIndex() {
        return this.toIndex;
    }

    public void setToIndex(final String toIndex) {
        this.toIndex = toIndex;
    }

    public List<Payment> getList() {
        return this.list;
    }

    public void setList(final List<Payment> list) {
        this.list = list;
    }

    public String getTotalResultsCount() {
        return this.totalResultsCount;
    }

    public void setTotalResultsCount(final String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public String getHasMoreResults() {
        return this.hasMoreResults;
    }

    public void setHasMoreResults(final String hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
