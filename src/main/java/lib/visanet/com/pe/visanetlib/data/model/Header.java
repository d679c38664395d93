/*
 * Serializable holder for three header values: a transaction UUID string, a millis count and a
 * transaction date as a Long. All three start null and use boxed types, so a caller must check for
 * null before unboxing.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import java.io.Serializable;

public class Header implements Serializable {
  private String ecoreTransactionUUID = null;
  private Integer millis = null;
  private Long ecoreTransactionDate = null;

  public Long getEcoreTransactionDate() {
    return this.ecoreTransactionDate;
  }

  public String getEcoreTransactionUUID() {
    return this.ecoreTransactionUUID;
  }

  public Integer getMillis() {
    return this.millis;
  }

  public void setEcoreTransactionDate(Long ecoreTransactionDate) {
    this.ecoreTransactionDate = ecoreTransactionDate;
  }

  public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
    this.ecoreTransactionUUID = ecoreTransactionUUID;
  }

  public void setMillis(Integer millis) {
    this.millis = millis;
  }
}
