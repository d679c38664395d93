package pe.quavenia.ecar.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A district of Peru (table ubigeo_distrito) with its province and department, seeded from
 * assets/distritos.json.
 */
@Entity(tableName = "ubigeo_distrito")
data class UbigeoDistrito(
    @PrimaryKey
    val id: String = "",
    val name: String = "",
    val province_id: String = "",
    val department_id: String = ""
)
