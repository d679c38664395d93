/*
 * Keeps a list view and a toolbar; the drawer root passed to the constructor is accepted but not
 * stored in any field.
 */
package app.binding;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ListToolbarBinding {
    public final ListView listView;
    public final Toolbar toolbar;

    public ListToolbarBinding(DrawerLayout rootView, ListView listView, Toolbar toolbar) {
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
