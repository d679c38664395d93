package com.solretix.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): target environment. */
public enum CardinalEnvironment {
    STAGING, PRODUCTION
}
