/*
 * Holds a search repository and adds no behavior of its own.
 */
package app.vehicle.query

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarRepository

class SearchCarViewModel2(val repository: SearchCarRepository) : ViewModel() {

}
