/*
 * Opens SoatActivity under Robolectric and triggers every side-drawer entry except nav_foot. For
 * each entry, the activity started must be the one that DrawerMenu.screens maps to it, and an
 * entry with no mapping must start nothing.
 */
package navigation

import com.centinel.ecar.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.quavenia.ecar.ui.presentation.webview.SoatActivity

/** Each entry of the side drawer starts its screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerMenuTest {

    @Test
    fun eachDrawerEntryStartsItsScreen() {
        val activity = Robolectric.buildActivity(SoatActivity::class.java).setup().get()
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)!!

        for (index in 0 until navView.menu.size()) {
            val item = navView.menu.getItem(index)
            if (item.itemId == R.id.nav_foot) continue
            navView.menu.performIdentifierAction(item.itemId, 0)
            assertEquals(item.title.toString(), DrawerMenu.screens[item.itemId]?.name,
                shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
