package com.tortazo.threatmetrix;

/** Stand-in for the ThreatMetrix SDK public API (device profiling): options of one profiling. */
public class TMXProfilingOptions {

    String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }
}
