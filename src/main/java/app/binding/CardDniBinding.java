/*
 * Binds the DNI card layout. bind walks the six required children in a fixed order and stops at
 * the first one that is absent, throwing with its name. Otherwise it builds a binding whose public
 * fields give callers direct access to the progress bar, the data block and the four text views,
 * with the card itself returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

/**
 * View binding of the DNI card (card_dni): the identity data of a person searched by DNI.
 */
public final class CardDniBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, typed as CardView so callers get the card
   * without a cast.
   */
  private final CardView rootView;

  public final LinearLayout dataLayout;

  public final ProgressBar progressBar;

  public final TextView dniText;

  public final TextView nameText;

  public final TextView birthText;

  public final TextView genderText;

  /**
   * Stores references only and does no lookups or checks; bind is the path that finds and verifies
   * each view before calling it.
   */
  public CardDniBinding(CardView rootView, LinearLayout dataLayout, ProgressBar progressBar,
      TextView dniText, TextView nameText, TextView birthText, TextView genderText) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.progressBar = progressBar;
    this.dniText = dniText;
    this.nameText = nameText;
    this.birthText = birthText;
    this.genderText = genderText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id; the root must be a CardView.
   */
  public static CardDniBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a check fails and control falls out of the
    // nested ifs it still holds the id that was just missing. For example, if tv_dni_name is
    // absent, the message ends with that name in the package:id/entry form that getResourceName
    // returns, and the later ids are never looked up.
    int id = R.id.data_layout;
    LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
    if (dataLayout != null) {
      id = R.id.prog_bar_dni;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.tv_dni_dni;
        TextView dniText = ViewBindings.findChildViewById(rootView, id);
        if (dniText != null) {
          id = R.id.tv_dni_name;
          TextView nameText = ViewBindings.findChildViewById(rootView, id);
          if (nameText != null) {
            id = R.id.tv_dni_birth;
            TextView birthText = ViewBindings.findChildViewById(rootView, id);
            if (birthText != null) {
              id = R.id.tv_dni_gender;
              TextView genderText = ViewBindings.findChildViewById(rootView, id);
              if (genderText != null) {
                // The cast runs only after every child is found, so a root that is not a CardView
                // fails here with ClassCastException, not with the NullPointerException.
                return new CardDniBinding((CardView) rootView, dataLayout, progressBar, dniText,
                    nameText, birthText, genderText);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
