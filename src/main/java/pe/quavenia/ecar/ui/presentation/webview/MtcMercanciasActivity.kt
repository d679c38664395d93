/*
 * Shows a remote query page in a WebView, framed by the app's toolbar, navigation drawer and a
 * banner ad. onCreate stores and installs the binding before init wires the drawer, because init
 * looks views up by id in the installed layout. It then loads the ad and the page with JavaScript
 * on. The drawer header shows the session user name, and a footer action view carries the version
 * label and sign-out button. Pause, resume and destroy are passed on to the WebView, which is
 * cleared and destroyed before the activity goes.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.centinel.ecar.databinding.ActivityMtcMercanciasBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

class MtcMercanciasActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate; init and the lifecycle callbacks read it, so none of them
     * may run before that assignment.
     */
    private lateinit var binding: ActivityMtcMercanciasBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivityMtcMercanciasBinding.inflate(layoutInflater)
        // Must be stored before init runs, since init reads it through with(binding).
        binding = view
        setContentView(view.root)
        // Runs after setContentView: before that, the findViewById lookups in init return null and
        // their !! throws.
        init()

        // Crear una solicitud AdRequest
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        trackScreen("MtcMercanciasActivity")
        title = "Registro de Mercancías"

        //Inicializando
        val webSettings = binding.webview.settings

        // Set before loadUrl so scripts already run on the first page load.
        webSettings.javaScriptEnabled = true
        binding.webview.loadUrl("https://www.mtc.gob.pe/tramitesenlinea/tweb_tLinea/tw_consultadgtt/Frm_rep_intra_mercancia.aspx")

    }


    private fun init() {
        with(binding) {
            setSupportActionBar(toolbar)

            // Found through the activity, not the binding; the !! throws if the layout has no view
            // with this id.
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
            // ZERO_VALUE is passed as both the open and the close content-description string
            // resource.
            val toggle = ActionBarDrawerToggle(
                this@MtcMercanciasActivity,
                drawer,
                toolbar, ZERO_VALUE, ZERO_VALUE
            )

            drawer.addDrawerListener(toggle)
            // syncState makes the toolbar's drawer indicator match the drawer's current open or
            // closed state.
            toggle.syncState()

            val navView = findViewById<NavigationView>(R.id.nav_view)!!
            // The activity itself receives menu selections, so BaseActivity must implement the
            // navigation item listener.
            navView.setNavigationItemSelectedListener(this@MtcMercanciasActivity)
            // A null tint shows each menu icon in its own colors.
            navView.itemIconTintList = null

            // Index 0 is the first header; the layout must declare one that holds tv_ecar_user.
            val headerView: View = navView.getHeaderView(0)
            val navUserTv: TextView = headerView.findViewById(R.id.tv_ecar_user)!!

            navUserTv.text = session.userName()

            // The nav_foot item's action view holds the sign-out button and version label; the !!
            // throws if the item has no action view.
            val bt = navView.menu.findItem(R.id.nav_foot).actionView!!

            bt.findViewById<MaterialButton>(R.id.btn_signout)!!.setOnClickListener { signOut() }
            // app_version is a format string, and the literal fills its argument.
            bt.findViewById<TextView>(R.id.tv_version_app)!!.text = getString(R.string.app_version, "4.3.1")
        }
    }

    override fun onDestroy() {
        binding.webview?.run {
            // Loading about:blank stops the current page first. Then history and cache are cleared
            // (true also deletes disk cache files), children are removed and destroy releases the
            // WebView; no WebView call may follow destroy.
            loadUrl("about:blank")
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    /**
     * This will tell the WebView that activity is not in focus.
     */
    public override fun onPause() {
        super.onPause()
        // WebView.onPause stops animations and similar work, but not JavaScript timers.
        binding.webview?.onPause()
    }

    /**
     * This will tell the WebView that it has focus back.
     */
    override fun onResume() {
        super.onResume()
        binding.webview?.onResume()
    }

    companion object {
        /**
         * Zero resource id handed to ActionBarDrawerToggle.
         */
        const val ZERO_VALUE = 0
    }
}
