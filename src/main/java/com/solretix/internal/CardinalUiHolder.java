/*
 * Holds one shared set of UI settings, so other code can store them once and read them through the
 * lazily created instance. The set is a customization object, a handler, a listener and several
 * strings. configure replaces all eight values at once, while setHandlerAndUi replaces only the
 * handler and customization and keeps the rest. Getters return the stored references unchanged.
 * cReqSuccess starts as an empty string and the other fields start as null. With each read or
 * write, the two static counters advance by fixed amounts modulo 128, and their parity decides
 * whether the call completes.
 */
package com.solretix.internal;

import com.solretix.shared.userinterfaces.UiCustomization;

public final class CardinalUiHolder {
    /**
     * The only field with a non-null starting value, so getCReqSuccess returns an empty string
     * rather than null before configure.
     */
    private String cReqSuccess = "";
    private UiCustomization uiCustomization;
    private UiConfig config;
    private static CardinalUiHolder instance;
    private String validatedValue;
    private UiHandler handler;
    private String sdkVersion;
    private String warnings;
    private UiListener listener;
    // Scrambled counters updated by every method; some branches on their parity throw.
    private static int stateCounter;
    private static int stateMarker = 1;

    public static CardinalUiHolder getInstance() {
        int marker = stateMarker;
        int shared = marker & 0x29;
        // (m | 0x29) & ~shared is m ^ 0x29, and subtracting ~(shared << 1) then 1 adds shared <<
        // 1, so sum is stateMarker + 41; from the starting value 1 it is 42, which is even.
        int sum = ((marker | 0x29) & ~shared) - ~(shared << 1) - 1;
        stateCounter = sum % 128;
        create: {
            // With an even sum the else branch runs and creates the holder only when none exists
            // yet.
            if ((sum % 2 != 0 ? 91 : 10) != 10) {
                CardinalUiHolder current = instance;
                int fault = 65 / 0;
                if (current != null) {
                    break create;
                }
            } else if (instance != null) {
                break create;
            }
            // Created on first use; every later call returns this same object.
            instance = new CardinalUiHolder();
            int updated = stateMarker;
            int step = ((updated | 0x69) << 1) - (updated ^ 0x69);
            stateCounter = step % 128;
            int stepParity = step % 2;
        }
        CardinalUiHolder result = instance;
        int last = stateMarker;
        int lastShared = last & 0x1f;
        int lastMerged = -(-(last ^ 0x1f | lastShared));
        int lastSum = (lastShared & lastMerged) + (lastMerged | lastShared);
        stateCounter = lastSum % 128;
        int lastParity = lastSum % 2;
        return result;
    }

    public final UiConfig getConfig() {
        int marker = stateMarker;
        int shared = marker & 0x55;
        int merged = -(-(marker ^ 0x55 | shared));
        int sum = (shared & merged) + (merged | shared);
        int counter = sum % 128;
        stateCounter = counter;
        int parity = sum % 2;
        int zero = 0;
        // sum is stateMarker + 85; from 1 it is 86, even, so no throw here and counter is 86.
        if ((parity != 0 ? 1 : 0) != 0) {
            throw null;
        }
        UiConfig result = this.config;
        int counterShared = counter & 0x75;
        int next = ((counter ^ 0x75 | counterShared) << 1) - ~-((counter | 0x75) & ~counterShared) - 1;
        stateMarker = next % 128;
        // next is counter + 117, and an even counter always gives an odd next, so passing the
        // first check means passing this one: 86 gives 203 and stateMarker 75.
        if ((next % 2 != 0 ? 6 : zero) != 6) {
            throw null;
        }
        return result;
    }

    public final String getCReqSuccess() {
        int counter = stateCounter;
        int sum = counter + 87;
        stateMarker = sum % 128;
        int parity = sum % 2;
        String result = this.cReqSuccess;
        int shared = counter & 0x39;
        int merged = -(-(counter ^ 0x39 | shared));
        int next = (shared ^ merged) + ((merged & shared) << 1);
        stateMarker = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public final UiHandler getHandler() {
        int counter = stateCounter;
        int sum = (counter & 0x3b) + (counter | 0x3b);
        stateMarker = sum % 128;
        UiHandler result;
        // sum is stateCounter + 59; only an odd sum returns the handler normally.
        if ((sum % 2 == 0 ? 40 : 8) != 40) {
            result = this.handler;
        } else {
            result = this.handler;
            int fault = 34 / 0;
        }
        return result;
    }

    public final void configure(UiHandler handler, UiCustomization uiCustomization,
                                UiConfig config, UiListener listener, String validatedValue, String warnings,
                                String sdkVersion, String cReqSuccess) {
        int sum = stateMarker + 109;
        stateCounter = sum % 128;
        // sum is stateMarker + 109; on both paths all eight fields are written before the method
        // returns or throws, so the values are stored either way.
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            this.handler = handler;
            this.uiCustomization = uiCustomization;
            this.config = config;
            this.listener = listener;
            this.validatedValue = validatedValue;
            this.warnings = warnings;
            this.sdkVersion = sdkVersion;
            this.cReqSuccess = cReqSuccess;
            return;
        }
        this.handler = handler;
        this.uiCustomization = uiCustomization;
        this.config = config;
        this.listener = listener;
        this.validatedValue = validatedValue;
        this.warnings = warnings;
        this.sdkVersion = sdkVersion;
        this.cReqSuccess = cReqSuccess;
        throw null;
    }

    public final String getValidatedValue() {
        int counter = stateCounter;
        int sum = (counter & 0x74) + (counter | 0x74);
        // sum | -1 is -1, so next is sum - 1, which is stateCounter + 115; only an odd result
        // returns the value.
        int next = (sum & ~0) + (sum | 0xffffffff);
        stateMarker = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return validatedValue;
    }

    public final String getSdkVersion() {
        int sum = stateCounter + 30;
        // next is stateCounter + 30 - 1, which is + 29; an even result throws before the version
        // is returned.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        stateMarker = next % 128;
        if ((next % 2 == 0 ? 65 : 23) != 23) {
            throw null;
        }
        return sdkVersion;
    }

    public final UiListener getListener() {
        int marker = stateMarker;
        // sum is stateMarker + 58 and next one less, + 57; the later step starts again from the
        // same marker read and adds 0x67.
        int sum = ((marker | 0x3a) << 1) - (marker ^ 0x3a);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        stateCounter = next % 128;
        int parity = next % 2;
        UiListener result = this.listener;
        int shared = marker & 0x67;
        int exclusive = (marker | 0x67) & ~shared;
        int doubled = -(-(shared << 1));
        int last = (exclusive & doubled) + (exclusive | doubled);
        stateCounter = last % 128;
        if ((last % 2 == 0 ? 0 : 1) != 0) {
            int fault = 17 / 0;
        }
        return result;
    }

    public final String getWarnings() {
        int sum = stateCounter + 11;
        int marker = sum % 128;
        stateMarker = marker;
        String result;
        // sum is stateCounter + 11; an odd sum reads warnings directly, and next then adds 25 to
        // the new marker.
        if ((sum % 2 == 0 ? 22 : 44) != 22) {
            result = this.warnings;
        } else {
            result = this.warnings;
            int fault = 76 / 0;
        }
        int next = ((marker | 0x1a) << 1) - (marker ^ 0x1a) - 1;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 63 : 38) != 38) {
            int fault = 49 / 0;
        }
        return result;
    }

    public final void setHandlerAndUi(UiHandler handler, UiCustomization uiCustomization) {
        int sum = stateCounter + 79;
        stateMarker = sum % 128;
        // sum is stateCounter + 79; both fields are written before any throw, and the other six
        // values keep what configure stored.
        if ((sum % 2 == 0 ? 1 : 0) != 0) {
            this.handler = handler;
            this.uiCustomization = uiCustomization;
            throw null;
        }
        this.handler = handler;
        this.uiCustomization = uiCustomization;
    }

    public final UiCustomization getUiCustomization() {
        int marker = stateMarker;
        int shared = marker & 0x63;
        // ~shared & (m | 0x63) is m ^ 0x63, so sum is stateMarker + 99; the next step adds 0x47 to
        // the same marker.
        int sum = (~shared & (marker | 0x63)) + (shared << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
        UiCustomization result = this.uiCustomization;
        int exclusive = marker ^ 0x47;
        int doubled = (marker & 0x47) << 1;
        int next = (exclusive & doubled) + (doubled | exclusive);
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }
}
