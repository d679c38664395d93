/*
 * Base for error-card data bindings that keeps the ConstraintLayout root. It passes 0 as
 * ViewDataBinding's observed-field count, so subclasses track no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ErrorBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
