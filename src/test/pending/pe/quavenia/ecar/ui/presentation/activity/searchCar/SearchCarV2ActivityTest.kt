package pe.quavenia.ecar.ui.presentation.activity.searchCar

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchCarV2ActivityTest {

    private fun root(v: View): RootForTest? = (v as? RootForTest)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    private fun hasProgress(n: SemanticsNode): Boolean =
        n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null || n.children.any { hasProgress(it) }

    @Test
    fun composesHeaderAndTabs() {
        val activity = Robolectric.setupActivity(SearchCarV2Activity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val node = root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue("header shows the loading indicator", hasProgress(node))
        assertEquals(listOf("Primero", "Segundo", "Tercero"), texts(node))
    }
}
