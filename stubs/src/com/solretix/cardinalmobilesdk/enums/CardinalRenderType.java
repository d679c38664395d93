package com.solretix.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): challenge render types. */
public enum CardinalRenderType {
    OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML
}
