/*
 * Hosts a remote page in a WebView set up to look like a desktop browser, under the app's toolbar,
 * navigation drawer and a banner ad. onCreate installs the layout and runs init for the drawer,
 * header user name and footer controls, then loads the ad. The settings and SoatWebViewClient are
 * applied before loadUrl, so the first request already uses them. Pause, resume and destroy are
 * passed on to the WebView, and onDestroy clears and destroys it before the activity finishes.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.centinel.ecar.databinding.ActivitySoatBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import web.SoatWebViewClient

class SoatActivity : BaseActivity() {

    /**
     * Set first thing in onCreate; init and every lifecycle override read it, so it must be
     * assigned before any of them.
     */
    private lateinit var binding: ActivitySoatBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivitySoatBinding.inflate(layoutInflater)
        binding = view
        setContentView(view.root)
        // Needs the content view installed, because init finds the drawer and navigation view by
        // id and the !! throws on null.
        init()

        // Crear una solicitud AdRequest
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        trackScreen("SoatActivity")

        title = "SOAT"


        //Inicializando
        binding.webview.settings.apply {
            // A Windows desktop user agent, so the site treats the WebView as a desktop browser.
            userAgentString =
                "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"
            loadsImagesAutomatically = true
            // Lets page scripts call window.open without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            // Compatibility mode lets a secure page load some insecure subresources, as a typical
            // browser does.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            builtInZoomControls =
                true // Le habilitamos los controles para que se pueda hacer zoom in
        }
        // Navigation events go to SoatWebViewClient; with no client set, WebView would hand
        // clicked links to another app.
        binding.webview.webViewClient = SoatWebViewClient()
        binding.webview.loadUrl("https://www.soat.com.pe/servicios-soat/")
    }

    private fun init() {
        with(binding) {
            setSupportActionBar(toolbar)

            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
            // ZERO_VALUE fills both content-description resources; also registers the toggle as
            // drawer listener and syncs the indicator with the drawer's state.
            ActionBarDrawerToggle(
                this@SoatActivity,
                drawer,
                toolbar, ZERO_VALUE, ZERO_VALUE
            ).also {
                drawer.addDrawerListener(it)
                it.syncState()
            }

            val navView = findViewById<NavigationView>(R.id.nav_view)!!
            with(navView) {
                setNavigationItemSelectedListener(this@SoatActivity)
                // A null tint shows menu icons in their own colors.
                itemIconTintList = null

                val headerView: View = getHeaderView(0)
                // Header 0 must contain tv_ecar_user, or the !! throws.
                val navUserTv: TextView = headerView.findViewById(R.id.tv_ecar_user)!!

                navUserTv.text = session.userName()

                // The nav_foot action view holds the version label and sign-out button; the !!
                // throws if the item has no action view.
                menu.findItem(R.id.nav_foot).actionView!!.apply {
                    // getString here resolves on the activity; the literal fills the app_version
                    // format argument.
                    findViewById<TextView>(R.id.tv_version_app)!!.text = getString(R.string.app_version, "4.3.1")
                    findViewById<MaterialButton>(R.id.btn_signout)!!.setOnClickListener { signOut() }
                }
            }
        }
    }

    override fun onDestroy() {
        binding.webview?.run {
            // Loading about:blank first stops the page. History and cache (disk too) are then
            // cleared, children removed, and destroy releases the WebView, after which it must not
            // be used.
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
        // Stops the WebView's animations and similar work, though not its JavaScript timers.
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
         * Zero resource id for the drawer toggle descriptions.
         */
        const val ZERO_VALUE = 0
    }
}
