package com.solretix.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): outcome of a challenge. */
public enum CardinalActionCode {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
