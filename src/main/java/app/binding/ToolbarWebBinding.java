package app.binding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.centinel.ecar.R;

/**
 * Holds the drawer root, toolbar and web view of the MTC driving-licence page.
 */
public final class ToolbarWebBinding {
    private final DrawerLayout rootView;

    /**
     * Both view arguments are stored as given.
     */
    public ToolbarWebBinding(
        @NonNull DrawerLayout rootView,
        @NonNull Toolbar toolbar,
        @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull

    public final Toolbar toolbar;

    @NonNull

    public final WebView webView;

    /** The drawer root. */
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /** Inflates the MTC driving licence page (layout/toolbar_web) and binds its views. */
    @NonNull
    public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.toolbar_web, null, false);
        return new ToolbarWebBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.webview));
    }
}
