package com.velmelix.auxiliary.paymentsapi.client.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Customer;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.CustomerAccount;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Fee;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.FundingAccount;

import java.util.Map;

/**
 * The body of a request to record a payment. Enum values travel as their wire strings, such as
 * "swiped_card".
 */
public class RecordPaymentRequest {

  @Expose
  @SerializedName("amount")
  private String amount = null;

  @Expose
  @SerializedName("payment_date")
  private String paymentDate = null;

  @Expose
  @SerializedName("payment_method")
  private String paymentMethod = null;

  @Expose
  @SerializedName("payment_amount_type")
  private String paymentAmountType = null;

  @Expose
  @SerializedName("payment_schedule_type")
  private String paymentScheduleType = null;

  @Expose
  @SerializedName("currency_code3d")
  private String currencyCode3d = null;

  @Expose
  @SerializedName("token")
  private String token = null;

  @Expose
  @SerializedName("payment_reference")
  private String paymentReference = null;

  @Expose
  @SerializedName("custom_fields")
  private Map<String, String> customFields = null;

  @Expose
  @SerializedName("comments")
  private String comments = null;

  @Expose
  @SerializedName("fee")
  private Fee fee = null;

  @Expose
  @SerializedName("customer")
  private Customer customer = null;

  @Expose
  @SerializedName("funding_account")
  private FundingAccount fundingAccount = null;

  @Expose
  @SerializedName("customer_account")
  private CustomerAccount customerAccount = null;

   /**
   * amount of the payment, above zero
   * @return amount
  **/
  @io.swagger.annotations.ApiModelProperty(example = "100.00", value = "amount of the payment, above zero")
  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

   /**
   * date of the payment, yyyy-MM-dd
   * @return paymentDate
  **/
  @io.swagger.annotations.ApiModelProperty(example = "2026-12-01", value = "date of the payment, yyyy-MM-dd")
  public String getPaymentDate() {
    return paymentDate;
  }

  public void setPaymentDate(String paymentDate) {
    this.paymentDate = paymentDate;
  }

   /**
   * cash, swiped_card or scanned_check
   * @return paymentMethod
  **/
  @io.swagger.annotations.ApiModelProperty(example = "cash", value = "cash, swiped_card or scanned_check")
  public String getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

   /**
   * current_balance, minimum_payment_due, past_payment_due, statement_balance or other
   * @return paymentAmountType
  **/
  @io.swagger.annotations.ApiModelProperty(example = "other", value = "current_balance, minimum_payment_due, past_payment_due, statement_balance or other")
  public String getPaymentAmountType() {
    return paymentAmountType;
  }

  public void setPaymentAmountType(String paymentAmountType) {
    this.paymentAmountType = paymentAmountType;
  }

   /**
   * one_time_payment
   * @return paymentScheduleType
  **/
  @io.swagger.annotations.ApiModelProperty(example = "one_time_payment", value = "one_time_payment")
  public String getPaymentScheduleType() {
    return paymentScheduleType;
  }

  public void setPaymentScheduleType(String paymentScheduleType) {
    this.paymentScheduleType = paymentScheduleType;
  }

   /**
   * three-letter currency code
   * @return currencyCode3d
  **/
  @io.swagger.annotations.ApiModelProperty(example = "USD", value = "three-letter currency code")
  public String getCurrencyCode3d() {
    return currencyCode3d;
  }

  public void setCurrencyCode3d(String currencyCode3d) {
    this.currencyCode3d = currencyCode3d;
  }

   /**
   * payment token
   * @return token
  **/
  @io.swagger.annotations.ApiModelProperty(value = "payment token")
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

   /**
   * the payer's reference for the payment
   * @return paymentReference
  **/
  @io.swagger.annotations.ApiModelProperty(value = "the payer's reference for the payment")
  public String getPaymentReference() {
    return paymentReference;
  }

  public void setPaymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
  }

   /**
   * custom data fields stored with the payment
   * @return customFields
  **/
  @io.swagger.annotations.ApiModelProperty(value = "custom data fields stored with the payment")
  public Map<String, String> getCustomFields() {
    return customFields;
  }

  public void setCustomFields(Map<String, String> customFields) {
    this.customFields = customFields;
  }

   /**
   * memo stored with the payment
   * @return comments
  **/
  @io.swagger.annotations.ApiModelProperty(value = "memo stored with the payment")
  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

   /**
   * fee applied to the payment
   * @return fee
  **/
  @io.swagger.annotations.ApiModelProperty(value = "fee applied to the payment")
  public Fee getFee() {
    return fee;
  }

  public void setFee(Fee fee) {
    this.fee = fee;
  }

   /**
   * customer the payment is recorded for
   * @return customer
  **/
  @io.swagger.annotations.ApiModelProperty(value = "customer the payment is recorded for")
  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

   /**
   * account the payment is funded from
   * @return fundingAccount
  **/
  @io.swagger.annotations.ApiModelProperty(value = "account the payment is funded from")
  public FundingAccount getFundingAccount() {
    return fundingAccount;
  }

  public void setFundingAccount(FundingAccount fundingAccount) {
    this.fundingAccount = fundingAccount;
  }

   /**
   * customer account the payment is made to
   * @return customerAccount
  **/
  @io.swagger.annotations.ApiModelProperty(value = "customer account the payment is made to")
  public CustomerAccount getCustomerAccount() {
    return customerAccount;
  }

  public void setCustomerAccount(CustomerAccount customerAccount) {
    this.customerAccount = customerAccount;
  }
}
