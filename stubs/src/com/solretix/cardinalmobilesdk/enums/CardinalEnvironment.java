package com.solretix.cardinalmobilesdk.enums;

/**
 * Stands in for the Cardinal Mobile SDK's CardinalEnvironment, which no registry serves: the
 * Cardinal environment a payment authenticates against.
 */
public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
