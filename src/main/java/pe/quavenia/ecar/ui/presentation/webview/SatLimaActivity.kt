/*
 * Hosts the SAT Lima ticket lookup page in a JavaScript-enabled WebView beside a banner ad.
 * onCreate inflates the binding, lets init set the toolbar and fill the drawer, requests the ad,
 * then sets the title and loads the page; the lifecycle overrides pause, resume and finally
 * destroy the WebView with the activity.
 */
package pe.quavenia.ecar.ui.presentation.webview

import ui.clicks.ClickHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import app.binding.AdWebContentBinding
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

/**
 * SAT Lima traffic-ticket lookup page in a WebView, with the shared drawer (user name, version and
 * sign-out) and banner ad. The toolbar's arrow goes back instead of opening the drawer.
 */
class SatLimaActivity : BaseActivity() {
    private lateinit var binding: AdWebContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdWebContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // A plain request with no extra parameters.
        binding.adView.loadAd(AdRequest.Builder().build())

        // Set after init, so the title appears on the toolbar made the action bar there.
        title = "SAT Lima - Papeletas"
        trackScreen("SatLimaActivity")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("https://www.sat.gob.pe/VirtualSAT/modulos/papeletas.aspx")
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, DEFAULT_FLAGS))

        // Each !! in init throws if the layout lacks the drawer, its header field or the footer's
        // action view.
        val navView = findViewById<NavigationView>(R.id.nav_view)!!
        navView.setNavigationItemSelectedListener(this)
        // A null tint list shows the menu icons in their own colours.
        navView.itemIconTintList = null
        navView.getHeaderView(0).findViewById<TextView>(R.id.tv_ecar_user)!!.text = session.userName()

        val bt = navView.menu.findItem(R.id.nav_foot).actionView!!
        bt.findViewById<TextView>(R.id.tv_version_app)!!.text = getString(R.string.app_version, "4.3.1")
        bt.findViewById<MaterialButton>(R.id.btn_signout)!!.setOnClickListener { signOut() }
    }

    /**
     * The page is blanked, and history and cache, disk files included, are cleared before destroy;
     * super.onDestroy runs only after the WebView is gone.
     */
    override fun onDestroy() {
        binding.webView.run {
            loadUrl("about:blank")
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
