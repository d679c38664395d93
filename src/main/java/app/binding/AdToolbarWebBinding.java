package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the ad view, toolbar and web view of a drawer layout; the root argument is not kept.
 */
public final class AdToolbarWebBinding {

    /**
     * The drawer root is only a parameter; callers needing it must keep their own reference.
     */
    public AdToolbarWebBinding(
        @NonNull DrawerLayout rootView,
        @NonNull AdView adView,
        @NonNull Toolbar toolbar,
        @NonNull WebView webView) {
        this.adView = adView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull

    public final AdView adView;

    @NonNull

    public final Toolbar toolbar;

    @NonNull

    public final WebView webView;

}
