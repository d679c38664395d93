/*
 * Hosts a fixed external web page in a WebView with a toolbar, drawer and banner ad, reaching
 * every view through binding fields. The fields named notFoundLayout, cardView, resultLayout and
 * webview are cast to AdView, DrawerLayout, NavigationView and WebView. If the layout changes any
 * of those classes, the cast throws ClassCastException when the screen starts. onCreate runs init
 * before loading the ad and the page, and the lifecycle overrides forward pause and resume to the
 * WebView and destroy it before super.onDestroy.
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
import com.centinel.ecar.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import app.binding.MercanciaBinding

/**
 * https://infogas.com.pe/
 * */
class InfogasActivity : BaseActivity() {
    /**
     * Set in onCreate. Every other method reads it, so none of them may run before onCreate.
     */
    lateinit var binding: MercanciaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MercanciaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        val adRequest = AdRequest.Builder().build()
        (binding.notFoundLayout as AdView).loadAd(adRequest)
        logScreen("InfogasActivity")
        title = "INFOGAS"

        val webSettings: android.webkit.WebSettings? = (binding.webview as WebView).settings
        // JavaScript is switched on before loadUrl so that scripts run on the first load; !!
        // throws if settings is null.
        webSettings!!.javaScriptEnabled = true
        (binding.webview as WebView).loadUrl("https://infogas.com.pe")
    }

    fun init() {
        // The toolbar, drawer (cardView) and navigation view (resultLayout) all come from binding
        // casts rather than findViewById.
        setSupportActionBar(binding.toolbar as Toolbar?)

        // Open / Close Navigation Menu
        val toggle = ActionBarDrawerToggle(
            this, binding.cardView as DrawerLayout?, binding.toolbar as androidx.appcompat.widget.Toolbar?,
            DEFAULT_VALUE, DEFAULT_VALUE
        )
        (binding.cardView as DrawerLayout).addDrawerListener(toggle)
        // Will show icon instead text
        toggle.syncState()
        (binding.resultLayout as NavigationView).setNavigationItemSelectedListener(this)
        (binding.resultLayout as NavigationView).itemIconTintList = null
        // getHeaderView(0) takes the first header of the navigation view.
        val navHeader = (binding.resultLayout as NavigationView).getHeaderView(0)
        // If the header has no view with this id, casting the null result to TextView throws.
        val tvUser = navHeader.findViewById<View>(R.id.tv_ecar_user) as TextView
        tvUser.text = sessionStore.nombreMostrar

        // Footer
        val footerView = (binding.resultLayout as NavigationView).menu.findItem(R.id.nav_foot).actionView!!
        val tvVersionApp = footerView.findViewById<TextView>(R.id.tv_version_app)!!
        // Formats the version label with a fixed version text.
        tvVersionApp.text = getString(R.string.app_version, "4.3.1")
        val btnSignout = footerView.findViewById<MaterialButton>(R.id.btn_signout)!!
        // Sign-out goes to BaseActivity's signout, with this activity passed in.
        btnSignout.setOnClickListener { signout(this) }
    }

    override fun onDestroy() {
        // Clears and releases the WebView before the activity finishes destroying, and destroy is
        // the last call made on it.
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
        // Pauses the page's processing together with the activity.
        if (binding.webview != null) {
            (binding.webview as WebView).onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes what onPause suspended.
        if (binding.webview != null) {
            (binding.webview as WebView).onResume()
        }
    }

    companion object {
        /**
         * Used as both description resource arguments of the drawer toggle.
         */
        const val DEFAULT_VALUE = 0
    }
}
