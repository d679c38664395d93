/*
 * Maps recurrence frequency text to one of four periods; toString returns the lowercase code, so
 * parse of any constant's toString gives that constant back.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum RecurrenceFrequency {
    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    BIANNUAL("biannual"),
    ANNUAL("annual");

    private final String value;

    RecurrenceFrequency(String value) {
        this.value = value;
    }

    /**
     * Example: "Quarterly" becomes "quarterly" and returns QUARTERLY; an unlisted period such as
     * "weekly", or a null argument, returns null.
     */
    public static RecurrenceFrequency parse(String value) {
        if (value != null) {
            value = value.trim().toLowerCase();
            if (value.equals(MONTHLY.toString().toLowerCase())) return MONTHLY;
            if (value.equals(QUARTERLY.toString().toLowerCase())) return QUARTERLY;
            if (value.equals(BIANNUAL.toString().toLowerCase())) return BIANNUAL;
            if (value.equals(ANNUAL.toString().toLowerCase())) return ANNUAL;
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
