/*
 * Base data binding for layouts rooted in a ConstraintLayout; it passes 0 observed fields to
 * ViewDataBinding and keeps the root as rootLayout for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public RootConstraintBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
