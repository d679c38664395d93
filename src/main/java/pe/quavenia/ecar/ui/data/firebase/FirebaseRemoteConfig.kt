/*
 * Implements RemoteConfig by reading minimum_version_code from the Firebase Remote Config
 * singleton on each access. Before any fetch is activated, the value is 0.
 */
package pe.quavenia.ecar.ui.data.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class FirebaseRemoteConfig : RemoteConfig {

    override val minimumAppVersion: Long
        get() = Firebase.remoteConfig.getLong(MINIMUM_VERSION_CODE_KEY)

    companion object {
        const val MINIMUM_VERSION_CODE_KEY = "minimum_version_code"
    }

}
