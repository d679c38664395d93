package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import ba.f_2
import com.google.android.gms.internal.ads.ml
import app.update.a_2
import app.update.b_2
import app.update.c_2
import app.update.l_2

class GooglePlayRepository(val context: Context) {
    private val appUpdateManager: b_2
    
    /**
     * Locking on c_2's class ensures concurrent constructions create the shared component only
     * once.
     */
    init {
        // The shared update component is created once and reused
        val updateComponent: l_2 = synchronized(c_2::class.java) {
            if (c_2.F == null) {
                val module = f_2()
                // Falls back to the given context when applicationContext is null.
                val contextModule = ml(context.applicationContext ?: context)
                module.a = contextModule
                c_2.F = l_2(contextModule)
            }
            c_2.F
        }
        // The cast throws ClassCastException if the component returns another type.
        appUpdateManager = updateComponent.a.zza_5() as b_2
    }
    
    suspend fun getUpdateAvailable(): a_2 = lc.a_2.a(appUpdateManager)
}
