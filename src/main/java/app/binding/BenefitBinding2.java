/*
 * Data binding for a benefit item whose root ConstraintLayout holds a card, two guidelines and an
 * image, with no variables or observed fields. The constructor maps the views, checks their types
 * through checkedRoot, marks the binding dirty and requests a rebind. executeBindings then only
 * clears the dirty flags, so hasPendingBindings turns false once that rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

public final class BenefitBinding2 extends BenefitBaseBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the root
   * layout, so the map uses slots 1 to 4.
   */
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  /**
   * Nonzero means a rebind is pending; -1 holds only until the constructor sets it to 2.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_INDEX_MAP.put(R.id.cardView_benefit, 1);
    VIEW_INDEX_MAP.put(R.id.guideLine_begin, 2);
    VIEW_INDEX_MAP.put(R.id.guideLine_end, 3);
    VIEW_INDEX_MAP.put(R.id.imageView_benefit_image, 4);
  }

  public BenefitBinding2(DataBindingComponent bindingComponent, View root) {
      // Asks for 5 slots, one more than the four mapped ids, because slot 0 holds the root layout
      // that checkedRoot returns.
      super(bindingComponent, root, checkedRoot(ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDEX_MAP)));
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Casts the mapped views to their expected types and returns the root layout.
  private static ConstraintLayout checkedRoot(Object[] bindings) {
    CardView benefitCard = (CardView) bindings[1];
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    Guideline beginGuideline = (Guideline) bindings[2];
    Guideline endGuideline = (Guideline) bindings[3];
    AppCompatImageView benefitImage = (AppCompatImageView) bindings[4];
    return layout;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void bindBenefit() {}

  /**
   * Marks the whole layout dirty and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
   * The layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
