/*
 * Hosts the query screen: it inflates and binds the layout, wires the navigation drawer, picks a
 * starting tab from the intent and registers the FCM token. onCreate must run init after the
 * binding is assigned, because init reads binding.toolbar. The tab choice flows through
 * replaceFragment for the fragment and updateButtonStyles for the two tab buttons, and both read
 * the same "fragmentType" extra. The view model is built before the token step, because the
 * token-update branch calls searchCar on it and observes the result through ChangeObserver.
 */
package pe.quavenia.ecar.ui.presentation.activity.integratedQuery

import navigation.NavFootInflater

import app.integrated.query.VehicleFragment as PersonFragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.jvm.internal.FunctionAdapter

import alert.render.EcarUtil

import app.ui.clicks.BaseActivity

import app.vehicle.query.SearchCarViewModel
import app.vehicle.query.VehicleFragment

import actions.ClickListener

import callbacks.TokenCallback

import fcm.TokenListener

import factory.EcarV3ViewModelFactory

import databinding.ActivityIntegratedQueryBinding

import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder

import listeners.ActionListener
import listeners.DialogCloseListener

import ui.clicks.ClickHandler

import logging.AppLogger as DebugLog

import logging.AppLogger

class IntegratedQueryActivity : BaseActivity() {

    private lateinit var binding: ActivityIntegratedQueryBinding
    /**
     * Reentrancy guard for replaceFragment. While a replace is in progress, a second call is
     * ignored rather than queued.
     */
    private var replacingFragment = false
    /**
     * Assigned only in onCreate, once the factory exists. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewEcarV3Model: SearchCarViewModel

    fun init(){
        setSupportActionBar(binding.toolbar)
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val toolbar: Toolbar = binding.toolbar
        // The anonymous toggle hides the soft keyboard on both open and close, so a search field's
        // keyboard never stays over the drawer.
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                EcarUtil.hideKeyboard(this@IntegratedQueryActivity)
            }
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                EcarUtil.hideKeyboard(this@IntegratedQueryActivity)
            }

        }
        drawer.addDrawerListener(toggle)
        // syncState aligns the hamburger icon with the drawer's current open or closed state after
        // the listener is attached.
        toggle.syncState()

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // Remover el color de los iconos para evitar que se pinten de color
        navigationView.itemIconTintList = null

        // Obtener el header desde la vista nativa
        val headerView = navigationView.getHeaderView(0)
        val tvProfileUser = headerView.findViewById<View>(R.id.tv_ecar_user) as TextView


        // The footer is inflated into the navigation view and also receives the header's user
        // TextView. The sign-out button and version label below are looked up inside this footer,
        // not the activity.
        val includeFoot = NavFootInflater.inflate(environment, tvProfileUser, navigationView, R.id.nav_foot)
        val btnSignOut = includeFoot.findViewById<MaterialButton>(R.id.btn_signout)
        btnSignOut.setOnClickListener(DialogCloseListener(this,1))
        val titleTvVersion: TextView = includeFoot.findViewById(R.id.tv_version_app)
        titleTvVersion.text = this.getString(R.string.app_version, "4.3.1")

    }

    companion object {
        const val DEFAULT_FLAGS = 0
        @JvmStatic
        fun replaceFragment(activity: IntegratedQueryActivity, fragment: Fragment) {
            if (!activity.replacingFragment) {
                activity.replacingFragment = true
                activity.supportFragmentManager.commit {
                    // The person tab goes under the tag its button (ClickHandler) looks up.
                    replace(R.id.fragment_container, fragment, if (fragment is PersonFragment) "vehicle_fragment" else null)
                }
                // Esperar a que se complete la transacción y luego restablecer el indicador
                activity.supportFragmentManager.executePendingTransactions()
                activity.replacingFragment = false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated view is bound with ActivityIntegratedQueryBinding, so this layout must
        // contain every id that binding class expects, or bind throws.
        val mView = layoutInflater.inflate(R.layout.activity_prueba, null, false)
        binding = ActivityIntegratedQueryBinding.bind(mView)
        setContentView(getBinding().root)
        init()
        trackScreen("IntegratedQueryActivity")

        // Called after init has installed the toolbar as the support action bar, so the title
        // lands on that toolbar.
        setTitle("Consultas")
        val fragmentType = intent.getStringExtra("fragmentType")
        // Example: "persona" shows PersonFragment, and no extra falls back to VehicleFragment. Any
        // other value, such as "camion", throws here and aborts onCreate before the listeners and
        // token logic run.
        when (fragmentType) {
            "vehiculo" -> replaceFragment(this, VehicleFragment())
            "persona" -> replaceFragment(this, PersonFragment())
            else -> {
                if (fragmentType != null) {
                    throw IllegalArgumentException("Tipo de fragmento desconocido: $fragmentType")
                }
                replaceFragment(this, VehicleFragment())
            }
        }

        getBinding().include.btnPerson.setOnClickListener(ClickHandler(this,1))
        getBinding().include.btnVehicle.setOnClickListener(ClickListener(2,this))

        // Mirrors the fragment choice above. The selected button gets the primary fill, and a
        // missing extra highlights the vehicle button.
        when (fragmentType) {
            "vehiculo" -> updateButtonStyles(getBinding().include.btnVehicle, getBinding().include.btnPerson)
            "persona" -> updateButtonStyles(getBinding().include.btnPerson, getBinding().include.btnVehicle)
            else -> {
                if (fragmentType != null) {
                    throw IllegalArgumentException("Tipo de fragmento desconocido: $fragmentType")
                }
                updateButtonStyles(getBinding().include.btnVehicle, getBinding().include.btnPerson)
            }
        }
        getBinding().include.whatsappButton.setOnClickListener(ActionListener(this,1))


        val apiEcarV3Service = RetrofitBuilder.apiEcarV3Service
        val apiEcarV3Helper = ApiEcarV3Helper(apiEcarV3Service)
        val mFactory =
            EcarV3ViewModelFactory(
                apiEcarV3Helper
            )
        // The ViewModelProvider is scoped to this activity, so the same SearchCarViewModel
        // survives configuration changes. The factory is only used to create it the first time.
        viewEcarV3Model = ViewModelProvider(this, mFactory).get(SearchCarViewModel::class.java)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        try {
            // A missing or empty stored token starts an asynchronous FCM token request, and
            // TokenListener handles the result.
            if (TextUtils.isEmpty(environment.getPreferences().getString("fcm_token", ""))) {
                DebugLog.info("Token no existe en preference")
                firebaseMessaging.token.addOnCompleteListener(TokenListener(this, firebaseMessaging))
            }
            // This check is independent of the one above, so both branches can run in the same
            // onCreate.
            if (environment.getPreferences().getBoolean("fcm_token_update", false)) {
                DebugLog.info("Token is update")
                // The header value is the literal "basic " followed by the environment
                // credentials.
                val authorization = "basic " + environment.credentials()
                val ctxCar = viewEcarV3Model
                val tokenCallback = TokenCallback(this, firebaseMessaging)
                ctxCar.searchCar(
                    authorization,
                    environment.userId,
                    environment.fcmToken).observe(this, ChangeObserver(tokenCallback))
            }
        } catch (e: Exception) {
            DebugLog.error(e)
        }

        val appLogger = AppLogger.getInstance()
        appLogger.setUserId(environment.userId)

    }

    /**
     * Adapts a function to LiveData's Observer and forwards each emitted value to that function.
     */
    private class ChangeObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        /**
         * Exposes the wrapped function so equals can compare two adapters by their delegates.
         */
        override fun getFunctionDelegate(): (Any?) -> Unit {
            return callback
        }

        /**
         * Two adapters are equal when they wrap an equal delegate, which lets LiveData treat them
         * as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&  other is FunctionAdapter &&
                    callback == other.getFunctionDelegate()
        }

        /**
         * Hashes the delegate, consistent with equals.
         */
        override fun hashCode(): Int {
            return callback.hashCode()
        }

        override fun onChanged(result: Any?) {
            callback(result)
        }
    }

    /**
     * Returns the binding assigned in onCreate. Calling it earlier throws because the field is
     * lateinit.
     */
    fun getBinding(): ActivityIntegratedQueryBinding {
        return binding
    }

    /**
     * Returns early when the selected button's tint already equals a primary-color list. Otherwise
     * the selected button gets a primary fill with white text and no stroke, and the other gets a
     * transparent fill with primary text and a 4-pixel primary stroke.
     */
    fun updateButtonStyles(selectedButton: MaterialButton, unselectedButton: MaterialButton) {
        if (selectedButton.backgroundTintList == ColorStateList.valueOf(getColor(R.color.colorPrimary))) {
            return // El botón ya está seleccionado
        }

        // Estilo para el botón seleccionado
        selectedButton.setBackgroundColor(getColor(R.color.colorPrimary))
        selectedButton.setTextColor(Color.WHITE)
        selectedButton.strokeColor = null

        // Estilo para el botón no seleccionado
        unselectedButton.setBackgroundColor(Color.TRANSPARENT)
        unselectedButton.setTextColor(getColor(R.color.colorPrimary))
        unselectedButton.strokeColor = ColorStateList.valueOf(getColor(R.color.colorPrimary))
        unselectedButton.strokeWidth = 4
    }

}
