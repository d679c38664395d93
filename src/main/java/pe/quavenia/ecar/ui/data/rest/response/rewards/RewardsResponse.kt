package pe.quavenia.ecar.ui.data.rest.response.rewards

/**
 * One page of the MININTER rewards search; an empty content means nobody of that name is wanted.
 */
data class RewardsResponse(
        val content: List<Requisitoriado> = emptyList(),
        val totalElements: Int = 0,
        val sort: Sort? = null
)

/** A wanted person: full name, reward amount as text, crime and photo in Base64. */
data class Requisitoriado(
        val nombreCompleto: String,
        val montoRecompensaSpace: String,
        val delito: String,
        val foto: String
)
