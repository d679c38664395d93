package lib.visanet.com.pe.visanetlib.data.config;

/**
 * Error of a gateway call: code 0 for a transport failure, otherwise the HTTP status, with the raw
 * error body text (or the failure message) as message.
 */
public class VisaNetError {

    private final int code;
    private final String message;

    /**
     * Both fields are final and set only here, so an error cannot change after it is built.
     */
    public VisaNetError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
