package app.vehicle.query

import alert.render.EcarUtil
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVehicleBinding
import app.complaints.VariantAdapter
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import factory.EcarV3ViewModelFactory
import factory.PersonRepositoryFactory
import infracciones.InfraccionesViewModel
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import repository.ItemModel
import session.SessionStore
import java.util.Locale

/**
 * Vehicle tab of IntegratedQueryActivity ("Consulta integrada" by plate). A search saves the plate
 * to the local history and asks the backend to validate the account's query quota;
 * QueryResultHandler then runs each lookup the settings enable and fills its card. The ticket
 * lists, the infraction details and the alert details open from the cards.
 */
class VehicleFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVehicleBinding

    /** The hosting screen; set in onAttach, so the fragment only runs inside IntegratedQueryActivity. */
    lateinit var parentActivity: IntegratedQueryActivity

    /**
     * The same object as parentActivity, seen as BaseActivity, so the host activity has to be
     * both.
     */
    lateinit var environment: BaseActivity

    lateinit var viewEcarV3Model: SearchCarViewModel

    lateinit var vehicleViewModel: SearchCarViewModel2

    lateinit var infraccionViewModel: InfraccionesViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Observer that hands each value to a callback of the infraction lookups (typed by its caller). */
    class CallbackObserver(private val callback: Function1<*, Unit>) : Observer<Any?> {
        /**
         * The cast is unchecked. A value of a type the callback does not take fails inside the
         * call with a ClassCastException, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            (callback as (Any?) -> Unit)(value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails here with a ClassCastException.
        parentActivity = context as IntegratedQueryActivity
        // This is a smart cast after the line above: the same activity, stored as BaseActivity.
        environment = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned view to the container itself.
        binding = FragmentVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so these survive its configuration changes but are not shared
        // with other fragments of the activity.
        viewEcarV3Model = ViewModelProvider(
            this, EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        )[SearchCarViewModel::class.java]
        vehicleViewModel = ViewModelProvider(
            this, PersonRepositoryFactory(ApiHelper(RetrofitBuilder.apiService))
        )[SearchCarViewModel2::class.java]
        infraccionViewModel = ViewModelProvider(this)[InfraccionesViewModel::class.java]

        binding.btnSearch.setOnClickListener(PersonSearchClickListener(0, this))
        binding.btnShare.setOnClickListener(ToolbarClickListener(0, this))

        // A plate (or VIN) handed over by a history entry is searched at once, as the person tab
        // does with its DNI.
        val plate = parentActivity.intent.getStringExtra("plate") ?: parentActivity.intent.getStringExtra("vin")
        // "plate" wins over "vin". An empty "plate" is not null, so "vin" is not consulted and
        // nothing is searched.
        if (!plate.isNullOrEmpty()) {
            binding.etPlate.setText(plate)
            // Removed before searching, so a recreated fragment (for example after rotation)
            // reading the same intent does not search again.
            parentActivity.intent.removeExtra("plate")
            parentActivity.intent.removeExtra("vin")
            refreshQuery()
        }
    }

    /**
     * Hides the card of each lookup switched off (by the flags QueryResultHandler runs them by), as
     * SearchCarActivity does; on resume, so a change made in Settings shows on return.
     */
    override fun onResume() {
        super.onResume()
        // SAT Lima and the dark-car card hang on one flag each; the other cards need both the
        // availability and the user's switch.
        binding.layoutSatlima.rootView.visibility = if (SessionStore.isSatLimaEnabled()) View.VISIBLE else View.GONE
        binding.layoutSatcallao.cardSatcallao.visibility =
            if (SessionStore.isSatCallaoAvailable() && SessionStore.isSatCallaoEnabled()) View.VISIBLE else View.GONE
        binding.layoutLidercom.rootView.visibility =
            if (SessionStore.isLidercomAvailable() && SessionStore.isLidercomEnabled()) View.VISIBLE else View.GONE
        binding.layoutMercancia.cardView.visibility =
            if (SessionStore.isMercanciaAvailable() && SessionStore.isMercanciaEnabled()) View.VISIBLE else View.GONE
        binding.layoutInfogas.cardView.visibility =
            if (SessionStore.isInfogasAvailable() && SessionStore.isInfogasEnabled()) View.VISIBLE else View.GONE
        binding.layoutSutran.cardView.visibility =
            if (SessionStore.isSutranAvailable() && SessionStore.isSutranEnabled()) View.VISIBLE else View.GONE
        binding.layoutDark.cardView.visibility = if (SessionStore.isDarkCarEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Searches the plate typed: an empty field is refused before any call; otherwise the plate is
     * saved to the history and the quota check starts the lookups.
     */
    fun refreshQuery() {
        // Trimmed and upper-cased so " abc123 " and "ABC123" give the same search and the same
        // history entry.
        val plate = binding.etPlate.text.toString().trim().uppercase(Locale.getDefault())
        // Checked after trim, so a field of only spaces is refused too.
        if (plate.isEmpty()) {
            binding.etPlate.error = "Ingresa una placa!"
            binding.etPlate.requestFocus()
            return
        }
        EcarUtil.hideKeyboard(parentActivity)

        // Type 1 is a plate search, as the history screen reads it.
        val history = SearchHistory(value = plate, type = 1, state = 1)
        // This and the quota check below run side by side, and neither waits for the other. The
        // history entry is saved even when the quota is refused.
        liveData(Dispatchers.IO) { registerHistoryLocal(vehicleViewModel, parentActivity, history) }
            .observe(viewLifecycleOwner, Observer(ResourceStatusLogger))

        // The stored token is appended as is; nothing here encodes it.
        val auth = "basic ${SessionStore.getToken()}"
        val idUser = SessionStore.getUserId()
        val device = EcarUtil.buildDeviceInfo(environment.context)
        val request = ValidateRequest(
            device.deviceId, device.deviceName, device.deviceModel, device.deviceType,
            device.platform, device.osVersion, device.appVersion, device.ipAddress
        )
        // Observed with the view's lifecycle, so a result arriving after the view is destroyed is
        // not delivered.
        liveData(Dispatchers.IO) { EcarV3ValidateV2Coroutine(viewEcarV3Model, auth, request)(this) }
            .observe(viewLifecycleOwner, Observer(QueryResultHandler(this, idUser, plate)))
    }

    /** Opens the alert details of the plate (DetalleAlertaActivity). */
    fun handleState(state: ArgumentsModel) {
        // Reuses the alert card's click path, so the details open exactly as if the card had been
        // tapped.
        PlateDetailClickListener(this, state.placa, state.datos).onClick(binding.layoutAlertRobo.alertResult)
    }

    /** One cell of a ticket row: a bold label over its value, sharing the row by weight. */
    fun createInfoColumn(label: String, value: String?): LinearLayout {
        return LinearLayout(parentActivity).apply {
            orientation = LinearLayout.VERTICAL
            // Zero width with weight 4: cells that all weigh 4 split the row evenly, for example
            // three cells get a third each.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 4f }
            addView(TextView(parentActivity).apply {
                gravity = Gravity.CENTER
                text = label
                // Passing the current typeface keeps its family and only adds bold.
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(parentActivity).apply {
                gravity = Gravity.CENTER
                text = value
            })
        }
    }

    /** The infraction detail of a SAT Lima ticket. */
    fun showInfraccionDialog(falta: String?) {
        // A null code becomes an empty one. Locale.ROOT keeps the upper-casing independent of the
        // device language, so " m02 " looks up "M02".
        showInfraccion(falta.orEmpty().trim().uppercase(Locale.ROOT))
    }

    /** Shows the catalogue entry of [code] in a dialog, or a toast when the catalogue lacks it. */
    fun showInfraccion(code: String) {
        // The observer is tied to the activity's lifecycle, not the fragment's, and each call adds
        // a new one.
        infraccionViewModel.findByCodigo(code).observe(parentActivity, CallbackObserver { infraccion: InfraccionesEntity? ->
            if (infraccion == null) {
                Toast.makeText(parentActivity, "Infracción no encontrada", Toast.LENGTH_SHORT).show()
                return@CallbackObserver
            }
            val view = View.inflate(parentActivity, R.layout.dialog_papeleta, null)
            view.findViewById<TextView>(R.id.tv_codigo).text = infraccion.falta
            view.findViewById<TextView>(R.id.tv_gravedad).text = infraccion.calificacion
            // Points are shown as a deduction: 20 becomes "-20 pts.".
            view.findViewById<TextView>(R.id.tv_puntos).text = "-${infraccion.puntos} pts."
            view.findViewById<TextView>(R.id.tv_descripcion_corta).text = "⚖️ ${infraccion.sansion}"
            view.findViewById<TextView>(R.id.tv_descripcion_larga).text = "📜 ${infraccion.infraccion}"
            view.findViewById<TextView>(R.id.tv_monto).text = "💰 Sanción de: S/${infraccion.monto} soles"
            val medida = view.findViewById<TextView>(R.id.tv_medida)
            // Only a non-blank measure is shown; otherwise the view keeps the visibility the
            // layout gives it.
            if (infraccion.accionPreventiva.isNotBlank()) {
                medida.text = "⚠️ Medida preventiva: ${infraccion.accionPreventiva}"
                medida.visibility = View.VISIBLE
            }
            showClosableDialog(view)
        })
    }

    /** Lists the catalogue entries that start with the code searched (VariantAdapter). */
    fun showVariantes(variantes: List<*>) {
        val view = View.inflate(parentActivity, R.layout.dialog_variantes, null)
        val list = view.findViewById<RecyclerView>(R.id.rv_variantes)
        list.layoutManager = LinearLayoutManager(parentActivity)
        // Elements that are not ItemModel are dropped without notice.
        list.adapter = VariantAdapter(variantes.filterIsInstance<ItemModel>(), VarianteLogger)
        showClosableDialog(view)
    }

    private fun showClosableDialog(content: View) {
        val header = View.inflate(parentActivity, R.layout.dialog_custom_header, null)
        // Not cancelable: back and outside touches do not close it, so the close icon wired below
        // is the only way out.
        val dialog = AlertDialog.Builder(parentActivity)
            .setCustomTitle(header)
            .setCancelable(false)
            .setView(content)
            .create()
        header.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
