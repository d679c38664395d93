package app.binding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.centinel.ecar.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds the drawer root and the ad, toolbar and web views of the SAT Lima page; its shape matches
 * AdWebViewBinding.
 */
public final class AdWebContentBinding {
    private final DrawerLayout rootView;
    public final AdView adView;
    public final Toolbar toolbar;
    public final WebView webView;

    public AdWebContentBinding(DrawerLayout rootView, AdView adView, Toolbar toolbar,
            WebView webView) {
        this.rootView = rootView;
        this.adView = adView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /** The drawer root. */
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /** Inflates the SAT Lima page (layout/ad_web_view) and binds its views. */
    @NonNull
    public static AdWebContentBinding inflate(@NonNull LayoutInflater inflater) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.ad_web_view, null, false);
        return new AdWebContentBinding(root, root.findViewById(R.id.adView), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.webview));
    }
}
