/*
 * Mutable bean holding a stored card record: token, card number as text, alias, brand, expiry,
 * installment and CVV2 flags, and a creation timestamp. Fields are set one by one through setters
 * and read through getters. Nothing validates or links them, so any combination is allowed,
 * including all defaults. toString renders every field on one line.
 */
package lib.visanet.com.pe.visanetlib.data.model;

public class CardRetrieve {

  private String alias;
  /**
   * Held as an int, so leading zeros are not kept; a bin written as 012345 reads back as 12345.
   */
  private int bin;
  private String brand;
  private String cardNumber;
  /**
   * A long with no unit fixed by this class; it stays 0 when never set.
   */
  private long creationDate;
  private String cvv;
  private int expirationMonth;
  private int expirationYear;
  private boolean hasInstallments;
  /**
   * Also an int, so last four digits 0042 are stored and printed as 42, and a caller needing four
   * characters must pad.
   */
  private int lastFourDigits;
  private boolean requestCVV2;
  private String tokenId;

  public String getAlias() {
    return alias;
  }

  public int getBin() {
    return bin;
  }

  public String getBrand() {
    return brand;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public long getCreationDate() {
    return creationDate;
  }

  public String getCvv() {
    return cvv;
  }

  public int getExpirationMonth() {
    return expirationMonth;
  }

  public int getExpirationYear() {
    return expirationYear;
  }

  public int getLastFourDigits() {
    return lastFourDigits;
  }

  public String getTokenId() {
    return tokenId;
  }

  /**
   * The is-prefix plus the field name means bean introspection sees a boolean property called
   * hasInstallments.
   */
  public boolean isHasInstallments() {
    return hasInstallments;
  }

  public boolean isRequestCVV2() {
    return requestCVV2;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setBin(int bin) {
    this.bin = bin;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCreationDate(long creationDate) {
    this.creationDate = creationDate;
  }

  public void setCvv(String cvv) {
    this.cvv = cvv;
  }

  public void setExpirationMonth(int expirationMonth) {
    this.expirationMonth = expirationMonth;
  }

  public void setExpirationYear(int expirationYear) {
    this.expirationYear = expirationYear;
  }

  public void setHasInstallments(boolean hasInstallments) {
    this.hasInstallments = hasInstallments;
  }

  public void setLastFourDigits(int lastFourDigits) {
    this.lastFourDigits = lastFourDigits;
  }

  public void setRequestCVV2(boolean requestCVV2) {
    this.requestCVV2 = requestCVV2;
  }

  public void setTokenId(String tokenId) {
    this.tokenId = tokenId;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    builder.append("CardRetrieve{");
    // String fields are wrapped in single quotes and numbers and booleans are not, so a null alias
    // prints as alias='null' while an unset bin prints as bin=0.
    builder.append("tokenId" + "='" + tokenId + "'" + ", ");
    builder.append("cardNumber" + "='" + cardNumber + "'" + ", ");
    builder.append("alias" + "='" + alias + "'" + ", ");
    builder.append("brand" + "='" + brand + "'" + ", ");
    builder.append("bin" + "=" + bin + ", ");
    builder.append("lastFourDigits" + "=" + lastFourDigits + ", ");
    builder.append("expirationMonth" + "=" + expirationMonth + ", ");
    builder.append("expirationYear" + "=" + expirationYear + ", ");
    builder.append("hasInstallments" + "=" + hasInstallments + ", ");
    builder.append("requestCVV2" + "=" + requestCVV2 + ", ");
    builder.append("creationDate" + "=" + creationDate + ", ");
    builder.append("cvv" + "='" + cvv + "'" + "}");
    return builder.toString();
  }
}
