package com.tortazo.threatmetrix;

/** Stand-in for the ThreatMetrix SDK public API (device profiling): completion callback. */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
