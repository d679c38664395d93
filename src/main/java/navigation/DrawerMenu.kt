package navigation

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintActivity
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

/**
 * The side drawer's destinations: each entry of menu/drawer_menu and the screen it opens. A
 * screen's entry is added here and in the menu when the screen comes into the build.
 */
object DrawerMenu {

    val screens: Map<Int, Class<out Activity>> = mapOf(
        R.id.nav_query to IntegratedQueryActivity::class.java,
        R.id.nav_complaints to ComplaintActivity::class.java,
    )

    /** Opens the entry's screen; false for an item that is no screen (the footer). */
    fun open(activity: Activity, item: MenuItem): Boolean {
        val screen = screens[item.itemId] ?: return false
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
        activity.startActivity(Intent(activity, screen))
        return true
    }
}
