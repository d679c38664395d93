package app.vehicle.query

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/**
 * Sorts SAT Lima tickets newest first by infraction date. Unparsable or missing dates fall back to the epoch.
 * A non-matching element fails the cast.
 */
internal class InfraccionDateComparator<T>(private val dateFormat: SimpleDateFormat) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val date1 =
            (o2 as SatLimaPapeletaResponse).fechaInfraccion.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        val date2 =
            (o1 as SatLimaPapeletaResponse).fechaInfraccion.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        return date1.compareTo(date2)
    }
}
