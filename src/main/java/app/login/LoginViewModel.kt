/*
 * Declares a view model that takes a LoginRepository but keeps no reference to it.
 */
package app.login

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.LoginRepository

class LoginViewModel(repository: LoginRepository) : ViewModel()
