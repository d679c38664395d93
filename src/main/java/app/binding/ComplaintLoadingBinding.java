/*
 * Wraps the loading overlay of the complaint form, whose root view is itself the only field, so
 * getRoot and layout return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Loading overlay of the complaint-register form (layout_complaint_loading): its root is `layout`. */
public final class ComplaintLoadingBinding implements ViewBinding {
    public final LinearLayout layout;

    private ComplaintLoadingBinding(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public LinearLayout getRoot() {
        return layout;
    }

    public static ComplaintLoadingBinding bind(View rootView) {
        // The cast is the only check: a root that is not a LinearLayout fails with
        // ClassCastException.
        return new ComplaintLoadingBinding((LinearLayout) rootView);
    }
}
