package com.solretix.emvco.utils;

/**
 * Stands in for the Cardinal Mobile SDK's EMVCoError (3-D Secure error: code and description),
 * which is not served by any registry; holds only what the app's code builds and reads.
 */
public class EMVCoError {
    private final int errorCode;
    private final String errorDescription;

    public EMVCoError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
