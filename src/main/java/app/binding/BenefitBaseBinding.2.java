package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for benefit item bindings. Subclasses supply the ConstraintLayout root and implement
 * bindBenefit.
 */
public abstract class BenefitBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout rootLayout;

  static {
    // Assigned in the static block, so DEFAULT_VALUE is not a compile-time constant for callers.
    DEFAULT_VALUE = 0;
  }

  public BenefitBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root);
    this.rootLayout = rootLayout;
  }

  public abstract void bindBenefit();
}
