/*
 * Orders SutranResponse items newest first by fecha, parsed with the given SimpleDateFormat.
 */
package app.vehicle.query

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse

internal class SutranDateComparator<T>(private val dateFormat: SimpleDateFormat) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Reading o2 before o1 reverses the natural order. A date that fails to parse becomes the
        // epoch and sorts last. A null or non-SutranResponse item fails the cast.
        val date1 =
            (o2 as SutranResponse).fecha.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        val date2 =
            (o1 as SutranResponse).fecha.let { runCatching { dateFormat.parse(it) }.getOrNull() } ?: Date(0)
        return date1.compareTo(date2)
    }
}
