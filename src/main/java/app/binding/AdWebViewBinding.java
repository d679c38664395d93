package app.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the ad, toolbar and web views. The DrawerLayout root is accepted by the constructor but
 * not kept.
 */
public final class AdWebViewBinding {
    public final AdView adView;
    public final Toolbar toolbar;
    public final WebView webView;

    public AdWebViewBinding(DrawerLayout rootView, AdView adView, Toolbar toolbar,
            WebView webView) {
        this.adView = adView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
