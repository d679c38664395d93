/*
 * Shows one fixed external web page in a WebView, framed by a toolbar, a navigation drawer and a
 * banner ad. onCreate inflates the binding, wires the drawer and its header and footer in init,
 * loads the ad, and only then enables JavaScript and loads the page. After that the activity
 * lifecycle drives the WebView: it is paused and resumed with the activity and is cleared and
 * destroyed in onDestroy. Drawer item clicks are handed to this activity, so BaseActivity must
 * implement the navigation listener.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import app.binding.AdToolbarWebBinding

/**
 * https://pasarela.atu.gob.pe/?CONSULTA=1
 * */
class AtuTUrbanoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before init runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdToolbarWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdToolbarWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must come after setContentView because it looks up views with findViewById in the
        // inflated content.
        init()

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        logScreen("AtuTUrbanoActivity")
        title = "ATU - Papeletas"

        val webSettings: WebSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        // A default WebChromeClient lets JavaScript dialogs such as alert show; without one the
        // WebView ignores them.
        val webViewClient = WebChromeClient()
        binding.webview.webChromeClient = webViewClient
        binding.webview.loadUrl("https://pasarela.atu.gob.pe/?CONSULTA=1")
    }

    fun init() {
        setSupportActionBar(binding.toolbar)

        // The drawer is found by id rather than through binding, and !! makes a missing view fail
        // at once.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Open / Close Navigation Menu
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, binding.toolbar,
            DEFAULT_VALUE, DEFAULT_VALUE
        )
        // The registered toggle keeps the drawer icon in step while the drawer slides, and
        // syncState matches it to the current state.
        drawerLayout.addDrawerListener(toggle)
        // Will show icon instead text
        toggle.syncState()

        val nv = findViewById<NavigationView>(R.id.nav_view)!!
        nv.setNavigationItemSelectedListener(this)
        // A null tint list draws menu icons in their own colors instead of the theme tint.
        nv.itemIconTintList = null
        val navHeader = nv.getHeaderView(0)
        val tvUser = navHeader.findViewById<TextView>(R.id.tv_ecar_user)!!
        // The first header shows the display name kept by the session store inherited from
        // BaseActivity.
        tvUser.text = sessionStore.nombreMostrar

        // Footer
        val footerView = nv.menu.findItem(R.id.nav_foot).actionView!!
        val itemSignout = footerView.findViewById<MaterialButton>(R.id.btn_signout)!!
        itemSignout.setOnClickListener {
            signout(this)
        }
        val tvVersionApp = footerView.findViewById<TextView>(R.id.tv_version_app)!!
        // Fills the app_version format string with a fixed version text rather than reading it
        // from the package.
        tvVersionApp.text = getString(R.string.app_version, "4.3.1")
    }

    override fun onDestroy() {
        if (binding.webview != null) {
            // Steps run in this order because the WebView must not be used after destroy: the page
            // is blanked, then history and cache (including disk files) are cleared, then child
            // views are removed.
            binding.webview.loadUrl("about:blank")
            binding.webview.clearHistory()
            binding.webview.clearCache(true)
            binding.webview.removeAllViews()
            binding.webview.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (binding.webview != null) {
            // Lets the WebView pause work such as animations while the activity is hidden;
            // onResume below undoes it.
            binding.webview.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.webview != null) {
            binding.webview.onResume()
        }
    }

    companion object {
        /**
         * Passed as both the open and the close description resource arguments of
         * ActionBarDrawerToggle.
         */
        const val DEFAULT_VALUE = 0
    }
}
