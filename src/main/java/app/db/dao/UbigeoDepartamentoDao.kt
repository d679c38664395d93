package app.db.dao

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento

/**
 * Room DAO of table ubigeo_departamento, filled once when the database is created.
 */
interface UbigeoDepartamentoDao {
    /** Stores one row; an id already stored is left as it is. */
    fun insert(entity: UbigeoDepartamento): Long
}
