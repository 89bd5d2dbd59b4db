package com.velmelix.auxiliary.paymentsapi.client.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A recorded payment: the fields of the request and those that the server assigns. The answer to
 * recording a payment carries only the assigned ones.
 */
public class PaymentResponseVO extends RecordPaymentRequest {

  @Expose
  @SerializedName("id")
  private String id = null;

  @Expose
  @SerializedName("url")
  private String url = null;

  @Expose
  @SerializedName("status")
  private String status = null;

  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber = null;

  @Expose
  @SerializedName("payment_entry_date")
  private String paymentEntryDate = null;

   /**
   * id the server gave the payment
   * @return id
  **/
  @io.swagger.annotations.ApiModelProperty(value = "id the server gave the payment")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

   /**
   * path of the recorded payment
   * @return url
  **/
  @io.swagger.annotations.ApiModelProperty(example = "/recordedpayments/1", value = "path of the recorded payment")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

   /**
   * processing, processed, returned, refunded or cancelled
   * @return status
  **/
  @io.swagger.annotations.ApiModelProperty(example = "processing", value = "processing, processed, returned, refunded or cancelled")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

   /**
   * confirmation number the server gave the payment
   * @return confirmationNumber
  **/
  @io.swagger.annotations.ApiModelProperty(value = "confirmation number the server gave the payment")
  public String getConfirmationNumber() {
    return confirmationNumber;
  }

  public void setConfirmationNumber(String confirmationNumber) {
    this.confirmationNumber = confirmationNumber;
  }

   /**
   * date the payment was recorded, yyyy-MM-dd
   * @return paymentEntryDate
  **/
  @io.swagger.annotations.ApiModelProperty(example = "2026-12-01", value = "date the payment was recorded, yyyy-MM-dd")
  public String getPaymentEntryDate() {
    return paymentEntryDate;
  }

  public void setPaymentEntryDate(String paymentEntryDate) {
    this.paymentEntryDate = paymentEntryDate;
  }
}
