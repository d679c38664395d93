/*
 * Mutable bean for a currency conversion quote. It holds the amount, markup, wholesale and
 * exchange rates, two currency codes, an exponent, rate date, time and source as text, an
 * eligibility code, an accepted flag, a status and a signature. Each field has a getter and a
 * setter, and nothing is computed from the others, so exchangeRate, markup and amount are never
 * checked against each other. toString writes all fourteen fields.
 */
package lib.visanet.com.pe.visanetlib.data.model;

public class CurrencyConversion {
  /**
   * A double, so decimal amounts are held in binary floating point and a value such as 0.1 is not
   * exact.
   */
  private double amount;
  private double markup;
  private String signature;
  /**
   * The rate's time and date are kept as plain text in two separate fields and are never parsed
   * here.
   */
  private String rateTime;
  private String eligibilityCode;
  private boolean accepted;
  private double wholeSaleRate;
  private String rateDate;
  private String rateSource;
  private double exchangeRate;
  /**
   * currencyCode and currencyCodeAlpha are independent strings; nothing keeps them in step.
   */
  private String currencyCode;
  private String currencyCodeAlpha;
  /**
   * An int that stays 0 when never set; this class gives it no meaning of its own.
   */
  private int exponent;
  private String status;


  public double getAmount() {
    return amount;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getCurrencyCodeAlpha() {
    return currencyCodeAlpha;
  }

  public String getEligibilityCode() {
    return eligibilityCode;
  }

  public double getExchangeRate() {
    return exchangeRate;
  }

  public int getExponent() {
    return exponent;
  }

  public double getMarkup() {
    return markup;
  }

  public String getRateDate() {
    return rateDate;
  }

  public String getRateSource() {
    return rateSource;
  }

  public String getRateTime() {
    return rateTime;
  }

  public String getSignature() {
    return signature;
  }

  public String getStatus() {
    return status;
  }

  public double getWholeSaleRate() {
    return wholeSaleRate;
  }

  /**
   * Defaults to false when the setter was never called.
   */
  public boolean isAccepted() {
    return accepted;
  }

  public void setAccepted(boolean accepted) {
    this.accepted = accepted;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setCurrencyCodeAlpha(String currencyCodeAlpha) {
    this.currencyCodeAlpha = currencyCodeAlpha;
  }

  public void setEligibilityCode(String eligibilityCode) {
    this.eligibilityCode = eligibilityCode;
  }

  public void setExchangeRate(double exchangeRate) {
    this.exchangeRate = exchangeRate;
  }

  public void setExponent(int exponent) {
    this.exponent = exponent;
  }

  public void setMarkup(double markup) {
    this.markup = markup;
  }

  public void setRateDate(String rateDate) {
    this.rateDate = rateDate;
  }

  public void setRateSource(String rateSource) {
    this.rateSource = rateSource;
  }

  public void setRateTime(String rateTime) {
    this.rateTime = rateTime;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setWholeSaleRate(double wholeSaleRate) {
    this.wholeSaleRate = wholeSaleRate;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    builder.append("CurrencyConversion{");
    // Every value, numbers and the boolean included, is wrapped in single quotes, giving output
    // like amount = '12.5',accepted = 'false'. Doubles appear in Double.toString form.
    builder.append("amount" + " = '" + amount + "'" + ",");
    builder.append("markup" + " = '" + markup + "'" + ",");
    builder.append("signature" + " = '" + signature + "'" + ",");
    builder.append("rateTime" + " = '" + rateTime + "'" + ",");
    builder.append("eligibilityCode" + " = '" + eligibilityCode + "'" + ",");
    builder.append("accepted" + " = '" + accepted + "'" + ",");
    builder.append("wholeSaleRate" + " = '" + wholeSaleRate + "'" + ",");
    builder.append("rateDate" + " = '" + rateDate + "'" + ",");
    builder.append("rateSource" + " = '" + rateSource + "'" + ",");
    builder.append("exchangeRate" + " = '" + exchangeRate + "'" + ",");
    builder.append("currencyCode" + " = '" + currencyCode + "'" + ",");
    builder.append("currencyCodeAlpha" + " = '" + currencyCodeAlpha + "'" + ",");
    builder.append("exponent" + " = '" + exponent + "'" + ",");
    builder.append("status" + " = '" + status + "'" + "}");
    return builder.toString();
  }
}
