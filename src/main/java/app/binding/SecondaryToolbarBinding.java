package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds a nested content binding and the toolbar. The drawer root is not retained.
 */
public final class SecondaryToolbarBinding {
    public final SecondaryContentBinding content;
    public final Toolbar toolbar;

    public SecondaryToolbarBinding(DrawerLayout rootView, SecondaryContentBinding content, Toolbar toolbar) {
        this.content = content;
        this.toolbar = toolbar;
    }
}
