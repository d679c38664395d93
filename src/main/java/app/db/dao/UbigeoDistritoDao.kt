package app.db.dao

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito

/**
 * Room DAO of table ubigeo_distrito, filled once when the database is created.
 */
interface UbigeoDistritoDao {
    /** Stores one row; an id already stored is left as it is. */
    fun insert(entity: UbigeoDistrito): Long
}
