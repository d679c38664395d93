package com.centinel.ecar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.gms.ads.AdView;

/**
 * View binding of the MTC merchandise register page (layout/ad_web_view, shared by the web screens): the
 * drawer root and the views the screen reads; a missing one throws on inflating.
 */
public final class ActivityMtcMercanciasBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final AdView adView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;

    private ActivityMtcMercanciasBinding(@NonNull View root) {
        // The root of ad_web_view must be a DrawerLayout, or this cast throws ClassCastException.
        rootView = (DrawerLayout) root;
        // requireViewById throws IllegalArgumentException when the id is not under root, so a
        // missing view fails here, not on first use.
        adView = ViewCompat.requireViewById(root, R.id.adView);
        toolbar = ViewCompat.requireViewById(root, R.id.toolbar);
        webview = ViewCompat.requireViewById(root, R.id.webview);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMtcMercanciasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must set getRoot() as the content
        // view itself.
        return new ActivityMtcMercanciasBinding(inflater.inflate(R.layout.ad_web_view, null, false));
    }
}
