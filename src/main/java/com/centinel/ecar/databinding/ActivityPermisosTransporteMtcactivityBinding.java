/*
 * Binds the transport-permits web screen to the toolbar_web layout, a different layout from the
 * ad_web_view screens, and has no ad view. It keeps the DrawerLayout root, also exposed as
 * drawerLayout, plus the navigation drawer, the toolbar and the WebView, all resolved once by the
 * private constructor.
 */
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
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of the MTC passenger transport permits page (layout/toolbar_web, shared by the
 * web screens): the drawer root and the views the screen reads; a missing one throws on inflating.
 */
public final class ActivityPermisosTransporteMtcactivityBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;

    private ActivityPermisosTransporteMtcactivityBinding(@NonNull View root) {
        // The cast comes before the lookups, so toolbar_web must have a DrawerLayout root or
        // construction fails. After that, each missing id throws.
        rootView = (DrawerLayout) root;
        drawerLayout = rootView;
        navView = ViewCompat.requireViewById(root, R.id.nav_view);
        toolbar = ViewCompat.requireViewById(root, R.id.toolbar);
        webview = ViewCompat.requireViewById(root, R.id.webview);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermisosTransporteMtcactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached; the caller gets it through
        // getRoot to set as content.
        View root = inflater.inflate(R.layout.toolbar_web, null, false);
        return new ActivityPermisosTransporteMtcactivityBinding(root);
    }
}
