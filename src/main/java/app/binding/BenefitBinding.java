/*
 * Concrete data binding for the item_promo_top row. Its constructor maps the row's views into a
 * ten-slot array, hands the root layout and three text views to BenefitBaseBinding, marks itself
 * dirty and requests a rebind; executeBindings later clears the three texts. dirtyFlags is guarded
 * by the object's monitor and is the state shared by executeBindings, hasPendingBindings and
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BenefitBinding extends BenefitBaseBinding {
    // Maps view ids without a binding expression to their index in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set until the constructor lowers it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 4 to 9 are found by view id. Slots 0 to 3, the root and the three text views, are
        // found through their data-binding tags, which is why only six ids appear here.
        VIEW_IDS.put(R.id.cardView_benefit, 4);
        VIEW_IDS.put(R.id.guideLine_begin, 5);
        VIEW_IDS.put(R.id.guideLine_end, 6);
        VIEW_IDS.put(R.id.imageView_benefit_image, 7);
        VIEW_IDS.put(R.id.imageView_benefit_logo, 8);
        VIEW_IDS.put(R.id.layout_description, 9);
    }

    public BenefitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private BenefitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes titleText, slot 3 becomes
        // subtitleText and slot 1 becomes valueText.
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        CardView benefitCard = (CardView) bindings[4];
        Guideline beginGuideline = (Guideline) bindings[5];
        Guideline endGuideline = (Guideline) bindings[6];
        AppCompatImageView benefitImage = (AppCompatImageView) bindings[7];
        AppCompatImageView benefitLogo = (AppCompatImageView) bindings[8];
        LinearLayout descriptionLayout = (LinearLayout) bindings[9];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // Storing this under R.id.dataBinding lets data-binding lookups on the root return this
        // binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock. A change marked while the
            // views are being written sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask covers the 0x2 bit set by the constructor and by invalidateAll. For example,
        // after invalidateAll, 0x2 & 0x3 is 0x2, so all three texts are set to null; flags of 0
        // skip the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.valueText, null);
        }
    }

    /**
     * Left empty because the text views are set in executeBindings.
     */
    @Override
    public final void bindBenefit() {}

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
            dirtyFlags = 0x2L;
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
