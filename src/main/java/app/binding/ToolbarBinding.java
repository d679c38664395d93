/*
 * Keeps only a toolbar; the drawer root the constructor receives is not stored.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(DrawerLayout rootView, Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
