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
 * "swiped_card". Gson alone reads and writes the fields.
 */
public class RecordPaymentRequest {

  /** amount of the payment, above zero; for example 100.00 */
  @Expose
  @SerializedName("amount")
  private String amount = null;

  /** date of the payment, yyyy-MM-dd; for example 2026-12-01 */
  @Expose
  @SerializedName("payment_date")
  private String paymentDate = null;

  /** cash, swiped_card or scanned_check */
  @Expose
  @SerializedName("payment_method")
  private String paymentMethod = null;

  /**
   * current_balance, minimum_payment_due, past_payment_due, statement_balance or other
   */
  @Expose
  @SerializedName("payment_amount_type")
  private String paymentAmountType = null;

  /** one_time_payment */
  @Expose
  @SerializedName("payment_schedule_type")
  private String paymentScheduleType = null;

  /** three-letter currency code; for example USD */
  @Expose
  @SerializedName("currency_code3d")
  private String currencyCode3d = null;

  /** payment token */
  @Expose
  @SerializedName("token")
  private String token = null;

  /** the payer's reference for the payment */
  @Expose
  @SerializedName("payment_reference")
  private String paymentReference = null;

  /** custom data fields stored with the payment */
  @Expose
  @SerializedName("custom_fields")
  private Map<String, String> customFields = null;

  /** memo stored with the payment */
  @Expose
  @SerializedName("comments")
  private String comments = null;

  /** fee applied to the payment */
  @Expose
  @SerializedName("fee")
  private Fee fee = null;

  /** customer the payment is recorded for */
  @Expose
  @SerializedName("customer")
  private Customer customer = null;

  /** account the payment is funded from */
  @Expose
  @SerializedName("funding_account")
  private FundingAccount fundingAccount = null;

  /** customer account the payment is made to */
  @Expose
  @SerializedName("customer_account")
  private CustomerAccount customerAccount = null;
}
