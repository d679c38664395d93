/*
 * Runs a search screen that takes a document number, records the search and sends a
 * device-validation request whose result is observed for rewards data. onCreateView finds each
 * required view by id, throwing if one is missing, and assembles the binding by hand.
 * onViewCreated creates the view models, hides the result sections and wires click listeners, and
 * it searches at once when the host intent carries a documentId extra. searchLogic needs
 * parentActivity and the view models, so searching works only after onAttach and onViewCreated
 * have run.
 */
package app.integrated.query

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.about.ui.GalleryClickListener
import app.about.ui.NavigationClickListener
import app.binding.CardDniBinding
import app.binding.CardPapeletaBinding
import app.binding.MtcLicenseBinding
import app.binding.PapeletasLayoutBinding
import app.binding.RedamBinding
import app.binding.RewardsBinding
import app.binding.SatlimaBinding
import app.complaint.ShareOrCloseClickListener
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import factory.EcarV3ViewModelFactory
import factory.PersonRepositoryFactory
import factory.VehicleRepositoryFactory
import infracciones.InfraccionesViewModel
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.ApiHelper3
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest
import session.SessionStore
import alert.render.EcarUtil

/**
 * Works only inside a BaseActivity host: parentActivity and environment stay unset otherwise, and
 * onViewCreated casts the activity outright.
 */
class VehicleFragment : Fragment() {


    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PapeletasLayoutBinding? = null
    /**
     * Throws NullPointerException when read outside the view's lifetime, e.g. from a callback
     * arriving after onDestroyView.
     */
    val binding: PapeletasLayoutBinding get() = _binding!!

    /**
     * All four view models are assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PersonSearchViewModel
    lateinit var helperViewModel:PersonSearch2ViewModel
    lateinit var viewEcarV3Model:PersonSearchViewModel2
    lateinit var infraccionViewModel: InfraccionesViewModel


    companion object {
        const val NONE = 0
    }

    /** Observer that hands each value to [callback] (the Java listeners observe through it). */
    class ObserverWrapper<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = callback(value)
    }

    // Shows the "not found" card of the license section with the given message
    fun showMessage(message: String?) {
        binding.layoutCardLic.carView.visibility = View.GONE
        binding.layoutCardLic.noFoundCardView.visibility = View.VISIBLE
        binding.layoutCardLic.responseText.text = message
    }

    /**
     * Builds one column: a bold centered label above its centered value, a null value showing as
     * empty text.
     */
    fun createRow(label: String, value: String?): LinearLayout {
        return LinearLayout(parentActivity).apply {
            orientation = LinearLayout.VERTICAL

            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Width 0 with weight 4 splits the parent's free width by weight; three such
                // columns in a parent with weightSum 12 take a third each.
                weight = 4f
            }
            // Etiqueta en negrita
            addView(
                TextView(parentActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    text = label
                    setTypeface(typeface, Typeface.BOLD)
                }
            )

            // Valor centrado
            addView(
                TextView(parentActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    text = value
                }
            )
        }
    }

    /**
     * Set in onAttach only when the host is a BaseActivity (the main screen); any other host leaves it
     * uninitialized and the first read throws.
     */
    lateinit var parentActivity: BaseActivity

    /**
     * Set alongside parentActivity in onAttach; searchLogic reads its context for device info.
     */
    private lateinit var environment: BaseActivity

    /**
     * Order matters only in that both LiveData results are observed with viewLifecycleOwner, so
     * their observers stop when the view is destroyed and never touch a cleared binding.
     */
    private fun searchLogic(dni:String) {
        EcarUtil.hideKeyboard(parentActivity)
        val personDni = dni
        // Records this lookup as history with type 2 and state 1 before the validation call.
        val searchHistory = SearchHistory(
            type = 2,
            value = personDni,
            state = 1
        )

        viewModel.registerSearch(parentActivity, searchHistory)
            .observe(viewLifecycleOwner, Observer(StatusLogObserver))


        // The stored session token is sent as the authorization value, prefixed with "basic ".
        val auth = "basic ${SessionStore.getToken()}"
        val userId = SessionStore.getUserId()
        val dataDevice = EcarUtil.buildDeviceInfo(environment.context)

        // Every request field is copied from the device info built just above.
        val validateRequest = ValidateRequest(
            deviceId = dataDevice.deviceId,
            deviceName = dataDevice.deviceName,
            deviceModel = dataDevice.deviceModel,
            deviceType = dataDevice.deviceType,
            platform = dataDevice.platform,
            osVersion = dataDevice.osVersion,
            appVersion = dataDevice.appVersion,
            ipAddress = dataDevice.ipAddress
        )

        // The observer gets this fragment, the session user id and the searched document number,
        // so it can render results into the binding.
        viewEcarV3Model.validate(auth, validateRequest)
            .observe(viewLifecycleOwner, Observer(RewardsResourceObserver(this, userId, personDni)))

    }

    /**
     * Reads the field from the binding, so it must be called while the view exists.
     */
    fun search() {
        val value = binding.etCode.text.toString().trim()
        when {
            // Trimming first means input of only spaces, e.g. "   ", counts as empty and shows the
            // error instead of searching.
            value.isEmpty() -> {binding.etCode.error = "Ingresa un DNI."; binding.etCode.requestFocus()}
            else -> searchLogic(value)
        }

    }



    override fun onAttach(context:Context) {
        // A non-BaseActivity host leaves both properties unset rather than failing here; the
        // failure surfaces on first use.
        super.onAttach(context)
        // Asignación segura de las actividades
        (context as? BaseActivity)?.let { parentActivity = it }
        (context as? BaseActivity)?.let { environment = it }
    }

    // Error for a required view missing from the inflated layout
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Each required view is looked up by id and a missing one throws with its resource name, so
     * layout and binding must stay in step.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_person, container, false)

        val itemSearchButton = ViewBindings.findChildViewById<View>(view, R.id.btn_search) as MaterialButton?
            ?: throw missingView(view, R.id.btn_search)
        val itemCopyButton = ViewBindings.findChildViewById<View>(view, R.id.btn_share) as MaterialButton?
            ?: throw missingView(view, R.id.btn_share)
        val itemCode = ViewBindings.findChildViewById<View>(view, R.id.et_code) as TextInputEditText?
            ?: throw missingView(view, R.id.et_code)
        val itemSettingsButton = ViewBindings.findChildViewById<View>(view, R.id.iv_settings) as ImageView?
            ?: throw missingView(view, R.id.iv_settings)
        val itemCardDniInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_dni)
            ?: throw missingView(view, R.id.layout_card_dni)
        // Included cards are wrapped with their own generated bindings; the satlima card below is
        // assembled by hand instead.
        val layoutCardDni = CardDniBinding.bind(itemCardDniInfo)
        val itemCardLicInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_lic)
            ?: throw missingView(view, R.id.layout_card_lic)
        val layoutCardLic = MtcLicenseBinding.bind(itemCardLicInfo)
        val itemCardPapeletaInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_papeleta)
            ?: throw missingView(view, R.id.layout_card_papeleta)
        val layoutCardPapeleta = CardPapeletaBinding.bind(itemCardPapeletaInfo)
        val itemCardRedamInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_redam)
            ?: throw missingView(view, R.id.layout_card_redam)
        val layoutCardRedam = RedamBinding.bind(itemCardRedamInfo)
        val itemCardRewardsInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_rewards)
            ?: throw missingView(view, R.id.layout_card_rewards)
        val layoutCardRewards = RewardsBinding.bind(itemCardRewardsInfo)
        val itemCardSatlimaInfo = ViewBindings.findChildViewById<View>(view, R.id.layout_card_satlima)
            ?: throw missingView(view, R.id.layout_card_satlima)
        // The satlima include must be a CardView root, otherwise this cast throws
        // ClassCastException.
        val satlimaCardView = itemCardSatlimaInfo as CardView

        // These lookups search inside the satlima card rather than the whole fragment view, so ids
        // must sit under that card.
        val itemSatlimaNotFound = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.layout_satlima_not_found) as LinearLayout?
            ?: throw missingView(itemCardSatlimaInfo, R.id.layout_satlima_not_found)
        val itemSatlimaResult = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.layout_satlima_result) as LinearLayout?
            ?: throw missingView(itemCardSatlimaInfo, R.id.layout_satlima_result)
        val itemProgBarSatlima = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.prog_bar_satlima) as ProgressBar?
            ?: throw missingView(itemCardSatlimaInfo, R.id.prog_bar_satlima)
        val itemSatlimaCapture = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.tv_satlima_capture) as TextView?
            ?: throw missingView(itemCardSatlimaInfo, R.id.tv_satlima_capture)
        val itemSatlimaCount = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.tv_satlima_count) as TextView?
            ?: throw missingView(itemCardSatlimaInfo, R.id.tv_satlima_count)
        val itemSatlimaMsg = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.tv_satlima_msg) as TextView?
            ?: throw missingView(itemCardSatlimaInfo, R.id.tv_satlima_msg)
        val itemSatlimaOwe= ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.tv_satlima_owe) as TextView?
            ?: throw missingView(itemCardSatlimaInfo, R.id.tv_satlima_owe)
        val itemSatlimaPlate = ViewBindings.findChildViewById<View>(itemCardSatlimaInfo, R.id.tv_satlima_plate) as TextView?
            ?: throw missingView(itemCardSatlimaInfo, R.id.tv_satlima_plate)

        // Arguments are positional and must match SatlimaBinding's constructor order.
        val layoutCardSatlima = SatlimaBinding(
            satlimaCardView,
            itemSatlimaNotFound,
            itemSatlimaResult,
            itemProgBarSatlima,
            itemSatlimaCapture,
            itemSatlimaCount,
            itemSatlimaMsg,
            itemSatlimaOwe,
            itemSatlimaPlate
        )

        val itemEcar = ViewBindings.findChildViewById<View>(view, R.id.layout_ecar) as LinearLayout?
            ?: throw missingView(view, R.id.layout_ecar)
        val itemShowCurrentPlan = ViewBindings.findChildViewById<View>(view, R.id.tv_show_current_plan) as TextView?
            ?: throw missingView(view, R.id.tv_show_current_plan)
        val itemConsultas = ViewBindings.findChildViewById<View>(view, R.id.tv_consultas) as TextView?
            ?: throw missingView(view, R.id.tv_consultas)

        // The fragment_person root must be a FrameLayout for this cast to succeed.
        _binding = PapeletasLayoutBinding(
            view as FrameLayout,
            itemSearchButton,
            itemCopyButton,
            itemCode,
            itemSettingsButton,
            layoutCardDni,
            layoutCardLic,
            layoutCardPapeleta,
            layoutCardRedam,
            layoutCardRewards,
            layoutCardSatlima,
            itemEcar,
            itemShowCurrentPlan,
            itemConsultas
        )

        return binding.root
    }

    /**
     * Dropping the binding here keeps the fragment from holding views after they are destroyed; a
     * later access through binding throws.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guards against running setup when the fragment is no longer attached to an activity.
        if (!isAdded) {
            // El fragmento no está asociado a una actividad
            Log.e("VehicleFragment", "Fragment not attached to an activity")
            return
        }

        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activity = requireActivity() as BaseActivity


        // Scoped to this fragment, so the same instances are returned across view recreation until
        // the fragment itself is destroyed.
        viewModel = ViewModelProvider(
            this, PersonRepositoryFactory(ApiHelper(RetrofitBuilder.apiService))
        )[PersonSearchViewModel::class.java]

        helperViewModel = ViewModelProvider(
            this, VehicleRepositoryFactory(ApiHelper3(RetrofitBuilder.apiService3))
        )[PersonSearch2ViewModel::class.java]

        viewEcarV3Model = ViewModelProvider(
            this, EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        )[PersonSearchViewModel2::class.java]



        // Built with the default factory, so InfraccionesViewModel must be constructible without
        // custom arguments.
        infraccionViewModel = ViewModelProvider(this)[InfraccionesViewModel::class.java]
        binding.etCode.requestFocus()


        // Result sections start hidden and are revealed only when search results arrive.
        binding.layoutCardDni.dataLayout.visibility = View.GONE
        binding.layoutCardPapeleta.cardPapeleta.visibility = View.GONE
        binding.layoutCardRewards.cardFound.visibility = View.GONE
        binding.layoutCardRewards.cardNotFound.visibility = View.GONE
        binding.layoutCardRedam.notFoundLayout.visibility = View.GONE
        binding.layoutCardRedam.resultLayout.visibility = View.GONE
        binding.layoutCardSatlima.resultLayout.visibility = View.GONE
        binding.tvShowCurrentPlan.visibility = View.GONE


        // Click handling is delegated to listener classes that each receive this fragment and a
        // numeric argument.
        binding.ivSettings.setOnClickListener(NavigationClickListener(3, this))
        binding.btnSearch.setOnClickListener(GalleryClickListener(3, this))
        binding.btnShare.setOnClickListener(ShareOrCloseClickListener(1, this))

        binding.layoutCardLic.carView.visibility = View.GONE
        binding.layoutCardLic.noFoundCardView.visibility = View.GONE

        //Trasfiende el valor que llega mediante como parametro en la activity
        val documentId = parentActivity.intent.extras?.getString("documentId").orEmpty()
        // An empty or absent extra does nothing, because orEmpty maps a missing value to "".
        when {
            documentId.isNotEmpty() -> {
                binding.etCode.setText(documentId) // Establecer el DNI en el EditText
                // The activity keeps its intent when the view is recreated, so clearing the extra
                // stops the same search from running again.
                parentActivity.intent.removeExtra("documentId") // Limpiar el extra

                // Runs after setText so search reads the document number just placed in the field.
                search()
            }

            else -> Unit
        }
    }
}
