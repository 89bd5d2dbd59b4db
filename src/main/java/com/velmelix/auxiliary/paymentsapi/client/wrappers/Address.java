/*
 * Holds a postal address as seven strings, mapped to "address_..." JSON keys, with an empty
 * constructor and one that sets every field. fromJson and toJson each build a fresh Gson and
 * rethrow any failure as VelmelixApiException with the cause, status 0 and null extras. Because
 * the class extends Base, plain Gson also reads and writes Base's invocation and status fields
 * alongside the address fields.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;

public class Address extends Base  {

  @Expose
  @SerializedName("address_line1")
  private String addressLine1;

  public String getAddressLine1() {
    return addressLine1;
  }

  public void setAddressLine1(String value) {
    addressLine1 = value;
  }

  @Expose
  @SerializedName("address_line2")
  private String addressLine2;

  public String getAddressLine2() {
    return addressLine2;
  }

  public void setAddressLine2(String value) {
    addressLine2 = value;
  }

  @Expose
  @SerializedName("address_city")
  private String addressCity;

  public String getAddressCity() {
    return addressCity;
  }

  public void setAddressCity(String value) {
    addressCity = value;
  }

  @Expose
  @SerializedName("address_state")
  private String addressState;

  public String getAddressState() {
    return addressState;
  }

  public void setAddressState(String value) {
    addressState = value;
  }

  @Expose
  @SerializedName("address_country")
  private String addressCountry;
  public String getAddressCountry() {
    return addressCountry;
  }
  public void setAddressCountry(String value) {
    addressCountry = value;
  }

  @Expose
  @SerializedName("address_zip1")
  private String addressZip1;

  public String getAddressZip1() {
    return addressZip1;
  }

  public void setAddressZip1(String value) {
    addressZip1 = value;
  }

  @Expose
  @SerializedName("address_zip2")
  private String addressZip2;

  public String getAddressZip2() {
    return addressZip2;
  }

  public void setAddressZip2(String value) {
    addressZip2 = value;
  }

  /**
   * Leaves every field null. Gson can use this constructor when it builds an Address from JSON.
   */
  public Address() {
  }

  public Address(String addressLine1, String addressLine2, String addressCity, String addressState, String addressCountry,
                 String addressZip1, String addressZip2) {

    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressCity = addressCity;
    this.addressState = addressState;
    this.addressCountry = addressCountry;
    this.addressZip1 = addressZip1;
    this.addressZip2 = addressZip2;
  }

  /**
   * A null input gives null. Unparsable text or a type mismatch becomes VelmelixApiException
   * wrapping the Gson exception.
   */
  public static Address fromJson(String json) throws VelmelixApiException {
    try {
      Gson gson = new Gson();
      return gson.fromJson(json, new TypeToken<Address>(){}.getType());
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Address object from Json String.", e, 0, null, null);
    }
  }

  /**
   * The output also carries Base's fields, so status_code appears as 0 even when it was never set.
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
