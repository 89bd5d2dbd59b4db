package com.velmelix.auxiliary.paymentsapi.client.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Fee;

/**
 * The answer of the fee calculator: the fee on the amount asked about.
 */
public class FeeEvaluateResponseVO {

  @Expose
  @SerializedName("fee")
  private Fee fee = null;

   /**
   * fee type and amount
   * @return fee
  **/
  @io.swagger.annotations.ApiModelProperty(value = "fee type and amount")
  public Fee getFee() {
    return fee;
  }
}
