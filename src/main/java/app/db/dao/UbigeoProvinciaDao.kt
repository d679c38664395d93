package app.db.dao

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia

/**
 * Room DAO of table ubigeo_provincia, filled once when the database is created.
 */
interface UbigeoProvinciaDao {
    /** Stores one row; an id already stored is left as it is. */
    fun insert(entity: UbigeoProvincia): Long
}
