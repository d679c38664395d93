/*
 * A ViewModel with no members that takes its repository argument but does not keep it.
 */
package app.verify

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.VerifyUserRepository

class VerifyUserViewModel(repository: VerifyUserRepository): ViewModel()
