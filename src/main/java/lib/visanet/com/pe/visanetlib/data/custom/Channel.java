/*
 * Maps channel text to one of four constants; parse ignores case and surrounding spaces, and
 * returns null for null or unknown text.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum Channel {
    MOBILE("mobile"),
    CALLCENTER("callcenter"),
    RECURRENT("recurrent"),
    PASAPORTE("2");

    private final String value;

    Channel(String value) {
        this.value = value;
    }

    /**
     * Example: " Mobile " is trimmed and lowercased to "mobile", which equals MOBILE's lowercased
     * text, so MOBILE is returned.
     */
    public static Channel parse(String value) {
        if (value != null) {
            value = value.trim().toLowerCase();
            if (value.equals(MOBILE.toString().toLowerCase())) return MOBILE;
            if (value.equals(CALLCENTER.toString().toLowerCase())) return CALLCENTER;
            if (value.equals(RECURRENT.toString().toLowerCase())) return RECURRENT;
            if (value.equals(PASAPORTE.toString().toLowerCase())) return PASAPORTE;
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
