/*
 * Hosts a licence lookup page in a JavaScript-enabled WebView. onCreate inflates the binding,
 * calls init to set the toolbar and fill the drawer, then sets the title and loads the page; the
 * lifecycle overrides pause, resume and finally destroy the WebView along with the activity.
 */
package pe.quavenia.ecar.ui.presentation.webview

import app.about.ui.NavigationClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import app.binding.ToolbarWebBinding
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

/**
 * MTC driving-licence lookup page in a WebView, with the shared drawer (user name, version and
 * sign-out). The toolbar's arrow goes back instead of opening the drawer.
 */
class LicenciaMTCActivity : BaseActivity() {
    private lateinit var binding: ToolbarWebBinding

    /**
     * Silences the lint warning for enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // Set after init, so the title shows on the toolbar that init made the action bar.
        title = "Licencia de Conducir - MTC"
        trackScreen("LicenciaMTCActivity")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("https://licencias.mtc.gob.pe/#/index")
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(4, this))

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
     * Blanks the page and clears history and cache before destroy, all before super.onDestroy; the
     * WebView must not be used after destroy.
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
}
