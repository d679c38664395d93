package pe.quavenia.ecar.data.local

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

/**
 * Closes the app's database for the next test once the seeding that its first open started on
 * another thread has written the five catalogue rows, so no seeding outlives its test.
 */
fun closeSeededDatabase() {
    // No test opened the database: there is nothing to wait for or close.
    val database = AppDatabase.INSTANCE ?: return
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end && database.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM ${InfraccionesEntity.TABLE_NAME}").use { it.moveToFirst(); it.getInt(0) } < 5) {
        Thread.sleep(10)
    }
    database.close()
    // Cleared so the next getInstance opens and seeds the database again.
    AppDatabase.INSTANCE = null
}
