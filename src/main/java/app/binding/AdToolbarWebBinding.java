/*
 * Binds a layout whose DrawerLayout root holds a banner ad view, a toolbar and a web view, and
 * exposes them as final fields. Callers either inflate the layout and bind it in one step, or bind
 * a view tree they already have. Both routes end in bind, which looks up the three children in a
 * fixed order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

import com.google.android.gms.ads.AdView;

public final class AdToolbarWebBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;


    public AdToolbarWebBinding(
        @NonNull DrawerLayout rootView,
        @NonNull AdView adView,
        @NonNull Toolbar toolbar,
        @NonNull WebView webView) {
        this.rootView = rootView;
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

    /** The web view under the name the ATU screen reads it by (its id in the layout). */
    @NonNull
    public WebView getWebview() {
        return webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ATU web page (layout/ad_web_view, shared by the web screens) and binds it.
     */
    @NonNull
    public static AdToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated DrawerLayout rather
        // than the parent, so bind gets the right root. The manual addView that follows needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ad_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a DrawerLayout.
     */
    @NonNull
    public static AdToolbarWebBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the view that
        // stopped the chain. For example, with no toolbar present the message names R.id.toolbar,
        // and the web view is never searched for.
        int id = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.webview;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // A root that is not a DrawerLayout fails this cast with ClassCastException,
                    // but only after all three children were found.
                    return new AdToolbarWebBinding((DrawerLayout) rootView, adView, toolbar, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
