package com.solretix.internal;

import android.content.Context;

/**
 * One 3-D Secure session of the Cardinal SDK, created by CardinalSdk.initialize: whether the SDK
 * is enabled for it and the context it runs in.
 */
public final class Session {
    public final boolean enabled;
    public final Context context;

    /**
     * Both fields are final, so a change of context or state needs a new Session.
     */
    public Session(boolean enabled, Context context) {
        this.enabled = enabled;
        this.context = context;
    }
}
