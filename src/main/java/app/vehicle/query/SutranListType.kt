/*
 * Keeps the generic list type so Gson can build SutranResponse lists.
 */
package app.vehicle.query

import com.google.gson.reflect.TypeToken
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse

internal class SutranListType : TypeToken<ArrayList<SutranResponse?>?>()
