package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

/**
 * View binding of the MTC tickets card (card_papeleta): the card itself and its list.
 */
public final class CardPapeletaBinding implements ViewBinding {
  /**
   * This card is also the root; getRoot returns this same view.
   */
  public final CardView cardPapeleta;

  public final ListView lvMtcPapeleta;

  public CardPapeletaBinding(CardView cardPapeleta, ListView lvMtcPapeleta) {
    this.cardPapeleta = cardPapeleta;
    this.lvMtcPapeleta = lvMtcPapeleta;
  }

  @Override
  public CardView getRoot() {
    return cardPapeleta;
  }

  /**
   * Throws NullPointerException naming lv_mtc_papeleta when it is missing; the root must be a
   * CardView.
   */
  public static CardPapeletaBinding bind(View rootView) {
    int id = R.id.lv_mtc_papeleta;
    ListView lvMtcPapeleta = ViewBindings.findChildViewById(rootView, id);
    // The list is the only child checked. When it is missing, this error comes before any check of
    // the root's type.
    if (lvMtcPapeleta == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a CardView throws ClassCastException here.
    return new CardPapeletaBinding((CardView) rootView, lvMtcPapeleta);
  }
}
