package repository

/**
 * One infraction of the catalogue as the variants list shows it (VariantAdapter): the code and
 * the texts of the infraction dialog.
 */
data class ItemModel(
    val code: String,
    val gravity: String?,
    val points: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val amount: String?,
    val measure: String?
)
