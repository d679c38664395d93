package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the nested search content binding and the toolbar. The drawer root is not kept.
 */
public final class PrimaryToolbarBinding {
    public final IncludeSearchBinding content;
    public final Toolbar toolbar;

    public PrimaryToolbarBinding(DrawerLayout rootView, IncludeSearchBinding content,
            Toolbar toolbar) {
        this.content = content;
        this.toolbar = toolbar;
    }
}
