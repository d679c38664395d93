package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the toolbar and web view of a drawer layout; the root view is accepted but not kept.
 */
public final class ToolbarWebBinding {

    /**
     * Both view arguments are stored as given.
     */
    public ToolbarWebBinding(
        @NonNull DrawerLayout rootView,
        @NonNull Toolbar toolbar,
        @NonNull WebView webView) {
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull

    public final Toolbar toolbar;

    @NonNull

    public final WebView webView;

}
