package dao

import androidx.lifecycle.LiveData
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

/**
 * Room DAO of the traffic-infraction catalogue (table infraccion), implemented by
 * app.db.dao.InfraccionDao.
 */
interface InfraccionesDao {
    /** Stores one seeded infraction; a row whose id already exists is left as it is. */
    fun insert(entity: InfraccionesEntity): Long

    /**
     * Emits the whole catalogue again on every change to the table.
     */
    fun observeInfracciones(): LiveData<List<InfraccionesEntity>>

    /** The first infraction whose code is either form (e.g. "C7" or "C07"), or null. */
    fun observeByFaltaCodigo(falta: String?, faltaCodigo: String): LiveData<InfraccionesEntity?>
}
