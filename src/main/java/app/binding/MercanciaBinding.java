/*
 * Binds either of two layouts into one fixed set of fields. bind() takes an inflated card, casts
 * its root to CardView and looks up four required children, throwing at the first one missing.
 * inflate() instead builds the drawer web layout and puts its ad, navigation, toolbar and web
 * views into the same fields. getToolbar() and getWebview() hand those drawer views back under
 * their own names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.drawerlayout.widget.DrawerLayout;

import com.centinel.ecar.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public final class MercanciaBinding {
    public final ViewGroup cardView;
    public final ViewGroup notFoundLayout;
    public final ViewGroup resultLayout;
    public final View progressBar;
    public final View messageView;
    public final ViewGroup rootView;

    /**
     * Card variant. bind() passes the same CardView as both root and cardview, so rootView and
     * cardView refer to one object.
     */
    public MercanciaBinding(CardView root, CardView cardview, LinearLayout linearlayout,
            LinearLayout linearlayout2, ProgressBar progressbar, TextView textview) {
        this.rootView = root;
        this.cardView = cardview;
        this.notFoundLayout = linearlayout;
        this.resultLayout = linearlayout2;
        this.progressBar = progressbar;
        this.messageView = textview;
    }

    @NonNull
    public static MercanciaBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup skips the nested return, and control leaves this labelled block
        // with id still holding the id just tried.
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException rather than the missing-view error.
            CardView cardview = (CardView) rootView;

            id = R.id.layout_mercancia_not_found;
            LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearlayout != null) {
                id = R.id.layout_mercancia_result;
                LinearLayout linearlayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearlayout2 != null) {
                    id = R.id.prog_bar_mercancia;
                    ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressbar != null) {
                        id = R.id.tv_mercancia_msg;
                        TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textview != null) {
                            return new MercanciaBinding((CardView) rootView, cardview, linearlayout, linearlayout2, progressbar, textview);
                        }
                    }
                }
            }
        }
        // Example: if layout_mercancia_not_found is found but layout_mercancia_result is not, id
        // still equals R.id.layout_mercancia_result, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The drawer layout variant reuses the same fields for its own views.
    public MercanciaBinding(DrawerLayout root, AdView adview, DrawerLayout drawerlayout,
            NavigationView navigationview, Toolbar toolbar, WebView webview) {
        // Drawer variant: notFoundLayout holds the AdView, cardView the drawer, resultLayout the
        // NavigationView, progressBar the Toolbar and messageView the WebView.
        this.rootView = root;
        this.notFoundLayout = adview;
        this.cardView = drawerlayout;
        this.resultLayout = navigationview;
        this.progressBar = toolbar;
        this.messageView = webview;
    }

    /**
     * The card's CardView, or the Infogas page's DrawerLayout.
     */
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** The Infogas page's Toolbar (stored in progressBar), under the name the screen reads. */
    public View getToolbar() {
        return progressBar;
    }

    /** The Infogas page's WebView (stored in messageView), under the name the screen reads. */
    public View getWebview() {
        return messageView;
    }

    /**
     * Inflates the Infogas web page (layout/ad_web_view, shared by the web screens) into the
     * drawer-layout variant.
     */
    @NonNull
    public static MercanciaBinding inflate(@NonNull LayoutInflater inflater) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.ad_web_view, null, false);
        // The root is passed twice, so rootView and cardView are the same DrawerLayout. The
        // findViewById results are stored unchecked, so an absent id leaves its field null.
        return new MercanciaBinding(root, root.findViewById(R.id.adView), root,
                root.findViewById(R.id.nav_view), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.webview));
    }
}
