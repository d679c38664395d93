package pe.quavenia.ecar.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A department of Peru (table ubigeo_departamento), seeded from assets/departamentos.json.
 */
@Entity(tableName = "ubigeo_departamento")
data class UbigeoDepartamento(
    @PrimaryKey
    val id: String = "",
    val name: String = ""
)
