/*
 * Finds and holds the views of a card with separate found and not-found cards, an image, a
 * progress bar, and text fields for amount, crime and name. bind checks the required child ids in
 * a fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first absent id. The root card is not kept; each field is a
 * child found under it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class RewardsBinding {
  public final CardView cardFound;

  public final CardView cardNotFound;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView amountText;

  public final TextView crimeText;

  public final TextView nameText;

  public RewardsBinding(CardView cardFound,
      CardView cardNotFound, ImageView imageView,
      ProgressBar progressBar, TextView amountText,
      TextView crimeText, TextView nameText) {
    this.cardFound = cardFound;
    this.cardNotFound = cardNotFound;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.amountText = amountText;
    this.crimeText = crimeText;
    this.nameText = nameText;
  }

  public static RewardsBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Throws ClassCastException before any lookup if the root is not a CardView.
    CardView cv_rewards = (CardView) rootView;

    id = R.id.cv_rewards_found;
    CardView cv_rewards_found = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cv_rewards_found != null) {
      id = R.id.cv_rewards_not_found;
      CardView cv_rewards_not_found = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cv_rewards_not_found != null) {
        id = R.id.iv_rewards_image;
        ImageView iv_rewards_image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv_rewards_image != null) {
          // These two containers and tv_rewards_not_found must be found as well, and each missing
          // one is reported by its own id.
          id = R.id.layout_content_papeleta;
          LinearLayout layout_content_papeleta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (layout_content_papeleta != null) {
            id = R.id.layout_rewards_result;
            LinearLayout layout_rewards_result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout_rewards_result != null) {
              id = R.id.prog_bar_rewards;
              ProgressBar prog_bar_rewards = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
              if (prog_bar_rewards != null) {
                id = R.id.tv_rewards_amount;
                TextView tv_rewards_amount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_rewards_amount != null) {
                  id = R.id.tv_rewards_crime;
                  TextView tv_rewards_crime = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tv_rewards_crime != null) {
                    id = R.id.tv_rewards_name;
                    TextView tv_rewards_name = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tv_rewards_name != null) {
                      id = R.id.tv_rewards_not_found;
                      TextView tv_rewards_not_found = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (tv_rewards_not_found != null) {
                        // Reached only when all 10 lookups succeeded, so none of the seven stored
                        // views is null.
                        return new RewardsBinding(cv_rewards_found,
                            cv_rewards_not_found, iv_rewards_image, prog_bar_rewards,
                            tv_rewards_amount, tv_rewards_crime, tv_rewards_name);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with tv_rewards_crime absent, the chain stops after the amount check and id equals
    // R.id.tv_rewards_crime. That name goes into the message, and the name and not-found texts are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
