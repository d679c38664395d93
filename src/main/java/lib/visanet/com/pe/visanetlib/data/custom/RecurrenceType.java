/*
 * Maps recurrence type text to FIXED, FIXED_INITIAL, VARIABLE or VARIABLE_INITIAL; the codes are
 * stored lowercase with no separator.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum RecurrenceType {
    FIXED("fixed"),
    FIXED_INITIAL("fixedinitial"),
    VARIABLE("variable"),
    VARIABLE_INITIAL("variableinitial");

    private final String value;

    RecurrenceType(String value) {
        this.value = value;
    }

    /**
     * Because input is lowercased, camel-case "fixedInitial" matches "fixedinitial" and gives
     * FIXED_INITIAL; "fixed_initial" with an underscore matches nothing and returns null.
     */
    public static RecurrenceType parse(String value) {
        if (value != null) {
            value = value.trim().toLowerCase();
            if (value.equals(FIXED.toString().toLowerCase())) return FIXED;
            if (value.equals(FIXED_INITIAL.toString().toLowerCase())) return FIXED_INITIAL;
            if (value.equals(VARIABLE.toString().toLowerCase())) return VARIABLE;
            if (value.equals(VARIABLE_INITIAL.toString().toLowerCase())) return VARIABLE_INITIAL;
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
