package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.requestAppUpdateInfo

class GooglePlayRepository(val context: Context) {
    private val appUpdateManager: AppUpdateManager
    
    /**
     * The factory keeps one shared update component, so every repository reuses the same manager.
     */
    init {
        appUpdateManager = AppUpdateManagerFactory.create(context)
    }
    
    suspend fun getUpdateAvailable(): AppUpdateInfo = appUpdateManager.requestAppUpdateInfo()
}
