package lib.visanet.com.pe.visanetlib.data.model.temp;

/**
 * Currency conversion data
 */
public class CurrencyConversion {
    /**
     * Variable which define the amount for currency conversion
     */
    private double amount;
    /**
     * Variable which define the currency code
     */
    private String currencyCode;
    /**
     * Variable which define the currency code alphanumeric
     */
    private String currencyCodeAlpha;
    /**
     * Variable which define the eligibility code for currency conversion
     */
    private String eligibilityCode;
    /**
     * Variable which define the exchangeRate for currency conversion
     */
    private double exchangeRate;
    /**
     * Variable which define the exponent for currency conversion
     */
    private int exponent;
    /**
     * Variable which define the markup for currency conversion
     */
    private double markup;
    /**
     * Variable which define the rate date for currency conversion
     */
    private String rateDate;
    /**
     * Variable which define the rate source for currency conversion
     */
    private String rateSource;
    /**
     * Variable which define the rate time for currency conversion
     */
    private String rateTime;
    /**
     * Variable which define the signature String for currency conversion
     */
    private String signature;
    /**
     * Variable which define the status to currency conversion
     */
    private String status;
    /**
     * Variable which define the wholesale rate for currency conversion
     */
    private double wholeSaleRate;
    /**
     * Variable which define if the propety "accepted" for currency conversion has respond
     */
    private boolean accepted;
    /**
     * Method to obtain the amount value
     * @return currency conversion amount value
     */
    public double getAmount() {
        // A primitive double, so an amount never set reads as 0.0 rather than null; binary
        // floating point can also shift decimals slightly.
        return amount;
    }
    /**
     * Method to obtain the currency code
     * @return currency code value
     */
    public String getCurrencyCode() {
        return currencyCode;
    }
    /**
     * Method to obtain the currency code alphanumeric
     * @return currency code alphanumeric value
     */
    public String getCurrencyCodeAlpha() {
        return currencyCodeAlpha;
    }
    /**
     * Method to obtain the eligibility code
     * @return eligibility code value
     */
    public String getEligibilityCode() {
        return eligibilityCode;
    }
    /**
     * Method to obtain the exchange rate
     * @return exchange rate value
     */
    public double getExchangeRate() {
        return exchangeRate;
    }
    /**
     * Method to obtain the exponent value
     * @return exponent value
     */
    public int getExponent() {
        // Defaults to 0 when unset, which looks the same as a real exponent of zero.
        return exponent;
    }
    /**
     * Method to obtain the markup value
     * @return Markup value
     */
    public double getMarkup() {
        // Defaults to 0.0 when unset, so an absent markup looks the same as a zero markup.
        return markup;
    }
    /**
     * Method to obtain the rate date
     * @return rate date value
     */
    public String getRateDate() {
        return rateDate;
    }
    /**
     * Method to obtain the rate source
     * @return rate source value
     */
    public String getRateSource() {
        return rateSource;
    }
    /**
     * Method to obtain the rate time
     * @return rate time value
     */
    public String getRateTime() {
        return rateTime;
    }
    /**
     * Method to obtain the signature of this document
     * @return Signature's document value
     */
    public String getSignature() {
        return signature;
    }
    /**
     * Method to get the status value
     * @return status value
     */
    public String getStatus() {
        return status;
    }
    /**
     * Method to get the whole sale rate
     * @return Whole sale rate value
     */
    public double getWholeSaleRate() {
        return wholeSaleRate;
    }
    /**
     * Method to obtain the "accepted" from this document
     * @return accepted value
     */
    public boolean isAccepted() {
        // Defaults to false until set, so an unset value looks the same as a declined conversion.
        return accepted;
    }
    /**
     * Method to set the accepted value in this document
     * @param accepted Accepted value
     */
    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
    /**
     * Method to set the amount value in this document
     * @param amount Amount value
     */
    public void setAmount(double amount) {
        // No check on sign or range; negative or NaN values are stored as given.
        this.amount = amount;
    }
    /**
     * Method to set the currency code in this document
     * @param currencyCode Currency code value
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    /**
     * Method to set the currency code alphanumeric in this document
     * @param currencyCodeAlpha Currency code alphanumeric value
     */
    public void setCurrencyCodeAlpha(String currencyCodeAlpha) {
        this.currencyCodeAlpha = currencyCodeAlpha;
    }
    /**
     * Method to set the eligibility code in this document
     * @param eligibilityCode Eligibility code value
     */
    public void setEligibilityCode(String eligibilityCode) {
        this.eligibilityCode = eligibilityCode;
    }
    /**
     * Method to set the exchange rate in this document
     * @param exchangeRate Exchange rate value
     */
    public void setExchangeRate(double exchangeRate) {
        // No check is made for zero or negative rates, so any value given is stored unchanged.
        this.exchangeRate = exchangeRate;
    }
    /**
     * Method to set the exponent in this document
     * @param exponent Exponent value
     */
    public void setExponent(int exponent) {
        this.exponent = exponent;
    }
    /**
     * Method to set the markup rate in this document
     * @param markup Markup rate value
     */
    public void setMarkup(double markup) {
        this.markup = markup;
    }
    /**
     * Method to set the rate date in this document
     * @param rateDate Rate date value
     */
    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }
    /**
     * Method to set the rate source in this document
     * @param rateSource Rate source value
     */
    public void setRateSource(String rateSource) {
        this.rateSource = rateSource;
    }
    /**
     * Method to set the rate Time in this document
     * @param rateTime Rate time value
     */
    public void setRateTime(String rateTime) {
        this.rateTime = rateTime;
    }
    /**
     * Method to set the signature in this document
     * @param signature Signature document value
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
    /**
     * Method to set the status in this document
     * @param status Status value
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Method to set the whole sale rate value in this document
     * @param wholeSaleRate Whole sale rate value
     */
    public void setWholeSaleRate(double wholeSaleRate) {
        this.wholeSaleRate = wholeSaleRate;
    }
    /**
     * The signature is printed together with the other fields, so logging this string also writes
     * the signature to the log.
     */
    @Override
    public String toString() {
        // Field order here differs from declaration order, and every value, even numbers and
        // booleans, is wrapped in quotes, so the text cannot be parsed back by field type.
        return "CurrencyConversion{" +
                "amount = '" + amount + '\'' +
                ",markup = '" + markup + '\'' +
                ",signature = '" + signature  + '\'' +
                ",rateTime = '" + rateTime  + '\'' +
                ",eligibilityCode = '" + eligibilityCode + '\'' +
                ",accepted = '" + accepted + '\'' +
                ",wholeSaleRate = '" + wholeSaleRate + '\'' +
                ",rateDate = '" + rateDate + '\'' +
                ",rateSource = '" + rateSource + '\'' +
                ",exchangeRate = '" + exchangeRate + '\'' +
                ",currencyCode = '" + currencyCode + '\'' +
                ",currencyCodeAlpha = '" + currencyCodeAlpha + '\'' +
                ",exponent = '" + exponent + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
