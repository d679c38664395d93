/*
 * Empty ViewModel that takes a Settings2Repository without storing it.
 */
package app.settings

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.Settings2Repository

class Settings2ViewModelFactory(settings2Repository: Settings2Repository) : ViewModel()
