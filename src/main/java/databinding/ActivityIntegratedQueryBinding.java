package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

import app.binding.ToolbarBinding2;

/**
 * View binding of the main "Consultas" screen (activity_prueba): the drawer root, the toolbar and
 * the included content with the tab buttons ({@link ToolbarBinding2}).
 */
public final class ActivityIntegratedQueryBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ToolbarBinding2 include;

    private ActivityIntegratedQueryBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ToolbarBinding2 include) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.include = include;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first missing id; the root must be a DrawerLayout. */
    @NonNull
    public static ActivityIntegratedQueryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // include is looked up only after toolbar is found.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                // The cast runs only once both views are found; a root that is not a DrawerLayout
                // then throws ClassCastException.
                return new ActivityIntegratedQueryBinding((DrawerLayout) rootView, toolbar, ToolbarBinding2.bind(include));
            }
        }
        // getResourceName gives the "package:id/name" form, e.g. ending in "id/include".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
