/*
 * Empty view model; its repository parameter is neither stored nor used.
 */
package createuser

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.CreateUserRepository

class CreateUserViewModel(
    repository: CreateUserRepository
) : ViewModel() {

}
