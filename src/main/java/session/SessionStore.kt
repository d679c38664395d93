package session

import alert.render.AppUtils
import android.content.Context
import android.content.SharedPreferences
import com.centinel.ecar.R

/**
 * The app's one preferences file: the signed-in user (is_loggin, user_id, user_email), the FCM
 * token, the user's lookup switches (sunarp, sat_callao, ...), the remote feature flags
 * (feature_*) and the forced-update data. EcarApplication calls [create] first; every screen
 * reaches the same file through BaseActivity or the static members.
 *
 * Naming: an `isXxxEnabled()` lookup flag is the remote feature flag, `isXxxAvailable()` is the
 * user's own switch in Settings (both must hold for a lookup to run).
 */
object SessionStore {

    /**
     * Renaming the file leaves every stored value behind in the old one.
     */
    private const val FILE = "ecar_session"

    // lateinit fields of an object are public static fields for the Java callers.
    lateinit var prefs: SharedPreferences

    lateinit var editor: SharedPreferences.Editor

    /**
     * getAppName returns this until create has run.
     */
    private var appName = "ECar"

    /**
     * Kept only to tell whether create is called for a new application.
     */
    private var boundContext: Context? = null

    /** Same file as [prefs], under the name the Java callers read. */
    @JvmField
    var preferences: SharedPreferences? = null

    /** Editors of the remote-config values: the same file that [prefs] reads. */
    val editorFeatureForceUpdate: SharedPreferences.Editor get() = editor
    /**
     * Both are the one shared editor, so their writes show up in prefs.
     */
    val editorFeatureEnabled: SharedPreferences.Editor get() = editor

    /**
     * Opens the preferences file once per application; later calls return the same store. (A new
     * application, as in each Robolectric test, gets its own file.)
     */
    @JvmStatic
    fun create(context: Context): SessionStore {
        // Falls back on the given context when it has no application context. Otherwise the
        // application is held, so no activity is kept alive.
        val app = context.applicationContext ?: context
        // Identity check: the same application keeps its file and editor; only a different one
        // reopens them.
        if (app !== boundContext) {
            boundContext = app
            prefs = app.getSharedPreferences(FILE, Context.MODE_PRIVATE)
            // One editor shared by every writer. A put through it without apply is written by
            // whichever apply comes next.
            editor = prefs.edit()
            preferences = prefs
            appName = app.getString(R.string.app_name)
        }
        return this
    }

    @JvmStatic
    fun getInstance(context: Context): SessionStore = create(context)

    fun getPreferences(): SharedPreferences = prefs

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /** Reads a number stored as Int or Long (the minimum version code is written as Int). */
    fun getLong(key: String, default: Long): Long = (prefs.all[key] as? Number)?.toLong() ?: default

    @JvmStatic
    fun getAppName(): String = appName

    /**
     * "" when no user id has been stored.
     */
    @JvmStatic
    fun getUserId(): String = prefs.getString("user_id", "") ?: ""

    @JvmStatic
    fun idUser(): String = getUserId()

    @JvmStatic
    fun getSessionId(): String = getUserId()

    /**
     * Renamed on the JVM because the property getter would otherwise clash with getUserId().
     */
    val userId: String @JvmName("userIdValue") get() = getUserId()

    /** Name shown in the drawer header: the phone the user signed in with. */
    fun userName(): String = prefs.getString("user_email", "") ?: ""

    val nombreMostrar: String get() = userName()

    /**
     * Credentials sent after "basic " in the Authorization header: Base64 of "phone:userId" of
     * the signed-in user (the backend checks them against its own user record).
     */
    @JvmStatic
    fun getToken(): String = AppUtils.encodeCredentials(userName(), getUserId())

    /**
     * These aliases all return the same credentials as getToken.
     */
    @JvmStatic
    fun token(): String = getToken()

    @JvmStatic
    fun getAuthToken(): String = getToken()

    fun credentials(): String = getToken()

    fun basicToken(): String = getToken()

    val fcmToken: String get() = prefs.getString("fcm_token", "") ?: ""

    /**
     * Nothing in this object writes fcm_token_update, so this is false until some other code sets
     * it.
     */
    fun isTokenFCMUpdated(): Boolean = prefs.getBoolean("fcm_token_update", false)

    /** Stores the push token registered on the backend ("" when the registration failed). */
    @JvmStatic
    fun save(fcmToken: String) {
        // apply updates the in-memory values at once, so a read right after sees the new token
        // while the disk write finishes in the background.
        editor.putString("fcm_token", fcmToken).apply()
    }

    /** Id of the last notification shown, so each one pops up once. */
    var notificationAlert: Int
        get() = prefs.getInt("notification_alert", 0)
        set(value) {
            // Reads 0 until a notification id has been stored.
            editor.putInt("notification_alert", value).apply()
        }

    @JvmStatic
    fun setPlanActive(active: Boolean) {
        editor.putBoolean("plan_active", active).apply()
    }

    fun setSunarpValidation(validated: Boolean) {
        editor.putBoolean("sunarp_validation", validated).apply()
    }

    // Remote feature flags (EcarApplication copies them from Remote Config).
    @JvmStatic fun isSatCallaoEnabled() = prefs.getBoolean("feature_sat_callao", true)
    /**
     * Flags default to true, so a lookup stays on until Remote Config turns it off; only dark car
     * defaults off.
     */
    @JvmStatic fun isSutranEnabled() = prefs.getBoolean("feature_sutran", true)
    @JvmStatic fun isInfogasEnabled() = prefs.getBoolean("feature_infogas", true)
    @JvmStatic fun isLidercomEnabled() = prefs.getBoolean("feature_lidercon", true)
    /**
     * Revtec and Lidercom share one flag, so turning it off disables both; Mtc shares the
     * Mercancia flag below.
     */
    @JvmStatic fun isRevtecEnabled() = isLidercomEnabled()
    @JvmStatic fun isMercanciaEnabled() = prefs.getBoolean("feature_mtc_mercancia", true)
    @JvmStatic fun isMtcEnabled() = isMercanciaEnabled()
    fun isSatLimaEnabled() = prefs.getBoolean("feature_sat_lima", true)
    fun isSunarpFeatureEnabled() = prefs.getBoolean("feature_sunarp", true)
    fun isAfocatNhFeatureEnabled() = prefs.getBoolean("feature_afocat_nh", true)
    fun isDarkCarEnabled() = prefs.getBoolean("feature_dark_car", false)

    // The user's switches in Settings.
    fun isSatCallaoAvailable() = prefs.getBoolean("sat_callao", false)
    /**
     * Sutran and Infogas default on; the other switches stay off until the user turns them on.
     */
    fun isSutranAvailable() = prefs.getBoolean("is_sutran", true)
    fun isInfogasAvailable() = prefs.getBoolean("is_infogas", true)
    fun isLidercomAvailable() = prefs.getBoolean("revtec_lidercom", false)
    fun isMercanciaAvailable() = prefs.getBoolean("mtc_mercancia", false)
    /**
     * Despite the Enabled names, this and isAfocatNhEnabled are the user's switches, not remote
     * flags.
     */
    fun isSunarpEnabled() = prefs.getBoolean("sunarp", false)
    fun isSunarpValidationEnabled() = prefs.getBoolean("sunarp_validation", false)
    fun isAfocatNhEnabled() = prefs.getBoolean("afocat_nhorizonte", false)
}
