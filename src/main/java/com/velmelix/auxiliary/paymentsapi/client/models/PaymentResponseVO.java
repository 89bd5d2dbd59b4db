package com.velmelix.auxiliary.paymentsapi.client.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A recorded payment: the fields of the request and those that the server assigns. The answer to
 * recording a payment carries only the assigned ones.
 */
public class PaymentResponseVO extends RecordPaymentRequest {

  /** id the server gave the payment */
  @Expose
  @SerializedName("id")
  private String id = null;

  /** path of the recorded payment; for example /recordedpayments/1 */
  @Expose
  @SerializedName("url")
  private String url = null;

  /** processing, processed, returned, refunded or cancelled */
  @Expose
  @SerializedName("status")
  private String status = null;

  /** confirmation number the server gave the payment */
  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber = null;

  /** date the payment was recorded, yyyy-MM-dd; for example 2026-12-01 */
  @Expose
  @SerializedName("payment_entry_date")
  private String paymentEntryDate = null;
}
