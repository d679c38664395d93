package app.ui.clicks

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import logging.AppLogger
import navigation.DrawerMenu
import org.json.JSONObject
import session.SessionStore

/**
 * Base of the app's screens with the side drawer: the session (under the names the screens use:
 * context, environment, session, sessionStore, userSession, userName), screen and event logging,
 * sign-out and the drawer's menu handler.
 */
abstract class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    // Fields rather than properties: the Java click listeners read them directly.
    @JvmField val context: SessionStore = SessionStore
    /**
     * All three fields and the three getters below return the same SessionStore object.
     */
    @JvmField val environment: SessionStore = SessionStore
    @JvmField val session: SessionStore = SessionStore
    val sessionStore: SessionStore get() = SessionStore
    val userSession: SessionStore get() = SessionStore
    val userName: SessionStore get() = SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the preferences before the screen reads them (the application normally has).
        SessionStore.create(this)
        super.onCreate(savedInstanceState)
    }

    /** Records that a screen was shown. */
    fun logScreen(name: String) {
        AppLogger.info("screen: $name")
    }

    /**
     * This is an alias of logScreen and writes the same log line.
     */
    fun trackScreen(name: String) = logScreen(name)

    /**
     * This is an alias of logScreen as well.
     */
    fun registerScreen(name: String) = logScreen(name)

    /** Records an analytics event with its properties (e.g. a positive rewards hit). */
    fun trackEvent(properties: JSONObject, name: String) {
        AppLogger.info("event: $name $properties")
    }

    /**
     * This is an alias of trackEvent; the result is only logged.
     */
    fun saveSearchResult(properties: JSONObject, name: String) = trackEvent(properties, name)

    /**
     * Ends the session: clears the stored session and returns to the launcher screen (the login)
     * with a fresh task, so Back cannot return to a signed-in screen.
     */
    fun logout() {
        SessionStore.editor.clear().apply()
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are needed to
            // drop the back stack.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        // The screen finishes even when no launch intent is found.
        finish()
    }

    fun signOut() = logout()

    /**
     * This logs out the given activity, not this one.
     */
    fun signout(activity: BaseActivity) = activity.logout()

    /** The backend answered 401: the stored credentials are no longer valid. */
    fun handleUnauthorized() = logout()

    /** Toolbar back arrow: leaves this screen. */
    open fun navigateBack() {
        finish()
    }

    open fun handleClick() = navigateBack()

    open fun onNavigationClick() = navigateBack()

    /** Confirmed action of a screen's dialog (the sign-out confirmation). */
    open fun onActionClick() = logout()

    /** Drawer menu: each entry opens its screen (navigation.DrawerMenu). */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = DrawerMenu.open(this, item)
}
