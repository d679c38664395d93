/*
 * Finds and holds the views of a card with a photo, a result layout, a not-found layout and text,
 * and a progress bar. The result texts are demanding, district, dni, jurisdiction, name and
 * process. bind checks the required child ids in a fixed order and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException that names the first absent id. The
 * root card is not kept; every field refers to a view found under it.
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

public final class RedamBinding {
  public final ImageView photoImage;

  public final LinearLayout notFoundLayout;

  public final LinearLayout resultLayout;

  public final ProgressBar progressBar;

  public final TextView demandingText;

  public final TextView districtText;

  public final TextView dniText;

  public final TextView jurisdictionText;

  public final TextView nameText;

  public final TextView notFoundText;

  public final TextView processText;

  public RedamBinding(ImageView photoImage,
      LinearLayout notFoundLayout, LinearLayout resultLayout,
      ProgressBar progressBar, TextView demandingText,
      TextView districtText, TextView dniText, TextView jurisdictionText,
      TextView nameText, TextView notFoundText, TextView processText) {
    this.photoImage = photoImage;
    this.notFoundLayout = notFoundLayout;
    this.resultLayout = resultLayout;
    this.progressBar = progressBar;
    this.demandingText = demandingText;
    this.districtText = districtText;
    this.dniText = dniText;
    this.jurisdictionText = jurisdictionText;
    this.nameText = nameText;
    this.notFoundText = notFoundText;
    this.processText = processText;
  }

  public static RedamBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Throws ClassCastException before any lookup if the root is not a CardView.
    CardView cv_redam = (CardView) rootView;

    // The photo is the first view checked, so its id is the one reported when the layout lacks it.
    id = R.id.iv_redam_photo;
    ImageView iv_redam_photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iv_redam_photo != null) {
      // A missing content container makes bind throw with this id before any later id is tried.
      id = R.id.layout_content_redam;
      LinearLayout layout_content_redam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout_content_redam != null) {
        id = R.id.layout_redam_notfound;
        LinearLayout layout_redam_notfound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout_redam_notfound != null) {
          id = R.id.layout_redam_result;
          LinearLayout layout_redam_result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (layout_redam_result != null) {
            id = R.id.prog_bar_redam;
            ProgressBar prog_bar_redam = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (prog_bar_redam != null) {
              id = R.id.tv_redam_demanding;
              TextView tv_redam_demanding = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tv_redam_demanding != null) {
                id = R.id.tv_redam_distric;
                TextView tv_redam_distric = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_redam_distric != null) {
                  id = R.id.tv_redam_dni;
                  TextView tv_redam_dni = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tv_redam_dni != null) {
                    id = R.id.tv_redam_jurisdiction;
                    TextView tv_redam_jurisdiction = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tv_redam_jurisdiction != null) {
                      id = R.id.tv_redam_name;
                      TextView tv_redam_name = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (tv_redam_name != null) {
                        id = R.id.tv_redam_notfound;
                        TextView tv_redam_notfound = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv_redam_notfound != null) {
                          id = R.id.tv_redam_process;
                          TextView tv_redam_process = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (tv_redam_process != null) {
                            // Reached only when all 12 lookups succeeded, so no argument passed
                            // here is null.
                            return new RedamBinding(iv_redam_photo,
                                layout_redam_notfound, layout_redam_result, prog_bar_redam,
                                tv_redam_demanding, tv_redam_distric, tv_redam_dni,
                                tv_redam_jurisdiction, tv_redam_name, tv_redam_notfound,
                                tv_redam_process);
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
      }
    }
    // Example: if tv_redam_jurisdiction is absent, the checks from the photo through dni pass and
    // the jurisdiction check fails. id still holds R.id.tv_redam_jurisdiction, and the message
    // carries its package:type/entry name. The name, not-found text and process views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception reaches the caller of bind without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
