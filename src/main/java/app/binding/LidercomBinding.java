/*
 * Finds and holds the views of a card that has a result layout, a not-found layout, a progress bar
 * and several text fields. bind walks the required child ids in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException that names
 * the first absent id. The root card itself is stored as rootView, and the other fields are
 * children found under it.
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

public final class LidercomBinding {
  /**
   * The view passed to bind, cast to CardView, rather than a child found by id.
   */
  public final CardView rootView;

  public final LinearLayout notFoundLayout;

  public final LinearLayout resultLayout;

  public final ProgressBar progressBar;

  public final TextView certificateText;

  public final TextView citvText;

  public final TextView msgText;

  public final TextView plateText;

  public final TextView resultText;

  public final TextView serviceText;

  public final TextView validateText;

  public LidercomBinding(CardView rootView, LinearLayout notFoundLayout,
      LinearLayout resultLayout, ProgressBar progressBar,
      TextView certificateText, TextView citvText, TextView msgText,
      TextView plateText, TextView resultText, TextView serviceText,
      TextView validateText) {
    this.rootView = rootView;
    this.notFoundLayout = notFoundLayout;
    this.resultLayout = resultLayout;
    this.progressBar = progressBar;
    this.certificateText = certificateText;
    this.citvText = citvText;
    this.msgText = msgText;
    this.plateText = plateText;
    this.resultText = resultText;
    this.serviceText = serviceText;
    this.validateText = validateText;
  }

  public static LidercomBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Throws ClassCastException before any lookup if the root is not a CardView.
    CardView cv_revtec_lidercom = (CardView) rootView;

    // The image must be present as well; it is checked first, so its id is the one reported when
    // it is absent.
    id = R.id.iv_revtec_lidercom;
    ImageView iv_revtec_lidercom = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iv_revtec_lidercom != null) {
      id = R.id.layout_lidercom_not_found;
      LinearLayout layout_lidercom_not_found = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout_lidercom_not_found != null) {
        id = R.id.layout_lidercom_result;
        LinearLayout layout_lidercom_result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout_lidercom_result != null) {
          id = R.id.prog_bar_lidercom;
          ProgressBar prog_bar_lidercom = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (prog_bar_lidercom != null) {
            id = R.id.tv_lidercom_certificado;
            TextView tv_lidercom_certificado = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv_lidercom_certificado != null) {
              id = R.id.tv_lidercom_citv;
              TextView tv_lidercom_citv = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tv_lidercom_citv != null) {
                id = R.id.tv_lidercom_msg;
                TextView tv_lidercom_msg = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_lidercom_msg != null) {
                  id = R.id.tv_lidercom_plate;
                  TextView tv_lidercom_plate = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tv_lidercom_plate != null) {
                    id = R.id.tv_lidercom_resultado;
                    TextView tv_lidercom_resultado = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tv_lidercom_resultado != null) {
                      id = R.id.tv_lidercom_service;
                      TextView tv_lidercom_service = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (tv_lidercom_service != null) {
                        id = R.id.tv_lidercom_validate;
                        TextView tv_lidercom_validate = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv_lidercom_validate != null) {
                          // Reached only when all 11 lookups succeeded, so no field of the new
                          // binding is null.
                          return new LidercomBinding((CardView) rootView, layout_lidercom_not_found,
                              layout_lidercom_result, prog_bar_lidercom, tv_lidercom_certificado,
                              tv_lidercom_citv, tv_lidercom_msg, tv_lidercom_plate,
                              tv_lidercom_resultado, tv_lidercom_service, tv_lidercom_validate);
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
    // Example: if tv_lidercom_msg is absent, the chain stops there with id still set to
    // R.id.tv_lidercom_msg. getResourceName turns that id into the package:type/entry name placed
    // in the message. Ids after the missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception reaches the caller of bind without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
