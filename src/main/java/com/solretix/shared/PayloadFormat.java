package com.solretix.shared;

/**
 * Body format of a request to the issuer's ACS: JSON text (initJson) or a JOSE-encrypted
 * challenge request sent as raw bytes (initJose).
 */
public enum PayloadFormat {
    /**
     * ordinal() follows declaration order; add new formats after JOSE.
     */
    JSON,
    JOSE
}
