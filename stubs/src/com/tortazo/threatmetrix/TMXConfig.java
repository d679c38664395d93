package com.tortazo.threatmetrix;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/** Stand-in for the ThreatMetrix SDK public API (device profiling): configuration, only kept. */
public class TMXConfig {

    private String orgId;
    private String fpServer;

    /**
     * These four setters ignore their arguments, unlike ThreatMetrix's, which apply them to
     * profiling.
     */
    public TMXConfig disableOption(long option) { return this; }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) { return this; }

    public TMXConfig setRegisterForLocationServices(boolean register) { return this; }

    public TMXConfig setContext(Context context) { return this; }

    public TMXConfig setOrgId(String orgId) { this.orgId = orgId; return this; }

    public TMXConfig setFPServer(String fpServer) { this.fpServer = fpServer; return this; }
}
