/*
 * Runs once for each drawer entry listed by entries, each pairing a menu item id with the activity
 * that entry should start. Each run opens SoatActivity and hands the menu item straight to
 * onNavigationItemSelected instead of tapping the drawer. It then checks the class name of the
 * next started intent. The "{1}" name labels each run with its target class.
 */
package pe.quavenia.ecar.ui.presentation.webview

import android.app.Application
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Held in src/test/pending: it compiles once navigation/DrawerMenu.kt does (IntegratedQueryActivity in the
// build) and passes once BaseActivity.onNavigationItemSelected hands the item to DrawerMenu.open.
/** The drawer's entry of each web screen opens that screen, as the app starts it. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class WebDrawerTest(private val item: Int, private val screen: Class<out BaseActivity>) {

    companion object {
        /**
         * Each array is matched by position to the constructor: the menu id, then the activity
         * class.
         */
        @JvmStatic
        @Parameters(name = "{1}")
        fun entries() = listOf(
            arrayOf(R.id.nav_atu, AtuTUrbanoActivity::class.java),
            arrayOf(R.id.nav_infogas, InfogasActivity::class.java),
            arrayOf(R.id.nav_lidercom, LidercomActivity::class.java),
            arrayOf(R.id.nav_mtc_mercancias, MtcMercanciasActivity::class.java),
            arrayOf(R.id.nav_mtc_papeletas, PapeletasMTCActivity::class.java),
            arrayOf(R.id.nav_mtc_permisos, PermisosTransporteMTCActivity::class.java),
            arrayOf(R.id.nav_mtc_licencia, LicenciaMTCActivity::class.java),
            arrayOf(R.id.nav_sat_lima, SatLimaActivity::class.java),
            arrayOf(R.id.nav_soat, SoatActivity::class.java),
        )
    }

    @Test
    fun drawerEntryOpensTheScreen() {
        // SoatActivity is the starting screen for every entry, including the SOAT entry, which
        // restarts the same screen.
        val from = Robolectric.buildActivity(SoatActivity::class.java).setup().get()
        val nav = from.findViewById<NavigationView>(R.id.nav_view)!!

        from.onNavigationItemSelected(nav.menu.findItem(item))

        // Only the component's class is compared, not the intent's extras or flags.
        assertEquals(screen.name, shadowOf(from).nextStartedActivity.component!!.className)
    }
}
