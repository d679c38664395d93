package repository

import android.app.Application
import androidx.lifecycle.LiveData
import pe.quavenia.ecar.data.local.AppDatabase
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

/**
 * The traffic-infraction catalogue seeded into AppDatabase when it is created, observed by the
 * infractions screen and by the fine details of the vehicle search.
 */
class InfraccionesRepository(application: Application) {
    private val dao = AppDatabase.getInstance(application).infraccionesDao()

    /**
     * Callers must observe the LiveData; it carries no list before its first emission.
     */
    fun getAll(): LiveData<List<InfraccionesEntity>> = dao.observeInfracciones()

    /** The infraction whose code is [codigo] or [codigoConCero] (e.g. "C7" / "C07"), or null. */
    fun getByCodigo(codigo: String?, codigoConCero: String): LiveData<InfraccionesEntity?> =
        dao.observeByFaltaCodigo(codigo, codigoConCero)
}
