/*
 * Holds one page of payment query results as Gson maps it to and from JSON: the payment entries, a
 * total count, a has-more flag, a follow-up URL and from/to indexes. Each field's @SerializedName
 * ties a snake_case JSON key such as "total_results_count" to the camelCase field. Every field has
 * a fluent setter that returns this for chaining, next to a plain getter and setter. equals,
 * hashCode and toString all use the same six fields. The nested enum holds the has-more flag, and
 * its adapter turns the JSON text "true" or "false" into a constant.
 */
package com.velmelix.auxiliary.paymentsapi.client.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentsResponseVO   {
  
  /**
   * Stays null until list, setList or addListItem gives it a value, or Gson fills it from the
   * "list" key.
   */
  @Expose
  @SerializedName("list")
  private List<GetPaymentResponseVO> list = null;

  /**
   * The count is kept as text, so "10" is never parsed into a number here.
   */
  @Expose
  @SerializedName("total_results_count")
  private String totalResultsCount = null;
  /**
   * true if there are more results or pages
   */
  @JsonAdapter(HasMoreResultsEnum.Adapter.class)
  public enum HasMoreResultsEnum {
    TRUE("true"),
    FALSE("false");

    private String value;

    HasMoreResultsEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive: "true" gives TRUE, while "TRUE" or "yes" give null
     * instead of throwing. An unknown flag therefore leaves the field null.
     */
    public static HasMoreResultsEnum fromValue(String text) {
      for (HasMoreResultsEnum b : HasMoreResultsEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<HasMoreResultsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final HasMoreResultsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public HasMoreResultsEnum read(final JsonReader jsonReader) throws IOException {
        // nextString reads a quoted string or a number token, so the flag is expected as the text
        // "true" or "false". Any other text maps to null through fromValue.
        String value =  jsonReader.nextString();
        return HasMoreResultsEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @Expose
  @SerializedName("has_more_results")
  private HasMoreResultsEnum hasMoreResults = null;

  @Expose
  @SerializedName("url")
  private String url = null;

  @Expose
  @SerializedName("from_index")
  private String fromIndex = null;

  @Expose
  @SerializedName("to_index")
  private String toIndex = null;

  /**
   * Stores the caller's list reference as given, so later changes to that list show up here.
   */
  public PaymentsResponseVO list(List<GetPaymentResponseVO> list) {
    this.list = list;
    return this;
  }

  /**
   * Creates an ArrayList only when no list is held yet. Otherwise it appends to whatever list is
   * held, so a list passed to list or setList must accept add.
   */
  public PaymentsResponseVO addListItem(GetPaymentResponseVO listItem) {
    if (this.list == null) {
      this.list = new ArrayList<>();
    }
    this.list.add(listItem);
    return this;
  }

   /**
   * Get list
   * @return list
  **/
  @io.swagger.annotations.ApiModelProperty(value = "")
  public List<GetPaymentResponseVO> getList() {
    return list;
  }

  public void setList(List<GetPaymentResponseVO> list) {
    this.list = list;
  }

  public PaymentsResponseVO totalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
    return this;
  }

   /**
   * total number of payments available with matching criteria
   * @return totalResultsCount
  **/
  @io.swagger.annotations.ApiModelProperty(example = "10", value = "total number of payments available with matching criteria")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  public void setTotalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
  }

  public PaymentsResponseVO hasMoreResults(HasMoreResultsEnum hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
    return this;
  }

   /**
   * true if there are more results or pages
   * @return hasMoreResults
  **/
  @io.swagger.annotations.ApiModelProperty(value = "true if there are more results or pages")
  public HasMoreResultsEnum getHasMoreResults() {
    return hasMoreResults;
  }

  public void setHasMoreResults(HasMoreResultsEnum hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  public PaymentsResponseVO url(String url) {
    this.url = url;
    return this;
  }

   /**
   * This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.
   * @return url
  **/
  @io.swagger.annotations.ApiModelProperty(example = "/recordedpayments?query_id=cakbhjaksgasdv6uiv6", value = "This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public PaymentsResponseVO fromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
    return this;
  }

   /**
   * The id of the object before which the previous set of objects are to be retrieved.
   * @return fromIndex
  **/
  @io.swagger.annotations.ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
  public String getFromIndex() {
    return fromIndex;
  }

  public void setFromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
  }

  public PaymentsResponseVO toIndex(String toIndex) {
    this.toIndex = toIndex;
    return this;
  }

   /**
   * The id of the object after which the next set of objects are to be retrieved.
   * @return toIndex
  **/
  @io.swagger.annotations.ApiModelProperty(example = "10", value = "The id of the object after which the next set of objects are to be retrieved.")
  public String getToIndex() {
    return toIndex;
  }

  public void setToIndex(String toIndex) {
    this.toIndex = toIndex;
  }


  /**
   * The exact class must match, so a subclass instance never equals this one. All six fields are
   * compared with Objects.equals, so two null fields count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PaymentsResponseVO paymentsResponseVO = (PaymentsResponseVO) o;
    return Objects.equals(this.list, paymentsResponseVO.list) &&
        Objects.equals(this.totalResultsCount, paymentsResponseVO.totalResultsCount) &&
        Objects.equals(this.hasMoreResults, paymentsResponseVO.hasMoreResults) &&
        Objects.equals(this.url, paymentsResponseVO.url) &&
        Objects.equals(this.fromIndex, paymentsResponseVO.fromIndex) &&
        Objects.equals(this.toIndex, paymentsResponseVO.toIndex);
  }

  /**
   * Hashes the same six fields that equals compares, so equal objects give equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(list, totalResultsCount, hasMoreResults, url, fromIndex, toIndex);
  }


  /**
   * Prints each field on its own line, with nested values indented by toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PaymentsResponseVO {\n");
    
    sb.append("    list: ").append(toIndentedString(list)).append("\n");
    sb.append("    totalResultsCount: ").append(toIndentedString(totalResultsCount)).append("\n");
    sb.append("    hasMoreResults: ").append(toIndentedString(hasMoreResults)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    fromIndex: ").append(toIndentedString(fromIndex)).append("\n");
    sb.append("    toIndex: ").append(toIndentedString(toIndex)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b", so a nested object's later lines sit under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
