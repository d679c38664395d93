package pe.quavenia.ecar.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One search kept in the local history (table search_history): the plate or DNI searched, its type
 * (1 plate, 2 person, 4 ECar GO) and, for ECar GO, the SOAT / inspection / tint results and the photo.
 */
@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val value: String,
    val dateReg: Date = Date(),
    val type: Int,
    val soat: Int = 0,
    val revisionT: Int = 0,
    val lunasP: Int = 0,
    val photo: String = "",
    val state: Int
)
