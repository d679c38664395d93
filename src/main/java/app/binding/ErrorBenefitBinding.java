/*
 * Data binding for an error card in the benefit list, with no variables and no binding
 * expressions. The constructor maps five views, tags the root with this binding and requests a
 * first rebind. executeBindings only resets the dirty flags, so a rebind never writes to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

public final class ErrorBenefitBinding extends ErrorBaseBinding {
    // Maps view ids without a binding expression to their index in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 are found by id. Slot 0, the root ConstraintLayout, comes from its
        // data-binding tag, which gives the five slots mapBindings is asked for.
        VIEW_IDS.put(R.id.cardView_benefit_error, 1);
        VIEW_IDS.put(R.id.imageView3, 2);
        VIEW_IDS.put(R.id.textView_widgetError_title, 3);
        VIEW_IDS.put(R.id.textView_widgetError_subTitle, 4);
    }

    public ErrorBenefitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ErrorBenefitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout. The casts of slots 1 to 4 throw ClassCastException if those
        // views change type in the layout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        CardView errorCard = (CardView) bindings[1];
        ImageView errorImage = (ImageView) bindings[2];
        TextView subtitleText = (TextView) bindings[4];
        TextView titleText = (TextView) bindings[3];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only bit this binding uses; invalidateAll sets the same value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all a rebind does; afterwards
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks the whole layout dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout observes no fields, so no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
