/*
 * Runs both tests once for each web screen in screens, which pairs an activity class with its
 * expected toolbar title and start URL. showsItsPageAndClosesOnBack reads the toolbar title, the
 * last URL the WebView was asked to load and the WebView settings, adds extra checks for
 * SoatActivity, and then presses Back. drawerShowsTheUserAndSignsOut writes a user into
 * SessionStore before the screen opens, reads the drawer's header and footer, and signs out from
 * the footer.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.app.Application
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionStore
import web.SoatWebViewClient

/** Each web screen shows its title and page, closes on Back, and its drawer signs out. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class WebScreensTest(private val screen: Class<out BaseActivity>, private val title: String, private val url: String) {

    companion object {
        /**
         * Each array is matched by position to the constructor (screen, title, url), and "{0}"
         * names each run after its class.
         */
        @JvmStatic
        @Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf(AtuTUrbanoActivity::class.java, "ATU - Papeletas", "https://pasarela.atu.gob.pe/?CONSULTA=1"),
            arrayOf(InfogasActivity::class.java, "INFOGAS", "https://infogas.com.pe"),
            // A fixed address: Robolectric's WebView only records it, nothing is fetched.
            arrayOf(LidercomActivity::class.java, "Lidercom CITV", "http://195.135.51.156:8080/ConsultaCITV/"),
            arrayOf(MtcMercanciasActivity::class.java, "Registro de Mercancías",
                "https://www.mtc.gob.pe/tramitesenlinea/tweb_tLinea/tw_consultadgtt/Frm_rep_intra_mercancia.aspx"),
            arrayOf(PapeletasMTCActivity::class.java, "Papeletas - MTC", "https://scppp.mtc.gob.pe/"),
            arrayOf(PermisosTransporteMTCActivity::class.java, "Permisos de Transporte de Personas - MTC",
                "https://www.mtc.gob.pe/tramitesenlinea/tweb_tLinea/tw_consultadgtt/ntransporte_pasajeros.aspx"),
            arrayOf(SoatActivity::class.java, "SOAT", "https://www.soat.com.pe/servicios-soat/"),
            arrayOf(LicenciaMTCActivity::class.java, "Licencia de Conducir - MTC", "https://licencias.mtc.gob.pe/#/index"),
            arrayOf(SatLimaActivity::class.java, "SAT Lima - Papeletas", "https://www.sat.gob.pe/VirtualSAT/modulos/papeletas.aspx"),
        )
    }

    @Test
    fun showsItsPageAndClosesOnBack() {
        val activity = Robolectric.buildActivity(screen).setup().get()
        // Every listed screen must have a WebView with this id; the !! fails the run otherwise.
        val web = activity.findViewById<WebView>(R.id.webview)!!

        assertEquals(title, activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The last URL passed to loadUrl must match exactly, including any query or fragment.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // JavaScript must be on for every listed screen.
        assertTrue(web.settings.javaScriptEnabled)
        if (screen == SoatActivity::class.java) {
            // Only the SOAT page asks for the desktop site, zoom, mixed content and its own client.
            assertTrue(web.settings.userAgentString.contains("Windows NT"))
            assertTrue(web.settings.builtInZoomControls)
            assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.settings.mixedContentMode)
            assertTrue(shadowOf(web).webViewClient is SoatWebViewClient)
        }
        // Back goes through the dispatcher, so any registered callbacks run, and the screen must
        // end up finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerShowsTheUserAndSignsOut() {
        // create returns the store whose editor is used here; commit() writes synchronously, so
        // the drawer header can read the phone.
        SessionStore.create(RuntimeEnvironment.getApplication()).editor.putString("user_email", "987654321").commit()
        val activity = Robolectric.buildActivity(screen).setup().get()
        val nav = activity.findViewById<NavigationView>(R.id.nav_view)!!
        // The footer is the action view of the nav_foot item, which holds the version label and
        // the sign-out button.
        val foot = nav.menu.findItem(R.id.nav_foot).actionView!!

        assertEquals("987654321", nav.getHeaderView(0).findViewById<TextView>(R.id.tv_ecar_user)!!.text.toString())
        assertEquals("Versión : 4.3.1", foot.findViewById<TextView>(R.id.tv_version_app)!!.text.toString())
        foot.findViewById<View>(R.id.btn_signout)!!.performClick()
        // After sign-out, the stored user name is empty and the screen finishes.
        assertEquals("", SessionStore.userName())
        assertTrue(activity.isFinishing)
    }
}
