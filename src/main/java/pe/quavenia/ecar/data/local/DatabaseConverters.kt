package pe.quavenia.ecar.data.local

import java.util.Date

/**
 * Type converter of AppDatabase: a Date column is stored as its epoch milliseconds (null stays
 * null). The DAOs turn the stored number back into a Date themselves.
 */
class DatabaseConverters {
    companion object {
        /**
         * Example: Date(0) is stored as 0, and a null date as a null column.
         */
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
