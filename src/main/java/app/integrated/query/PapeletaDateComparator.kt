package app.integrated.query

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/**
 * Comparador para papeletas por fecha de infracción.
 * Ordena de la más reciente a la más antigua; una fecha sin valor cuenta como Date(0).
 */
class PapeletaDateComparator(
    private val dateFormat: SimpleDateFormat
) : Comparator<SatLimaPapeletaResponse> {

    override fun compare(
        papeleta1: SatLimaPapeletaResponse,
        papeleta2: SatLimaPapeletaResponse
    ): Int {
        // A missing or unparseable date counts as Date(0), so it sorts last.
        val fecha1 : Date = papeleta1.fechaInfraccion?.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        val fecha2 : Date = papeleta2.fechaInfraccion?.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        // The arguments are swapped (fecha2 before fecha1) so that newer dates sort first.
        return fecha2.compareTo(fecha1)
    }
}
