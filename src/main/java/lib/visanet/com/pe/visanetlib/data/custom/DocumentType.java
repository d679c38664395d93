/*
 * Maps a document type code to a constant; unlike the sibling enums, unknown non-null text maps to
 * DEFAULT instead of null.
 */
package lib.visanet.com.pe.visanetlib.data.custom;

public enum DocumentType {
    DNI("0"),
    CARNET_EXTRANJERIA("1"),
    PASAPORTE("2"),

    DEFAULT("invalido");

    private final String value;

    DocumentType(String value) {
        this.value = value;
    }

    /**
     * Example: "1" gives CARNET_EXTRANJERIA, "3" gives DEFAULT, and only a null argument returns
     * null.
     */
    public static DocumentType parse(String value) {
        if (value != null) {
            value = value.trim().toLowerCase();
            if (value.equals(DNI.toString().toLowerCase())) return DNI;
            if (value.equals(CARNET_EXTRANJERIA.toString().toLowerCase())) return CARNET_EXTRANJERIA;
            if (value.equals(PASAPORTE.toString().toLowerCase())) return PASAPORTE;
            return DEFAULT;
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
