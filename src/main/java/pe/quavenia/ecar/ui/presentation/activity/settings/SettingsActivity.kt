/*
 * Builds the settings screen: it inflates the view binding, sets up the toolbar, navigation drawer
 * and drawer footer in init, then hides service cards that are turned off in SessionStore. It then
 * attaches a listener to each service switch and restores each switch's checked state from
 * SessionStore.prefs. Last, it wires the action buttons, obtains the view models through three
 * factories, and sets up the dark mode switch. Binding must be inflated before init runs, because
 * init reads binding.toolbar.
 */
package pe.quavenia.ecar.ui.presentation.activity.settings

import app.about.ui.GalleryClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.BaseActivity
import app.ui.clicks.NavigationClickListener
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import app.complaint.ActionClickListener
import databinding.ActivitySettingsBinding
import factory.EcarV3ViewModelFactory
import factory.PersonRepositoryFactory
import factory.Service2Factory
import navigation.NavFootInflater
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.ApiHelper2
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import session.SessionStore
import app.settings.AfocatSwitchListener
import app.settings.AtuSwitchListener
import app.settings.InfogasSwitchListener
import app.settings.MtcSwitchListener
import app.settings.RevtecSwitchListener
import app.settings.SatCallaoSwitchListener
import app.settings.SatTrujilloSwitchListener
import app.settings.Settings2ViewModelFactory
import app.settings.Settings3ViewModel
import app.settings.SettingsViewModelFactory
import app.settings.SunarpSwitchListener
import app.settings.SutranSwitchListener
import theme.DarkModeRunnable
import alert.render.EcarUtil

class SettingsActivity : BaseActivity() {
    lateinit var viewModel: Settings3ViewModel
    lateinit var binding: ActivitySettingsBinding

    /**
     * Requires binding to be set already, and the layout must contain drawer_layout and nav_view;
     * each !! lookup throws if an id is missing.
     */
    fun init(){

        setSupportActionBar(binding.toolbar)

        var drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The toggle ties the toolbar's home button to the drawer, and it hides the soft keyboard
        // whenever the drawer finishes opening or closing, so the keyboard never stays up over the
        // menu.
        val toggle = object : ActionBarDrawerToggle(this, drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                EcarUtil.hideKeyboard(this@SettingsActivity)
            }
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                EcarUtil.hideKeyboard(this@SettingsActivity)
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // Called after the listener is added so the toolbar icon matches the drawer's current open
        // or closed state.
        toggle.syncState()

        val navView = findViewById<NavigationView>(R.id.nav_view)!!
        // Passing this means the activity itself handles menu item selection.
        navView.setNavigationItemSelectedListener(this)
        // A null tint list makes the menu icons keep their own drawable colors.
        navView.itemIconTintList = null
        val headerView = navView.getHeaderView(0)
        val tvUserView = headerView.findViewById<TextView>(R.id.tv_ecar_user)!!
        // The returned footer view is the parent used below to find the sign-out button and the
        // version label.
        val footView = NavFootInflater.inflate(session,tvUserView,navView,R.id.nav_foot)

        val btnLogout = footView.findViewById<MaterialButton>(R.id.btn_signout)!!
        btnLogout.setOnClickListener(ActionClickListener(this, 3))
        val tvVersion = footView.findViewById<TextView>(R.id.tv_version_app)!!
        // The version text is a literal passed as the format argument of the app_version string,
        // so it has to be changed here by hand.
        tvVersion.text = getString(R.string.app_version, "4.3.1")

    }





    companion object {
        @JvmField val defaultCode: Int = 0
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        trackScreen("SettingsActivity")

        title = "Ajustes"

        // Feature togglers
        if (!SessionStore.prefs.getBoolean("feature_sunarp", true)) {
            binding.include.cvSettingsSunarp.visibility = View.GONE
        }

        if (!SessionStore.isSatCallaoEnabled()) {
            binding.include.cvSettingsSatCallao.visibility = View.GONE
        }

        if (!SessionStore.isSutranEnabled()) {
            binding.include.cvSettingsSutran.visibility = View.GONE
        }

        if (!SessionStore.isInfogasEnabled()) {
            binding.include.cvSettingsInfogas.visibility = View.GONE
        }

        if (!SessionStore.isRevtecEnabled()) {
            // The Lidercon card is controlled by the Revtec flag.
            binding.include.cvSettingsLidercon.visibility = View.GONE
        }

        if (!SessionStore.prefs.getBoolean("feature_afocat_nh", true)) {
            binding.include.cvSettingsAfocatNh.visibility = View.GONE
        }

        if (!SessionStore.isMtcEnabled()) {
            binding.include.cvSettingsMtcMercancia.visibility = View.GONE
        }

        // Listeners are attached before the saved states are restored below. Setting isChecked to
        // true on an unchecked switch fires its OnCheckedChangeListener, so restoring a state runs
        // the same code as a user tap.
        binding.include.swSunarp.setOnCheckedChangeListener(SunarpSwitchListener(this))
        binding.include.swAtuAuthorization.setOnCheckedChangeListener(AtuSwitchListener(this))
        binding.include.swAfocatNhorizonte.setOnCheckedChangeListener(AfocatSwitchListener(this))
        binding.include.swRevtecLidercom.setOnCheckedChangeListener(RevtecSwitchListener(this))
        binding.include.swSatCallao.setOnCheckedChangeListener(SatCallaoSwitchListener(this))
        binding.include.swSatTrujillo.setOnCheckedChangeListener(SatTrujilloSwitchListener(this))
        binding.include.swMtcMercancia.setOnCheckedChangeListener(MtcSwitchListener(this))
        binding.include.swInfogas.setOnCheckedChangeListener(InfogasSwitchListener(this))
        binding.include.swSutran.setOnCheckedChangeListener(SutranSwitchListener(this))

        // Each switch is only ever turned on here, never off, so it keeps its layout default when
        // the key is false. is_infogas and is_sutran default to true, so those two switches start
        // checked on a fresh install; the rest default to false.
        if (SessionStore.prefs.getBoolean("sunarp", false)) {
            binding.include.swSunarp.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("atu_authorization", false)) {
            binding.include.swAtuAuthorization.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("afocat_nhorizonte", false)) {
            binding.include.swAfocatNhorizonte.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("revtec_lidercom", false)) {
            binding.include.swRevtecLidercom.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("sat_callao", false)) {
            binding.include.swSatCallao.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("sat_trujillo", false)) {
            binding.include.swSatTrujillo.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("mtc_mercancia", false)) {
            binding.include.swMtcMercancia.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("is_infogas", true)) {
            binding.include.swInfogas.isChecked = true
        }
        if (SessionStore.prefs.getBoolean("is_sutran", true)) {
            binding.include.swSutran.isChecked = true
        }

        // The label reflects only the stored sunarp_validation flag, and it is set once, when the
        // activity is created.
        if (SessionStore.prefs.getBoolean("sunarp_validation", false)) {
            binding.include.tvSunarpUserValidate.text = "USUARIO VALIDADO"
        } else {
            binding.include.tvSunarpUserValidate.text = "USUARIO NO VALIDADO"
        }



        binding.include.btnActionRegisterSunarp.setOnClickListener(GalleryClickListener(4, this@SettingsActivity))

        binding.include.whatsappButton.setOnClickListener(NavigationClickListener(this, 3))

        val factory = PersonRepositoryFactory(ApiHelper(RetrofitBuilder.apiService))
        ViewModelProvider(this, factory).get(SettingsViewModelFactory::class.java)
        val factory2 = Service2Factory(ApiHelper2(RetrofitBuilder.apiService2))
        ViewModelProvider(this, factory2).get(Settings2ViewModelFactory::class.java)
        val factory3 = EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        // Only the third view model is kept in a field; the first two are requested from their own
        // factories.
        viewModel = ViewModelProvider(this, factory3).get(Settings3ViewModel::class.java)

        // Dark Mode Toggle logic
        val darkModeToggle = binding.include.swDarkmode
        val darkModeIcon = binding.include.ivDarkModeIcon
        // When session is null, dark mode reads as off regardless of the stored feature_dark_mode
        // value.
        val isDarkMode = if (session != null) {
            SessionStore.prefs.getBoolean("feature_dark_mode", false)
        } else false

        darkModeToggle.isChecked = isDarkMode
        // The icon shows the sun drawable while dark mode is on and the moon drawable while it is
        // off.
        darkModeIcon.setImageResource(if (isDarkMode) R.drawable.icon_sol else R.drawable.icon_luna)

        // post queues the runnable on the UI thread, so it runs after onCreate returns and the
        // switch's initial state above is already set.
        darkModeToggle.post(
            DarkModeRunnable(
                darkModeToggle,
                this,
                darkModeIcon,
                1
            )
        )
    }
}
