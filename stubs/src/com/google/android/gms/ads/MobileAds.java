package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's MobileAds entry point (play-services-ads is not served): initialising
 * reaches no ad service; the banners ({@link AdView}) stay empty.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
