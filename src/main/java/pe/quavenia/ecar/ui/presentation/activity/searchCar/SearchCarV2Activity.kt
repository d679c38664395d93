/*
 * Shows a Compose-based search screen whose whole content is one column, with the header
 * composable stacked above the tabs composable, both taken from ComposeScreen.
 */
package pe.quavenia.ecar.ui.presentation.activity.searchCar

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import app.searchcar.ComposeScreen

class SearchCarV2Activity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Column {
                ComposeScreen.headerContent()
                ComposeScreen.tabsContent()
            }
        }
    }
}
