/*
 * Shows a fixed external page in a WebView with a toolbar, drawer and banner ad, using the binding
 * type under a local alias. The toolbar, ad and WebView come from binding fields cast to their
 * classes, while the drawer and navigation view are found by id, so both lookups must succeed on
 * the same inflated content. onCreate wires the drawer in init before loading the ad and the page.
 * The lifecycle overrides then pause, resume and destroy the WebView along with the activity.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.clicks.BaseActivity
import app.binding.AdWebViewBinding as LidercomBinding
import com.centinel.ecar.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

class LidercomActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate, and read by init and every lifecycle override.
     */
    lateinit var binding: LidercomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LidercomBinding.inflate(layoutInflater)
        // The root is cast to View so that it can be passed to setContentView.
        setContentView(binding.root as View)
        init()

        val adRequest = AdRequest.Builder().build()
        (binding.adView as AdView).loadAd(adRequest)
        logScreen("LidercomActivity")
        title = "Lidercom CITV"

        val webSettings: android.webkit.WebSettings? = (binding.webview as WebView).settings
        // Because of the safe call, a null settings object would leave JavaScript off while the
        // page still loads.
        webSettings?.javaScriptEnabled = true
        (binding.webview as WebView).loadUrl("http://195.135.51.156:8080/ConsultaCITV/")
    }

    fun init() {
        setSupportActionBar(binding.toolbar as Toolbar)
        // This lookup needs setContentView to have run first, and !! throws if the id is absent.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Open / Close Navigation Menu
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, binding.toolbar as Toolbar,
            DEFAULT_VALUE, DEFAULT_VALUE
        )
        // Registering the toggle keeps the drawer icon in step with the drawer, and syncState then
        // sets its current state.
        drawerLayout.addDrawerListener(toggle)
        // Will show icon instead text
        toggle.syncState()

        val nv = findViewById<NavigationView>(R.id.nav_view)!!
        nv.setNavigationItemSelectedListener(this)
        // Clearing the tint keeps each menu icon's own colors.
        nv.itemIconTintList = null
        val navHeader = nv.getHeaderView(0)
        val tvUser = navHeader.findViewById<TextView>(R.id.tv_ecar_user)!!
        // Shows the session's display name in the first drawer header.
        tvUser.text = sessionStore.nombreMostrar

        // Footer
        val footerView = nv.menu.findItem(R.id.nav_foot).actionView!!
        val itemSignout = footerView.findViewById<MaterialButton>(R.id.btn_signout)!!
        // A click calls the inherited signout with this activity.
        itemSignout.setOnClickListener { signout(this) }
        val tvVersionApp = footerView.findViewById<TextView>(R.id.tv_version_app)!!
        // Fills the app_version format string with a fixed version text.
        tvVersionApp.text = getString(R.string.app_version, "4.3.1")
    }

    override fun onDestroy() {
        // The page is blanked, history and cache are cleared, and child views are removed, all
        // before destroy, after which the WebView must not be used.
        if (binding.webview != null) {
            (binding.webview as WebView).loadUrl("about:blank")
            (binding.webview as WebView).clearHistory()
            (binding.webview as WebView).clearCache(true)
            (binding.webview as WebView).removeAllViews()
            (binding.webview as WebView).destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Suspends WebView processing while the activity is paused.
        if (binding.webview != null) {
            (binding.webview as WebView).onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the processing that onPause stopped.
        if (binding.webview != null) {
            (binding.webview as WebView).onResume()
        }
    }

    companion object {
        /**
         * Passed as the open and close description resources of ActionBarDrawerToggle.
         */
        const val DEFAULT_VALUE = 0
    }
}
