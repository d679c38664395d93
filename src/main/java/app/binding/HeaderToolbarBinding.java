/*
 * Pairs a nested NavHeaderBinding with a toolbar for a screen with a DrawerLayout root; it is
 * built only through its constructor, with no lookup step.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class HeaderToolbarBinding {

    public HeaderToolbarBinding(
        @NonNull DrawerLayout rootView,
        @NonNull NavHeaderBinding header,
        @NonNull Toolbar toolbar) {
        this.header = header;
        this.toolbar = toolbar;
    }

    @NonNull

    public final NavHeaderBinding header;

    @NonNull

    public final Toolbar toolbar;

}
