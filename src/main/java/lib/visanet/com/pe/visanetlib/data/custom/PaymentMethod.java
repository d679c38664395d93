/*
 * Maps payment currency text to PEN or USD, with the same codes and matching rules as Currency.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum PaymentMethod {
    PEN("PEN"),
    USD("USD");

    private final String value;

    PaymentMethod(String value) {
        this.value = value;
    }

    /**
     * Trims and lowercases before comparing, so "Pen" gives PEN; null or unknown text returns
     * null.
     */
    public static PaymentMethod parse(String value) {
        if (value != null) {
            value = value.trim().toLowerCase();
            if (value.equals(PEN.toString().toLowerCase())) return PEN;
            if (value.equals(USD.toString().toLowerCase())) return USD;
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
