/*
 * Groups a floating action button, a nested BottomBarBinding and a toolbar for a screen with a
 * DrawerLayout root. It offers no bind or inflate step, so callers construct it directly from
 * views and bindings they already hold.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabToolbarBinding {

    public FabToolbarBinding(
        @NonNull DrawerLayout rootView,
        @NonNull FloatingActionButton fab,
        @NonNull BottomBarBinding bottomBar,
        @NonNull Toolbar toolbar) {
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    @NonNull

    public final FloatingActionButton fab;

    @NonNull

    public final BottomBarBinding bottomBar;

    @NonNull

    public final Toolbar toolbar;

}
