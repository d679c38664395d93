/*
 * On tab selection, sets the heading text from the tab's position and pushes a type filter, taken
 * from the tab's content description, into the view model. The heading and the filter are derived
 * separately, so they only agree when each tab's position matches its description.
 */
package infracciones

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import pe.quavenia.ecar.ui.presentation.activity.infracciones.InfraccionesActivity

class InfraccionesTabListener(
    private val tabTitle: TextView,
    private val activity: InfraccionesActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val contentDescription = tab?.view?.contentDescription

        // Only the six listed descriptions pass through. Any other value, including null, becomes
        // an empty string, which the view model treats as no type filter, so every type is shown.
        @Suppress("SENSELESS_COMPARISON")
        val contentFinal = when (contentDescription) {
            "Transito", "Peaton", "Ciclo", "Personal", "Carga", "Menores" -> {
                contentDescription.toString()
            }
            else -> {
                ""
            }
        }

        // A null tab or a position outside 0..5 gets the generic heading.
        when (tab?.position) {
            0 -> tabTitle.text =
                "INFRACCIONES DE TRÁNSITO"

            1 -> tabTitle.text =
                "INFRACCIONES AL PEATÓN"

            2 -> tabTitle.text =
                "INFRACCIONES A LOS CONDUCTORES/AS DE BICICLETA U OTRO CICLO"

            3 -> tabTitle.text =
                "INFRACCIONES A LOS CONDUCTORES/AS DE VEHÍCULO DE MOVILIDAD PERSONAL"

            4 -> tabTitle.text =
                "REGLAMENTO DE TRANSPORTE DE CARGA - RTC"

            5 -> tabTitle.text =
                "INFRACCIONES A LOS CONDUCTORES/AS DE VEHÍCULOS MENORES"

            else -> tabTitle.text = "INFRACCIONES"
        }
        activity.infraccionViewModel.tipoFiltro.value = contentFinal
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
