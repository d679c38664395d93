/*
 * Groups a nested PagerIndicatorBinding with a toolbar; the constructor also takes a drawer root
 * but keeps no reference to it.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class PagerToolbarBinding {
    public final PagerIndicatorBinding pagerIndicator;
    public final Toolbar toolbar;

    public PagerToolbarBinding(DrawerLayout rootView, PagerIndicatorBinding pagerIndicator,
            Toolbar toolbar) {
        this.pagerIndicator = pagerIndicator;
        this.toolbar = toolbar;
    }
}
