package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LightColorScheme

/**
 * Centred progress wheel in the app's primary colour; a tap on it hands over to [onClick]
 * (LoadingScreen passes an empty lambda).
 */
@Composable
fun LoadingIndicator(onClick: () -> Unit) {
    // The box takes the full width and centres the wheel inside a 16dp margin.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // The click sits on the wheel alone, so taps on the padding around it do nothing.
        CircularProgressIndicator(modifier = Modifier.clickable(onClick = onClick), color = LightColorScheme.primary)
    }
}
