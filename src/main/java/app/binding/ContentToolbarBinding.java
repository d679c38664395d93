/*
 * Binds the complaint-register screen: a DrawerLayout root with a toolbar and an included form
 * held as a nested MenuBinding. bind first finds the layout_content child and builds the
 * MenuBinding from it, then finds the toolbar. One MenuBinding instance is shared by the three
 * fields menu, layoutContent and content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class ContentToolbarBinding implements ViewBinding {
    private final DrawerLayout rootView;


    public ContentToolbarBinding(
        @NonNull DrawerLayout rootView,
        @NonNull MenuBinding menu,
        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.menu = menu;
        this.layoutContent = menu;
        this.content = menu;
        this.toolbar = toolbar;
    }

    @NonNull

    public final MenuBinding menu;

    /** The same form binding under the names the screen (layoutContent) and RegisterObserver (content) use. */
    public final MenuBinding layoutContent;
    public final MenuBinding content;

    @NonNull

    public final Toolbar toolbar;

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ContentToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the complaint-register screen (activity_complaint_register) and binds it.
     */
    public static ContentToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the DrawerLayout itself for bind. Attaching it
        // afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_complaint_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a DrawerLayout.
     */
    public static ContentToolbarBinding bind(View rootView) {
        int id = R.id.layout_content;
        View menu = ViewBindings.findChildViewById(rootView, id);
        if (menu != null) {
            // The nested binding is built from the included view before the toolbar is looked up,
            // so the nested bind always runs before the toolbar is checked.
            MenuBinding menuBinding = MenuBinding.bind(menu);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ContentToolbarBinding((DrawerLayout) rootView, menuBinding, toolbar);
            }
        }
        // Only the two ids looked up here can be named; for example, a missing toolbar gives a
        // message naming R.id.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
