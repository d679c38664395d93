package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the nested menu binding and toolbar; the drawer root passed in is not stored.
 */
public final class ContentToolbarBinding {

    /**
     * Both references are kept as given.
     */
    public ContentToolbarBinding(
        @NonNull DrawerLayout rootView,
        @NonNull MenuBinding menu,
        @NonNull Toolbar toolbar) {
        this.menu = menu;
        this.toolbar = toolbar;
    }

    @NonNull

    public final MenuBinding menu;

    @NonNull

    public final Toolbar toolbar;

}
