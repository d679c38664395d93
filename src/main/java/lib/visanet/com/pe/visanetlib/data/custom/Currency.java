/*
 * Maps currency text to PEN or USD; toString gives back the stored code.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum Currency {
    PEN("PEN"),
    USD("USD");

    private final String value;

    Currency(String value) {
        this.value = value;
    }

    /**
     * Input and codes are both lowercased, so " usd " yields USD; null or any other text yields
     * null.
     */
    public static Currency parse(String value) {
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
