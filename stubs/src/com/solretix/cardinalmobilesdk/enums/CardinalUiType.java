package com.solretix.cardinalmobilesdk.enums;

/**
 * Stands in for the Cardinal Mobile SDK's CardinalUiType, which no registry serves: which kinds of
 * challenge screens (native, HTML or both) the SDK may show.
 */
public enum CardinalUiType {
    NATIVE,
    HTML,
    BOTH
}
