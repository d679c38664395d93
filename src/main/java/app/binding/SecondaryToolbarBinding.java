/*
 * Inflates or binds the plate search layout, whose root is a drawer. The one-argument inflate
 * delegates with no parent and no attaching. Both paths reach bind(), which needs a content child
 * and a toolbar. bind() wraps the content child in a SecondaryContentBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class SecondaryToolbarBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final SecondaryContentBinding content;
    public final Toolbar toolbar;

    public SecondaryToolbarBinding(DrawerLayout rootView, SecondaryContentBinding content, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static SecondaryToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the plate search screen (activity_search_car) and binds it.
     */
    public static SecondaryToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind() receives this layout's root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_search_car, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a DrawerLayout.
     */
    public static SecondaryToolbarBinding bind(View rootView) {
        // Example: if content exists but toolbar does not, id has moved on to R.id.toolbar, and
        // the thrown message names that id.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The nested binding is created before the toolbar is checked, so its own requirements
            // are met or fail first.
            SecondaryContentBinding contentBinding = SecondaryContentBinding.bind(content);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast only here, after both lookups succeed; a non-drawer root throws
                // ClassCastException.
                return new SecondaryToolbarBinding((DrawerLayout) rootView, contentBinding, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
