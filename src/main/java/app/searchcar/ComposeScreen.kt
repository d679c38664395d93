/*
 * Supplies two composable lambdas: a header that shows LoadingScreen, and a tab body with a
 * background image above three fixed text labels.
 */
package app.searchcar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.centinel.ecar.R

object ComposeScreen {

  val headerContent: @Composable () -> Unit = {
    LoadingScreen()
  }

  val tabsContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
      Image(
        painter = painterResource(id = R.drawable.background),
        contentDescription = ""
      )
      Text("Primero")
      Text("Segundo")
      Text("Tercero")
    }
  }
}
