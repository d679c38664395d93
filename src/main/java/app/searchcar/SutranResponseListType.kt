/*
 * Gson TypeToken subclass that keeps the ArrayList<SutranResponse> generic type available at
 * runtime for deserializing.
 */
package app.searchcar

import com.google.gson.reflect.TypeToken
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse
import java.util.ArrayList

class SutranResponseListType : TypeToken<ArrayList<SutranResponse>>() {}
