/*
 * Abstract data-binding base for a promotion row that keeps the ConstraintLayout root and three
 * text views as public fields. It leaves bindBenefit and the data-binding hooks to the subclass,
 * and its inflate builds the concrete BenefitBinding from item_promo_top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.centinel.ecar.R;

import app.promotions.PromoTopContent;

public abstract class BenefitBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BenefitBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView valueText) {
        // The third argument is ViewDataBinding's count of observed local fields; 0 means the
        // binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    /**
     * For benefit layouts without text views: only the ConstraintLayout root is held.
     */
    public BenefitBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout) {
        this(_bindingComponent, _root, rootLayout, null, null, null);
    }

    /** The promotion the row shows (the layout's promoTop variable). */
    @Nullable
    public PromoTopContent.PromoTop promoTop;

    /**
     * A hook with no arguments for subclasses; BenefitBinding implements it as a no-op.
     */
    public abstract void bindBenefit();

    /** Inflates item_promo_top and binds it. */
    public static BenefitBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Constructs BenefitBinding directly with a null binding component, and the new binding
        // schedules its own first rebind from its constructor.
        return new BenefitBinding(null, inflater.inflate(R.layout.item_promo_top, parent, attachToParent));
    }
}
