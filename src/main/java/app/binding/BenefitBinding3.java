package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.centinel.ecar.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.promotions.PromoTopContent;

/**
 * Data-bound variant whose dirty flags track two bits. 0x1 means the data item changed and 0x2
 * means the first full bind is still pending.
 */
public final class BenefitBinding3 extends DetailBaseBinding {
    /**
     * Maps layout IDs to slots in the bindings array. Slots 3 and 4 are views that the base class
     * does not keep.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.cardView_benefit_error, 3);
        viewIndices.put(R.id.imageView3, 4);
    }

    public long mDirtyFlags = -1L;

    public BenefitBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the layout: 0 to 2 go to the base class, and 3 and 4 are read
        // locally.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
    }

    // Receives the views mapped from the layout once, so they can be passed to the super constructor.
    private BenefitBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[1]);
        CardView errorCard = (CardView) bindings[3];
        ImageView imageView = (ImageView) bindings[4];
        // The tags are cleared so they do not interfere with the binding's own tag use, and the
        // root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Forces the first pass in executeBindings() to write both texts even before any data
            // has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during the bind is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textString = null;
        PromoTopContent.PromoTopError textData = dataItem;
        int textTextID = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the data is null, the text becomes null and the ID stays 0, so both views
                // are still written with these defaults.
                if (textData != null) {
                    // read data.text
                    textString = textData.text;
                    // read data.textId
                    textTextID = textData.textId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, textString);
            // The int overload treats textId as a string resource ID, so it must be a valid
            // resource.
            if (textTextID != 0) {
                this.secondaryText.setText(textTextID);
            } else {
                this.secondaryText.setText(null);
            }
        }
    }

    @Override
    public final void setDetail(@Nullable PromoTopContent.PromoTopError data) {
        this.dataItem = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No generated BR ids here: every property of the binding is reported changed.
        notifyChange();
        super.requestRebind();
    }

    /**
     * Marks the whole layout dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * The only variable is the detail item, which setDetail takes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof PromoTopContent.PromoTopError) {
            setDetail((PromoTopContent.PromoTopError) variable);
            return true;
        }
        return false;
    }
}
