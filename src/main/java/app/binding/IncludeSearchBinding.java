/*
 * Binds the DNI search screen's content. bind resolves every required child through require in a
 * fixed order, wraps the loading view and the two empty-state texts in small holder classes, and
 * passes each card container to that card's bind before handing everything to the constructor. The
 * first absent id stops the whole bind with a NullPointerException naming it. Through the one
 * object, callers reach nested views such as layoutCardDni.progressBar or emptyState.emptyTitle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the DNI search content (include_search) of SearchPersonActivity: the tabs, the
 * search box and buttons, the query counter, the loading overlay, the empty state and the cards.
 */
public final class IncludeSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnPerson;

  public final MaterialButton btnVehicle;

  public final TextInputEditText etCode;

  public final ImageView ivSettings;

  public final MaterialButton btnSearch;

  public final MaterialButton btnShare;

  public final MaterialButton whatsappButton;

  public final TextView tvShowCurrentPlan;

  public final TextView consultasText;

  public final LoadingBinding loadingLayout;

  public final EmptyStateBinding emptyState;

  public final LinearLayout layoutEcar;

  public final CardDniBinding layoutCardDni;

  public final MtcLicenseBinding layoutCardLic;

  public final CardPapeletaBinding layoutCardPapeleta;

  public final RedamBinding layoutCardRedam;

  public final RewardsBinding layoutCardRewards;

  /**
   * Public and doing no lookups or checks; bind is the path that finds and verifies each view
   * before calling it.
   */
  public IncludeSearchBinding(LinearLayout rootView, MaterialButton btnPerson,
      MaterialButton btnVehicle, TextInputEditText etCode, ImageView ivSettings,
      MaterialButton btnSearch, MaterialButton btnShare, MaterialButton whatsappButton,
      TextView tvShowCurrentPlan, TextView consultasText, LoadingBinding loadingLayout,
      EmptyStateBinding emptyState, LinearLayout layoutEcar, CardDniBinding layoutCardDni,
      MtcLicenseBinding layoutCardLic, CardPapeletaBinding layoutCardPapeleta,
      RedamBinding layoutCardRedam, RewardsBinding layoutCardRewards) {
    this.rootView = rootView;
    this.btnPerson = btnPerson;
    this.btnVehicle = btnVehicle;
    this.etCode = etCode;
    this.ivSettings = ivSettings;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.whatsappButton = whatsappButton;
    this.tvShowCurrentPlan = tvShowCurrentPlan;
    this.consultasText = consultasText;
    this.loadingLayout = loadingLayout;
    this.emptyState = emptyState;
    this.layoutEcar = layoutEcar;
    this.layoutCardDni = layoutCardDni;
    this.layoutCardLic = layoutCardLic;
    this.layoutCardPapeleta = layoutCardPapeleta;
    this.layoutCardRedam = layoutCardRedam;
    this.layoutCardRewards = layoutCardRewards;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // Looks a required child up, naming its id when it is missing.
  private static <T extends View> T require(View rootView, int id) {
    // T is inferred from the assignment at each call site, so the view's class is checked only
    // there. A view of the wrong class fails with ClassCastException where the result is stored.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * Throws NullPointerException naming the first missing id; the root must be a LinearLayout.
   */
  public static IncludeSearchBinding bind(View rootView) {
    // Order matters because lookups stop at the first absent id, so the reported id is the
    // earliest missing one in this sequence. For example, if both et_code and tv_consultas are
    // absent, only et_code is named.
    MaterialButton btnPerson = require(rootView, R.id.btn_person);
    MaterialButton btnVehicle = require(rootView, R.id.btn_vehicle);
    TextInputEditText etCode = require(rootView, R.id.et_code);
    ImageView ivSettings = require(rootView, R.id.iv_settings);
    MaterialButton btnSearch = require(rootView, R.id.btn_search);
    MaterialButton btnShare = require(rootView, R.id.btn_share);
    MaterialButton whatsappButton = require(rootView, R.id.whatsapp_button);
    TextView tvShowCurrentPlan = require(rootView, R.id.tv_show_current_plan);
    TextView consultasText = require(rootView, R.id.tv_consultas);
    // Only the single loading_view is required. The holder keeps it as a plain View, so any view
    // type with that id is accepted.
    LoadingBinding loadingLayout = new LoadingBinding(require(rootView, R.id.loading_view));
    // Arguments are evaluated left to right, so empty_title is checked before empty_message.
    EmptyStateBinding emptyState = new EmptyStateBinding(require(rootView, R.id.empty_title),
        require(rootView, R.id.empty_message));
    LinearLayout layoutEcar = require(rootView, R.id.layout_ecar);
    // Each card container is found first and then bound. A missing container is reported by
    // require here, while a container missing one of its children is reported by the card's own
    // bind; for the DNI card that bind walks its chain of six ids.
    CardDniBinding layoutCardDni = CardDniBinding.bind(require(rootView, R.id.layout_card_dni));
    MtcLicenseBinding layoutCardLic = MtcLicenseBinding.bind(require(rootView, R.id.layout_card_lic));
    CardPapeletaBinding layoutCardPapeleta =
        CardPapeletaBinding.bind(require(rootView, R.id.layout_card_papeleta));
    RedamBinding layoutCardRedam = RedamBinding.bind(require(rootView, R.id.layout_card_redam));
    RewardsBinding layoutCardRewards = RewardsBinding.bind(require(rootView, R.id.layout_card_rewards));
    // The root cast comes last, after every lookup has passed, so a root of the wrong type fails
    // with ClassCastException only when all ids are present.
    return new IncludeSearchBinding((LinearLayout) rootView, btnPerson, btnVehicle, etCode,
        ivSettings, btnSearch, btnShare, whatsappButton, tvShowCurrentPlan, consultasText,
        loadingLayout, emptyState, layoutEcar, layoutCardDni, layoutCardLic, layoutCardPapeleta,
        layoutCardRedam, layoutCardRewards);
  }

  /** The loading overlay shown while the query quota is checked. */
  public static final class LoadingBinding {
    public final View loadingView;

    public LoadingBinding(View loadingView) {
      this.loadingView = loadingView;
    }
  }

  /** The empty state shown before the first search. */
  public static final class EmptyStateBinding {
    public final TextView emptyTitle;

    public final TextView emptyMessage;

    public EmptyStateBinding(TextView emptyTitle, TextView emptyMessage) {
      this.emptyTitle = emptyTitle;
      this.emptyMessage = emptyMessage;
    }
  }
}
