/*
 * Captures the full List<InfraccionesEntity> type at runtime, so Gson can parse a JSON array into
 * entities.
 */
package pe.quavenia.ecar.data.local

import com.google.gson.reflect.TypeToken
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

class InfraccionesListType : TypeToken<List<InfraccionesEntity>>() { }
