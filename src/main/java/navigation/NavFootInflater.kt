package navigation

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import session.SessionStore

/**
 * The side drawer of the screens with a menu: [inflate] puts the signed-in user's name in the
 * header and returns the footer (the action view of the menu item [footId], with the sign-out
 * button and the version label). As an instance it is the complaint pager's tab strategy, which
 * leaves each tab as the adapter made it.
 */
class NavFootInflater : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Left empty so each tab keeps the text and icon the adapter gave it.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    companion object {
        @JvmStatic
        fun inflate(session: SessionStore, userView: TextView, navView: NavigationView, footId: Int): View {
            // Shows whatever userName() returns at the time of the call; later changes to the
            // session are not reflected.
            userView.text = session.userName()
            // Throws if footId is not in the menu or its item has no action view, so the menu must
            // declare one for that item.
            return navView.menu.findItem(footId).actionView!!
        }

        /**
         * Another name for inflate, with the same behaviour.
         */
        @JvmStatic
        fun bindFooter(session: SessionStore, userView: TextView, navView: NavigationView, footId: Int): View =
            inflate(session, userView, navView, footId)
    }
}
