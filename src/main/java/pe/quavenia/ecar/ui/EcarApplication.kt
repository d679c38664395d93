/*
 * Sets up app-wide state when the process starts. It applies a saved or system-derived night mode,
 * initializes Firebase Analytics, Mobile Ads and Firebase, then fetches Remote Config. When that
 * fetch completes, the minimum version code, a derived force-update flag and a set of feature
 * booleans are copied into SessionStore preferences, so other screens read them from local
 * storage. The session store is created first because the night mode step and the fetch callback
 * both depend on it.
 */
package pe.quavenia.ecar.ui

import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import session.SessionStore
import pe.quavenia.ecar.BuildConfig
import com.google.firebase.FirebaseApp

class EcarApplication : Application() {

    /**
     * Created in onCreate and captured by the asynchronous fetch callback; it stays null until
     * then.
     */
    private var settings: SessionStore? = null

    /**
     * Each key string serves both as the Remote Config parameter name and as the preference key,
     * so renaming it changes both sides of the copy.
     */
    private val forceUpdateKey = "force_update"
    private val minimumVersionCodeKey = "minimum_version_code"
    private val couponFeatureKey = "feature_coupon"
    private val benefitFeatureKey = "feature_benefit"
    private val satCallaoFeatureKey = "feature_sat_callao"
    private val satLimaFeatureKey = "feature_sat_lima"
    private val sutranFeatureKey = "feature_sutran"
    private val infogasFeatureKey = "feature_infogas"
    private val liderconFeatureKey = "feature_lidercon"
    private val mtcMercanciaFeatureKey = "feature_mtc_mercancia"
    private val afocatNhFeatureKey = "feature_afocat_nh"
    private val sunarpFeatureKey = "feature_sunarp"
    private val showYapeFeatureKey = "feature_show_yape"
    private val ecarV3FeatureKey = "feature_ecar_v3"
    private val ecarV3MtcFeatureKey = "feature_ecar_v3_mtc"
    private val showOthersPaymentFeatureKey = "feature_show_others_payment"
    private val darkCarFeatureKey = "feature_dark_car"

    override fun onCreate() {
        super.onCreate()

        settings = SessionStore.create(this)

        // Seed the dark mode preference from the system setting on first launch
        val hasDarkMode = settings?.prefs?.contains("feature_dark_mode")
        // This is false only when the store exists and the key is absent, as on first launch; a
        // null store gives null and skips seeding.
        if (hasDarkMode == false) {
            // Masks uiMode down to its night bits: a night-yes system setting gives true, while
            // night-no or undefined gives false.
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isDarkNightModeEnabled = nightModeFlags == Configuration.UI_MODE_NIGHT_YES
            settings?.let {
                it.editor.putBoolean("feature_dark_mode", isDarkNightModeEnabled)
                it.editor.apply()
            }
        }

        // This runs before any activity is created, so the first screen uses the chosen mode; once
        // seeded, the stored value is used rather than later system changes.
        AppCompatDelegate.setDefaultNightMode(
            if (settings?.prefs?.getBoolean("feature_dark_mode", false) == true) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )


        /**
         * Firebase analytics
         */
        FirebaseAnalytics.getInstance(this)

        /**
         * Admob
         */
        MobileAds.initialize(this)

        FirebaseApp.initializeApp(this)

        /**
         * Firebase Remote Config
         */
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.apply {
            val configSettings = remoteConfigSettings {
                // Allows a real network fetch at most once per hour; earlier calls are served from
                // the cached values.
                minimumFetchIntervalInSeconds  = 3600
            }
            setConfigSettingsAsync(configSettings)
        }

        // The listener runs on success and on failure; after a failed fetch the getters return the
        // previously activated values or the defaults (0 and false).
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Returns early if the store was never created.
            val store = settings ?: return@addOnCompleteListener

            /**
             * App Version
             */
            val versionCode = BuildConfig.VERSION_CODE

            // Stored as the Long it is, the type LoginActivity reads it back with.
            store.editorFeatureForceUpdate.putLong(
                minimumVersionCodeKey,
                remoteConfig.getLong(minimumVersionCodeKey)
            ).apply()

            // Reads the stored minimum back from prefs with a default of 0: VERSION_CODE 40
            // against a minimum of 42 stores true, while a missing minimum of 0 never forces an
            // update.
            store.editorFeatureForceUpdate.putBoolean(
                forceUpdateKey,
                versionCode < store.prefs.getLong(minimumVersionCodeKey, 0L)
            ).apply()

            // Each feature flag is copied as is, so a parameter absent from Remote Config stores
            // false and turns that feature off.
            store.editorFeatureEnabled.putBoolean(
                couponFeatureKey,
                remoteConfig.getBoolean(couponFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                benefitFeatureKey,
                remoteConfig.getBoolean(benefitFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                satCallaoFeatureKey,
                remoteConfig.getBoolean(satCallaoFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                satLimaFeatureKey,
                remoteConfig.getBoolean(satLimaFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                sutranFeatureKey,
                remoteConfig.getBoolean(sutranFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                infogasFeatureKey,
                remoteConfig.getBoolean(infogasFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                liderconFeatureKey,
                remoteConfig.getBoolean(liderconFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                mtcMercanciaFeatureKey,
                remoteConfig.getBoolean(mtcMercanciaFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                afocatNhFeatureKey,
                remoteConfig.getBoolean(afocatNhFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                sunarpFeatureKey,
                remoteConfig.getBoolean(sunarpFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                showYapeFeatureKey,
                remoteConfig.getBoolean(showYapeFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                ecarV3FeatureKey,
                remoteConfig.getBoolean(ecarV3FeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                ecarV3MtcFeatureKey,
                remoteConfig.getBoolean(ecarV3MtcFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                showOthersPaymentFeatureKey,
                remoteConfig.getBoolean(showOthersPaymentFeatureKey)
            ).apply()

            store.editorFeatureEnabled.putBoolean(
                darkCarFeatureKey,
                remoteConfig.getBoolean(darkCarFeatureKey)
            ).apply()
        }
    }

}
