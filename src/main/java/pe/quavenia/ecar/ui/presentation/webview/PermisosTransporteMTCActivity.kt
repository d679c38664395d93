/*
 * Shows a remote query page in a WebView inside the app's toolbar and navigation drawer; this
 * screen loads no ad. The nullable binding is set in onCreate and read through !! everywhere
 * after. init runs once the layout is the content view. It hooks the drawer toggle and this
 * activity as menu listener, writes the session user name into the header and fills the footer's
 * version label and sign-out button. The WebView loads with JavaScript enabled and follows the
 * activity's pause, resume and destroy.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.centinel.ecar.databinding.ActivityPermisosTransporteMtcactivityBinding
import com.google.android.material.button.MaterialButton

class PermisosTransporteMTCActivity : BaseActivity() {
    /**
     * Null until onCreate; every !! use throws if reached earlier.
     */
    private var binding: ActivityPermisosTransporteMtcactivityBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityPermisosTransporteMtcactivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must follow setContentView, because init configures views of the installed layout.
        init()


        title = "Permisos de Transporte de Personas - MTC"
        trackScreen("PermisosTransporteMTCActivity")

        //Inicializando
        val webSettings = binding!!.webview.settings
        // Turned on before loadUrl so the first page load runs scripts.
        webSettings.javaScriptEnabled = true
        binding!!.webview.loadUrl("https://www.mtc.gob.pe/tramitesenlinea/tweb_tLinea/tw_consultadgtt/ntransporte_pasajeros.aspx")
    }

    private fun init() {
        with(binding!!) {
            setSupportActionBar(toolbar)

            // Both content-description resource ids are ZERO_VALUE.
            val toggle = ActionBarDrawerToggle(
                this@PermisosTransporteMTCActivity,
                drawerLayout,
                toolbar, ZERO_VALUE, ZERO_VALUE
            )
            drawerLayout.addDrawerListener(toggle)
            toggle.syncState()
            navView.setNavigationItemSelectedListener(this@PermisosTransporteMTCActivity)
            // A null tint keeps each menu icon in its own colors.
            navView.itemIconTintList = null
            val headerView: View = navView.getHeaderView(0)
            // Header 0 must hold tv_ecar_user, or the !! throws.
            val navUserTv: TextView = headerView.findViewById(R.id.tv_ecar_user)!!

            navUserTv.text = session.userName()

            // The nav_foot item's action view holds the footer controls; the !! throws if it has
            // none.
            val bt = navView.menu.findItem(R.id.nav_foot).actionView!!

            // The literal fills the argument of the app_version format string.
            bt.findViewById<TextView>(R.id.tv_version_app)!!.text = getString(R.string.app_version, "4.3.1")
            bt.findViewById<MaterialButton>(R.id.btn_signout)!!.setOnClickListener { signOut() }
        }
    }

    override fun onDestroy() {
        if (binding!!.webview != null) {
            // Blanking the page first stops its loading and scripts; history and cache (including
            // disk) are then cleared, and destroy comes last because the WebView is unusable
            // afterwards.
            binding!!.webview.loadUrl("about:blank")
            binding!!.webview.clearHistory()
            binding!!.webview.clearCache(true)
            binding!!.webview.removeAllViews()
            binding!!.webview.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on so the WebView halts animations and similar work while hidden.
        if (binding!!.webview != null) binding!!.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding!!.webview != null) binding!!.webview.onResume()
    }

    companion object {
        /**
         * Zero resource id for the drawer toggle descriptions.
         */
        const val ZERO_VALUE = 0
    }
}
