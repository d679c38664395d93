/*
 * Holds the views of the person tab in public final fields, so the fragment and its listeners
 * reach them without lookups. The constructor only stores what it is given. It checks nothing, so
 * a null passed in stays null in its field. getRoot hands back the FrameLayout that the fragment
 * shows.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the person tab (fragment_person): the DNI search box, its buttons, the query
 * counter and the result cards. The fragment builds it from its own lookups.
 */
public final class PapeletasLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnSearch;

  public final MaterialButton btnShare;

  public final TextInputEditText etCode;

  public final ImageView ivSettings;

  public final CardDniBinding layoutCardDni;

  public final MtcLicenseBinding layoutCardLic;

  public final CardPapeletaBinding layoutCardPapeleta;

  public final RedamBinding layoutCardRedam;

  public final RewardsBinding layoutCardRewards;

  public final SatlimaBinding layoutCardSatlima;

  public final LinearLayout layoutEcar;

  public final TextView tvShowCurrentPlan;

  public final TextView consultasText;

  /**
   * The constructor is public and does no lookup, unlike the private constructors behind a static
   * bind in the other bindings. The caller must find each view itself and pass it in this exact
   * order. Swapping two arguments of the same type, such as btnSearch and btnShare, still compiles
   * but wires the wrong view into each field.
   */
  public PapeletasLayoutBinding(FrameLayout rootView, MaterialButton btnSearch,
      MaterialButton btnShare, TextInputEditText etCode, ImageView ivSettings,
      CardDniBinding layoutCardDni, MtcLicenseBinding layoutCardLic,
      CardPapeletaBinding layoutCardPapeleta, RedamBinding layoutCardRedam,
      RewardsBinding layoutCardRewards, SatlimaBinding layoutCardSatlima, LinearLayout layoutEcar,
      TextView tvShowCurrentPlan, TextView consultasText) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.etCode = etCode;
    this.ivSettings = ivSettings;
    this.layoutCardDni = layoutCardDni;
    this.layoutCardLic = layoutCardLic;
    this.layoutCardPapeleta = layoutCardPapeleta;
    this.layoutCardRedam = layoutCardRedam;
    this.layoutCardRewards = layoutCardRewards;
    this.layoutCardSatlima = layoutCardSatlima;
    this.layoutEcar = layoutEcar;
    this.tvShowCurrentPlan = tvShowCurrentPlan;
    this.consultasText = consultasText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
