/*
 * Groups a floating action button, a nested ListBinding and a toolbar for a screen with a
 * DrawerLayout root. There is no bind or inflate step, so callers construct it from views and
 * bindings they already hold.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabNavBinding {

    public FabNavBinding(
        @NonNull DrawerLayout rootView,
        @NonNull FloatingActionButton fab,
        @NonNull ListBinding list,
        @NonNull Toolbar toolbar) {
        this.fab = fab;
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull

    public final FloatingActionButton fab;

    @NonNull

    public final ListBinding list;

    @NonNull

    public final Toolbar toolbar;

}
