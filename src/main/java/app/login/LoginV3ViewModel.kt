package app.login

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.LoginV3Repository

/**
 * Exposes the repository for LoginCoroutine to call.
 */
class LoginV3ViewModel(val repository: LoginV3Repository) : ViewModel()
