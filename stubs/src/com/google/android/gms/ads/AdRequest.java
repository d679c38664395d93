package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (play-services-ads is not served): carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds the empty request the screens hand to {@link AdView#loadAd}. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
