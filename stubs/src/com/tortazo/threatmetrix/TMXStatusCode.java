package com.tortazo.threatmetrix;

/** Stand-in for the ThreatMetrix SDK public API (device profiling): result status. */
public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NetworkTimeout_Error("Profiling service unavailable");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
