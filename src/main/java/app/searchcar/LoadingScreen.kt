/*
 * Shows the shared LoadingIndicator composable, passing it an empty trailing lambda.
 */
package app.searchcar

import androidx.compose.runtime.Composable
import ui.LoadingIndicator

@Composable
fun LoadingScreen() {
    LoadingIndicator {}
}
