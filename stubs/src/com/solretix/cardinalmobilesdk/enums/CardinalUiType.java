package com.solretix.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): challenge UI kind. */
public enum CardinalUiType {
    NATIVE, HTML, BOTH
}
