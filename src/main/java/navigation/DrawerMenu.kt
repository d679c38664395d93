/*
 * Maps each drawer menu item id to the Activity class it opens. open looks up the tapped item's id
 * in that map, closes the drawer and starts the mapped screen with an explicit Intent. The map is
 * the only state and is read-only, so entries change only in this source.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintActivity
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity
import pe.quavenia.ecar.ui.presentation.activity.infracciones.InfraccionesActivity
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import pe.quavenia.ecar.ui.presentation.activity.map.ComplaintMapsActivity
import pe.quavenia.ecar.ui.presentation.activity.notification.NotificationActivity
import pe.quavenia.ecar.ui.presentation.activity.paymenthistory.PaymentHistoryActivity
import pe.quavenia.ecar.ui.presentation.activity.promotions.PromotionsActivity
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarV2Activity
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity
import pe.quavenia.ecar.ui.presentation.webview.AtuTUrbanoActivity
import pe.quavenia.ecar.ui.presentation.webview.InfogasActivity
import pe.quavenia.ecar.ui.presentation.webview.LicenciaMTCActivity
import pe.quavenia.ecar.ui.presentation.webview.LidercomActivity
import pe.quavenia.ecar.ui.presentation.webview.MtcMercanciasActivity
import pe.quavenia.ecar.ui.presentation.webview.PapeletasMTCActivity
import pe.quavenia.ecar.ui.presentation.webview.PermisosTransporteMTCActivity
import pe.quavenia.ecar.ui.presentation.webview.SatLimaActivity
import pe.quavenia.ecar.ui.presentation.webview.SoatActivity

/**
 * The side drawer's destinations: each entry of menu/drawer_menu and the screen it opens. A
 * screen's entry is added here and in the menu when the screen comes into the build.
 */
object DrawerMenu {

    /**
     * mapOf keeps this listing order and, if an id were listed twice, keeps the later pair, so
     * each id opens exactly one screen; a key not listed here gives null on lookup.
     */
    val screens: Map<Int, Class<out Activity>> = mapOf(
        R.id.nav_query to IntegratedQueryActivity::class.java,
        R.id.nav_search_car to SearchCarActivity::class.java,
        R.id.nav_search_car_v2 to SearchCarV2Activity::class.java,
        R.id.nav_history to HistorialActivity::class.java,
        R.id.nav_atu to AtuTUrbanoActivity::class.java,
        R.id.nav_infogas to InfogasActivity::class.java,
        R.id.nav_lidercom to LidercomActivity::class.java,
        R.id.nav_mtc_mercancias to MtcMercanciasActivity::class.java,
        R.id.nav_mtc_papeletas to PapeletasMTCActivity::class.java,
        R.id.nav_mtc_permisos to PermisosTransporteMTCActivity::class.java,
        R.id.nav_mtc_licencia to LicenciaMTCActivity::class.java,
        R.id.nav_sat_lima to SatLimaActivity::class.java,
        R.id.nav_soat to SoatActivity::class.java,
        R.id.nav_infracciones to InfraccionesActivity::class.java,
        R.id.nav_notifications to NotificationActivity::class.java,
        R.id.nav_go to ZalvaRixActivity::class.java,
        R.id.nav_complaints to ComplaintActivity::class.java,
        R.id.nav_complaint_map to ComplaintMapsActivity::class.java,
        R.id.nav_about to AboutActivity::class.java,
        R.id.nav_payment_history to PaymentHistoryActivity::class.java,
        R.id.nav_promotions to PromotionsActivity::class.java,
    )

    /** Opens the entry's screen; false for an item that is no screen (the footer). */
    fun open(activity: Activity, item: MenuItem): Boolean {
        // An unmapped id makes the lookup null, and the elvis returns at once, before the drawer
        // is touched, so the drawer stays open.
        val screen = screens[item.itemId] ?: return false
        // findViewById returns null when the current layout has no drawer_layout view; the ?. then
        // skips closing and the screen still starts.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
        // Starts the mapped class on top of the current activity, which is left running, not
        // finished.
        activity.startActivity(Intent(activity, screen))
        // true reports that a screen was started for this item.
        return true
    }
}
