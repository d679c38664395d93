/*
 * Empty ViewModel that takes a SettingsRepository without storing it.
 */
package app.settings

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SettingsRepository

class SettingsViewModelFactory(settingsRepository: SettingsRepository) : ViewModel()
