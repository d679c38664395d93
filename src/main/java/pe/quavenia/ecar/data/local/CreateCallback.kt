/*
 * Seeds a newly created database from bundled data. Room calls onCreate only when the database
 * file is first made. onCreate starts two jobs, each on its own single-thread executor, and
 * nothing orders one before the other: DatabaseSeedTask, and a parser that walks the raw ubigeo
 * CSV. The parser sorts each row into the department, province or district level by the suffix of
 * its code column, then builds the value list for that level.
 */
package pe.quavenia.ecar.data.local

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.camera.internal.DatabaseSeedTask
import pe.quavenia.ecar.BuildConfig
import pe.quavenia.ecar.R
import java.time.LocalDateTime
import java.util.concurrent.Executors

class CreateCallback (private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // The ubigeo and infraction tables are filled from the JSON assets once the database is open.
        Executors.newSingleThreadExecutor().execute(DatabaseSeedTask(5, context))
        // Any failure while opening or reading the raw resource is swallowed by the outer catch,
        // so this job then ends without output.
        Executors.newSingleThreadExecutor().execute {
            try {
                val inputStream = context.resources.openRawResource(R.raw.ubigeo)
                val csvFile = String(inputStream.readBytes()).lines()
                inputStream.close()

                // Index 0 is the CSV header, so parsing starts at index 1.
                for (i in 1 until csvFile.count()) {
                    val line = csvFile[i]
                    if (line.isBlank()) continue

                    val row = line.split(",")
                    if (row.size < 6) continue

                    val table: String

                    try {

                        val now = LocalDateTime.now()
                        val dayString = now.dayOfMonth
                        val monthString = now.monthValue
                        val yearString = now.year
                        val minute = now.minute
                        val hours = now.hour
                        // None of the fields are zero padded, so minute 7 renders as 7 rather than
                        // 07.
                        val formatDate = "$dayString/$monthString/$yearString $hours:$minute"

                        val values = when {
                            // A code ending in 0000 is a department; replace strips every 0000
                            // run, so 150000 becomes 15.
                            row[1].endsWith("0000") -> {
                                table = "ubigeo_departamento"
                                val codigo = row[1].replace("0000", "")
                                if (codigo.isEmpty()) continue

                                val nombre1 = row[5]
                                listOf(codigo, nombre1)
                            }

                            // Reached only for codes that end in 00 but not in 0000, because the
                            // 0000 case is checked first; 150100 becomes 1501.
                            row[1].endsWith("00") -> {
                                table = "ubigeo_provincia"
                                val codigo1 = row[1].removeSuffix("00")
                                if (codigo1.isEmpty()) continue

                                val nombre1 = row[5]
                                listOf(codigo1, nombre1)
                            }

                            else -> {
                                table = "ubigeo_distrito"
                                if (row[1].isEmpty()) continue

                                // Columns 6 and 8 are optional, and a missing or empty value falls
                                // back to BuildConfig.PASSWORD.
                                val password = if (row.size > 6 && row[6].isNotEmpty())
                                    row[6] else BuildConfig.PASSWORD

                                val localPassword = if (row.size > 8 && row[8].isNotEmpty())
                                    row[8] else BuildConfig.PASSWORD
                                // A non-numeric code throws NumberFormatException here, and the
                                // row-level catch turns that into skipping the row; 150101 becomes
                                // the Int 150101.
                                val codigo = row[1].toInt()
                                val nombre1 = row[2]
                                val nombre2 = row[3]
                                val nombre3 = row[4]
                                listOf(
                                    codigo, nombre1, nombre2, nombre3, password, formatDate, formatDate, localPassword
                                , "strftime('%Y')", "0")
                            }


                        }


                    } catch (_: Exception) {
                        continue
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
}
