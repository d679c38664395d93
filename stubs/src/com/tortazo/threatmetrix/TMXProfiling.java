package com.tortazo.threatmetrix;

/**
 * Stand-in for the ThreatMetrix SDK public API (device profiling), which is not served. There is
 * no profiling service here: every profiling completes at once as unavailable.
 */
public class TMXProfiling {

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        // Calls back before returning, unlike the real SDK.
        notifier.complete(new TMXProfilingHandle.Result(options.sessionID, TMXStatusCode.TMX_NetworkTimeout_Error));
        return new TMXProfilingHandle(options.sessionID);
    }
}
