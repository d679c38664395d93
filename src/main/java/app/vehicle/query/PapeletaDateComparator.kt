/*
 * Orders Papeleta items newest first by fechaPapeleta, parsed with the given SimpleDateFormat.
 */
package app.vehicle.query

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta

internal class PapeletaDateComparator<T>(private val dateFormat: SimpleDateFormat) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // o2 is read first so that a later date sorts ahead. A null item, a null date or a failed
        // parse counts as the epoch and therefore sorts last.
        val date1 =
            (o2 as Papeleta?)?.fechaPapeleta.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        val date2 =
            (o1 as Papeleta?)?.fechaPapeleta.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        return date1.compareTo(date2)
    }
}
