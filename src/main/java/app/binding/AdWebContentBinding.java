package app.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the ad, toolbar and web views. Its shape matches AdWebViewBinding, and the DrawerLayout
 * root is not stored.
 */
public final class AdWebContentBinding {
    public final AdView adView;
    public final Toolbar toolbar;
    public final WebView webView;

    public AdWebContentBinding(DrawerLayout rootView, AdView adView, Toolbar toolbar,
            WebView webView) {
        this.adView = adView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
