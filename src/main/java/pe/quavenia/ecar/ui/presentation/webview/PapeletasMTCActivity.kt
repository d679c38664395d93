/*
 * Displays a remote page in a WebView under the app's toolbar, navigation drawer and a banner ad.
 * The view binding sits in a nullable field that every member reads through !!. onCreate inflates
 * and installs the layout, then init sets up the drawer toggle, the navigation listener, the
 * header user name and the footer version label and sign-out button. After that the ad is
 * requested and the page is loaded with JavaScript on. Pause, resume and destroy are passed on to
 * the WebView.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.centinel.ecar.databinding.ActivityPapeletasMtcactivityBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton

class PapeletasMTCActivity : BaseActivity() {
    /**
     * Null until onCreate assigns it; each !! throws NullPointerException if a member runs before
     * that.
     */
    private var binding: ActivityPapeletasMtcactivityBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPapeletasMtcactivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Runs once the layout is the content view, so the toolbar it installs as action bar is
        // the one on screen.
        init()


        title = "Papeletas - MTC"
        // Crear una solicitud AdRequest
        val adRequest = AdRequest.Builder().build()
        trackScreen("PapeletasMTCActivity")


        binding!!.adView.loadAd(adRequest)
        val webSettings = binding!!.webview.settings
        // Enabled before loadUrl so it applies to the first load.
        webSettings.javaScriptEnabled = true
        binding!!.webview.loadUrl("https://scppp.mtc.gob.pe/")
    }

    private fun init() {
        setSupportActionBar(binding!!.toolbar)

        val toggle =
            ActionBarDrawerToggle(this@PapeletasMTCActivity, binding!!.drawerLayout, binding!!.toolbar, ZERO_VALUE, ZERO_VALUE)
        binding!!.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // This activity receives menu selections through BaseActivity's listener implementation.
        binding!!.navView.setNavigationItemSelectedListener(this@PapeletasMTCActivity)
        binding!!.navView.itemIconTintList = null
        val headerView: View = binding!!.navView.getHeaderView(0)
        // Header 0 must contain tv_ecar_user, or the !! throws.
        val navUserTv: TextView = headerView.findViewById(R.id.tv_ecar_user)!!


        navUserTv.text = session.userName()

        // The footer item's action view holds the version label and sign-out button; the !! throws
        // if none is set.
        val bt = binding!!.navView.menu.findItem(R.id.nav_foot).actionView!!

        bt.findViewById<TextView>(R.id.tv_version_app)!!.text = getString(R.string.app_version, "4.3.1")
        bt.findViewById<MaterialButton>(R.id.btn_signout)!!.setOnClickListener { signOut() }
    }

    override fun onDestroy() {
        if (binding!!.webview != null) {
            // about:blank stops the current page before history and cache (disk files included)
            // are cleared and the WebView is destroyed; destroy must be its last call.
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
        // Pauses the WebView's animations and similar work while the activity is in the
        // background; onResume restarts them.
        if (binding!!.webview != null) binding!!.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding!!.webview != null) binding!!.webview.onResume()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
