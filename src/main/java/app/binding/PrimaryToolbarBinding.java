/*
 * Inflates or binds the DNI search layout, whose root is a drawer. Both inflate overloads end in
 * bind(). bind() finds the include child and wraps it in an IncludeSearchBinding, then finds the
 * toolbar.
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

public final class PrimaryToolbarBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final IncludeSearchBinding include;
    public final Toolbar toolbar;

    public PrimaryToolbarBinding(DrawerLayout rootView, IncludeSearchBinding include,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.include = include;
        this.toolbar = toolbar;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static PrimaryToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the DNI search screen (activity_search_person, SearchPersonActivity) and binds it.
     */
    public static PrimaryToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards. This way bind() always receives
        // the layout's own root, not the parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_search_person, parent, false);
        // If attachToParent is true, parent must be non-null; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a DrawerLayout.
     */
    public static PrimaryToolbarBinding bind(View rootView) {
        // id is updated before each lookup, so a failure message names the child that was being
        // searched for.
        int id = R.id.include;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            IncludeSearchBinding contentBinding = IncludeSearchBinding.bind(content);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The DrawerLayout cast happens only after both children are found; a root of
                // another type then throws ClassCastException.
                return new PrimaryToolbarBinding((DrawerLayout) rootView, contentBinding, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
