/*
 * Mutable bean describing the card used in a transaction: either a token id, or a card number with
 * CVV2 and expiry, plus an alias and two boolean flags. Alias access has two names,
 * getAlias/setAlias and getCardAliasName/setCardAliasName, and both pairs read and write the
 * single cardAliasName field. toString lists every field.
 */
package lib.visanet.com.pe.visanetlib.data.model;

public class CardTransaction {
  private String cardAliasName;
  private String cardNumber;
  private String cvv2;
  private boolean encrypted;
  /**
   * Boxed Integer, unlike the int fields in CardRetrieve, so an unset month or year stays null
   * instead of becoming 0.
   */
  private Integer expirationMonth;
  private Integer expirationYear;
  private String tokenId;
  private boolean verify;

  /**
   * Returns the same value as getCardAliasName; there is no separate alias field.
   */
  public String getAlias() {
    return cardAliasName;
  }

  public String getCardAliasName() {
    return cardAliasName;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public String getCvv2() {
    return cvv2;
  }

  public Integer getExpirationMonth() {
    return expirationMonth;
  }

  public Integer getExpirationYear() {
    return expirationYear;
  }

  public String getTokenId() {
    return tokenId;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public boolean isVerify() {
    return verify;
  }

  /**
   * Overwrites cardAliasName, so whichever of the two alias setters runs last wins.
   */
  public void setAlias(String alias) {
    this.cardAliasName = alias;
  }

  public void setCardAliasName(String cardAliasName) {
    this.cardAliasName = cardAliasName;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCvv2(String cvv2) {
    this.cvv2 = cvv2;
  }

  public void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
  }

  public void setExpirationMonth(Integer expirationMonth) {
    this.expirationMonth = expirationMonth;
  }

  public void setExpirationYear(Integer expirationYear) {
    this.expirationYear = expirationYear;
  }

  public void setTokenId(String tokenId) {
    this.tokenId = tokenId;
  }

  public void setVerify(boolean verify) {
    this.verify = verify;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    builder.append("CardTransaction{");
    builder.append("tokenId" + "='" + tokenId + "'" + ", ");
    builder.append("cardNumber" + "='" + cardNumber + "'" + ", ");
    builder.append("cvv2" + "='" + cvv2 + "'" + ", ");
    // A null expiry field prints as expirationMonth=null, without quotes.
    builder.append("expirationMonth" + "=" + expirationMonth + ", ");
    builder.append("expirationYear" + "=" + expirationYear + ", ");
    builder.append("verify" + "=" + verify + ", ");
    builder.append("cardAliasName" + "='" + cardAliasName + "'" + ", ");
    builder.append("encrypted" + "=" + encrypted + "}");
    return builder.toString();
  }
}
