package com.solretix.internal;

import android.content.Context;

import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;

/**
 * Core of the Cardinal 3-D Secure SDK behind CardinalSdk: holds the configuration, the
 * application context and the current session until release() drops them.
 */
public final class SdkCore {
    private Context context;
    private CardinalConfigurationParameters parameters;
    private Session session;
    private boolean enabled;

    /**
     * Leaves enabled and the session as they are.
     */
    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    /** Keeps the application context and whether the SDK is enabled for it. */
    public void prepare(Context applicationContext, boolean enabled) {
        // Replaces any context set by configure; whichever of the two runs last wins.
        this.context = applicationContext;
        this.enabled = enabled;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Drops context, parameters and session but not enabled, which stays until the next prepare.
     */
    public void release() {
        context = null;
        parameters = null;
        session = null;
    }
}
