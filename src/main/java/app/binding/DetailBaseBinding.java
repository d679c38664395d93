/*
 * Abstract data binding for an error item that shows a PromoTopError through two text views in a
 * ConstraintLayout. Subclasses store the error through setDetail, and getDetail reads it back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

import app.promotions.PromoTopContent.PromoTopError;

public abstract class DetailBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Backing field for the detail variable; it stays null until a subclass sets it.
   */
  public PromoTopError dataItem;

  public final ConstraintLayout rootLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView primaryText, TextView secondaryText) {
    // The 0 tells ViewDataBinding that this layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setDetail(PromoTopError dataItem);

  /** The error shown (the layout's detail variable). */
  public PromoTopError getDetail() {
    return dataItem;
  }

  /** Inflates item_promo_top_error and binds it. */
  public static DetailBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Builds the concrete class BenefitBinding3 around the inflated item_promo_top_error view.
    return new BenefitBinding3(null, inflater.inflate(R.layout.item_promo_top_error, parent, attachToParent));
  }
}
