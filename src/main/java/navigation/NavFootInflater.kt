package navigation

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import session.SessionStore

/**
 * Fills the side drawer of a screen: the header shows the signed-in user, and the footer item's
 * action view (nav_foot: sign-out button and version) is handed back for the screen to wire.
 */
object NavFootInflater {

    @JvmStatic
    fun inflate(session: SessionStore, userView: TextView, navView: NavigationView, footId: Int): View {
        userView.text = session.userName()
        return navView.menu.findItem(footId).actionView!!
    }

    @JvmStatic
    fun bindFooter(session: SessionStore, userView: TextView, navView: NavigationView, footId: Int): View =
        inflate(session, userView, navView, footId)
}
