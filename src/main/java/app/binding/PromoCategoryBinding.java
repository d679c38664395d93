/*
 * Data binding for a promo category item whose root ConstraintLayout holds two guidelines and a
 * logo card, with no variables or observed fields. Construction maps and type-checks the views,
 * marks the binding dirty and requests a rebind. executeBindings only clears the flags, so the
 * only pending work is that first pass or a later one triggered by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

public final class PromoCategoryBinding extends RootConstraintBinding {
  /**
   * Slot numbers 1 to 3 for the mapped ids; slot 0 is the root layout that checkedRoot returns.
   */
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    VIEW_INDEX_MAP.put(R.id.guideLine_begin, 1);
    VIEW_INDEX_MAP.put(R.id.guideLine_end, 2);
    VIEW_INDEX_MAP.put(R.id.cv_promo_category_logo, 3);
  }

  public PromoCategoryBinding(DataBindingComponent bindingComponent, View root) {
      // Asks for 4 slots: the root plus the three mapped views.
      super(bindingComponent, root, checkedRoot(ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEX_MAP)));
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Example: the flags go from -1 to 2 here, and hasPendingBindings then answers true until
      // executeBindings resets them to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Casts the mapped views to their expected types and returns the root layout.
  private static ConstraintLayout checkedRoot(Object[] bindings) {
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    CardView logoCard = (CardView) bindings[3];
    Guideline beginGuideline = (Guideline) bindings[1];
    Guideline endGuideline = (Guideline) bindings[2];
    return layout;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound in this layout, so running the bindings amounts to clearing the dirty
      // state.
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
