package assets

import android.content.Context

/**
 * Reads a text file bundled in the app's assets folder (the JSON the database is seeded from).
 */
object AnimationState {
    /**
     * use closes the stream even when reading throws. A missing file throws an IOException.
     */
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
