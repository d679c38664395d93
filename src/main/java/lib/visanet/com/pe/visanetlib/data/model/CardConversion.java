/*
 * Holds two string pieces of a card, the bin number and the last four digits, with plain accessors
 * and a toString that prints both.
 */
package lib.visanet.com.pe.visanetlib.data.model;

public class CardConversion {
  private String binNumber;
  private String last4Digits;

  public String getBinNumber() {
    return binNumber;
  }

  public String getLast4Digits() {
    return last4Digits;
  }

  public void setBinNumber(String binNumber) {
    this.binNumber = binNumber;
  }

  public void setLast4Digits(String last4Digits) {
    this.last4Digits = last4Digits;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    // A null field prints as the word null inside the quotes, for example binNumber = 'null'.
    builder.append("CardConversion{");
    builder.append("binNumber" + " = '" + binNumber + "'" + ",");
    builder.append("last4Digits" + " = '" + last4Digits + "'" + "}");
    return builder.toString();
  }
}
