/*
 * Keeps one process-wide pair of a CardinalSdk object and an SdkCore. getInstance creates the pair
 * together under the class lock, and reset clears both. initialize passes the context and
 * configuration parameters to the core, then builds a Session that this object and the core both
 * hold. setup instead hands the core the application context through prepare. The static core is
 * null until getInstance runs, so it must be called before initialize, setup or reset. Each method
 * also steps the two counters by a fixed amount modulo 128.
 */
package com.solretix.internal;

import android.content.Context;

import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;

public final class CardinalSdk {

    // Scrambled counters updated by every method; some branches on their parity throw.
    private static int stateCounter;
    /**
     * Created and cleared together with instance; getCore returns it as it stands, so it is null
     * before the first getInstance and after reset.
     */
    private static SdkCore core;
    private static int stateMarker = 1;
    private static CardinalSdk instance;
    /**
     * Set only by createSession; getSession returns null until initialize has run.
     */
    private Session session;

    public static SdkCore getCore() {
        int counter = stateCounter;
        int shared = counter & 0x49;
        // (c ^ k | c & k) is c | k and ~-x is x - 1, so sum reduces to stateCounter + 0x49; from 0
        // it gives 73, which becomes stateMarker.
        int sum = ((counter ^ 0x49 | shared) << 1) - ~-((counter | 0x49) & ~shared) - 1;
        int marker = sum % 128;
        stateMarker = marker;
        int parity = sum % 2;
        SdkCore result = core;
        int exclusive = marker & ~0x4f | ~marker & 0x4f;
        int doubled = -(-((marker & 0x4f) << 1));
        int next = (exclusive & doubled) + (doubled | exclusive);
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public static CardinalSdk getInstance() {
        synchronized (CardinalSdk.class) {
            int sum = stateCounter + 80;
            // sum | -1 is -1, so start is sum - 1, which is stateCounter + 79.
            int start = ((sum | 0xffffffff) << 1) - ~sum;
            stateMarker = start % 128;
            int startParity = start % 2;
            // The instance and core are built inside the class lock, so concurrent first calls
            // share one pair.
            if (instance == null) {
                instance = new CardinalSdk();
                core = new SdkCore();
                int marker = stateMarker;
                int mixed = (marker & 0x3a) + (marker | 0x3a) + 0 - 1;
                stateCounter = mixed % 128;
                int mixedParity = mixed % 2;
            }
            CardinalSdk result = instance;
            int counter = stateCounter;
            int exclusive = counter & ~0x35 | ~counter & 0x35;
            int doubled = -(-((counter & 0x35) << 1));
            int next = (exclusive ^ doubled) + ((doubled & exclusive) << 1);
            stateMarker = next % 128;
            int nextParity = next % 2;
            return result;
        }
    }

    public static void reset() {
        int marker = stateMarker;
        int shared = marker & 0x47;
        int exclusive = (marker | 0x47) & ~shared;
        int doubled = shared << 1;
        int sum = (exclusive & doubled) + (exclusive | doubled);
        stateCounter = sum % 128;
        int parity = sum % 2;
        int zero = 0;
        releaseCore: {
            if ((parity != 0 ? 0 : 1) != 1) {
                SdkCore current = core;
                int fault = 32 / 0;
                if ((current == null ? 1 : zero) != 0) {
                    break releaseCore;
                }
            } else if ((core != null ? 90 : 93) != 90) {
                break releaseCore;
            }
            // Only the even-parity path reaches release, and it does so only when core is
            // non-null.
            core.release();
            int counter = stateCounter;
            int left = (counter ^ 7 | counter & 7) << 1;
            int right = -(~counter & 7 | counter & ~7);
            int next = ((left | right) << 1) - (right ^ left);
            stateMarker = next % 128;
            int nextParity = next % 2;
        }
        // Cleared even when core was null or release was skipped, so the next getInstance builds a
        // fresh pair.
        core = null;
        instance = null;
        int counter = stateCounter;
        int step = (counter ^ 0x4a) + ((counter & 0x4a) << 1);
        int last = ((step | 0xffffffff) << 1) - ~step;
        stateMarker = last % 128;
        int lastParity = last % 2;
    }

    public final void initialize(Context context, CardinalConfigurationParameters configurationParameters, boolean enabled) {
        int counter = stateCounter;
        int sum = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
        stateMarker = sum % 128;
        // sum is stateCounter + 91; both paths configure the core and create the session before
        // parity decides whether the call returns.
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            core.configure(context, configurationParameters);
            createSession(enabled, context);
            throw null;
        }
        // The core is configured before createSession, which hands the new session to the core;
        // core must already exist from getInstance.
        core.configure(context, configurationParameters);
        createSession(enabled, context);
    }

    public static void setup(Context context, boolean enabled) {
        int counter = stateCounter;
        int shared = counter & 0x7b;
        int sum = shared - ~-(-(counter ^ 0x7b | shared)) - 1;
        stateMarker = sum % 128;
        int parity = sum % 2;
        // Fails on null unless an earlier getInstance has created core.
        core.prepare(context.getApplicationContext(), enabled);
        int current = stateCounter;
        int left = (current | 0x77) << 1;
        int right = -(~current & 0x77 | current & ~0x77);
        int next = ((left | right) << 1) - (right ^ left);
        stateMarker = next % 128;
        // next is stateCounter + 119; an even result throws and an odd one returns.
        if ((next % 2 == 0 ? 13 : 16) != 16) {
            throw null;
        }
    }

    public final Session getSession() {
        int marker = stateMarker;
        int shared = marker & 0x57;
        int merged = -(-(marker ^ 0x57 | shared));
        int sum = (shared & merged) + (shared | merged);
        stateCounter = sum % 128;
        int parity = sum % 2;
        Session result = this.session;
        int next = ((marker | 0x77) << 1) - (marker ^ 0x77);
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    private void createSession(boolean enabled, Context context) {
        // The same Session is stored here and passed to the core, so both refer to one object; a
        // second call replaces it in both places.
        Session created = session = new Session(enabled, context);
        core.setSession(created);
        int counter = stateCounter;
        int shared = counter & 0x7d;
        int merged = -(-(counter ^ 0x7d | shared));
        int sum = ((shared | merged) << 1) - (merged ^ shared);
        stateMarker = sum % 128;
        int parity = sum % 2;
    }
}
