/*
 * Builds SearchCarV2Activity and inspects its Compose content through the semantics tree rather
 * than through views. root searches the window's view hierarchy for the Compose root. texts
 * collects every Text semantics value in tree order, and hasProgress looks for any node that
 * carries progress-bar range info. The test expects the loading indicator and exactly three tab
 * labels.
 */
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
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchCarV2ActivityTest {

    /**
     * Depth-first search where the first match wins. A leaf view that is not a Compose root yields
     * null, and so does a group with no such child.
     */
    private fun root(v: View): RootForTest? = (v as? RootForTest)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * A node's own texts come before its children's, so the list follows tree order. A single node
     * may contribute several strings.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    /**
     * A match on any node anywhere below n is enough.
     */
    private fun hasProgress(n: SemanticsNode): Boolean =
        n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null || n.children.any { hasProgress(it) }

    @Test
    fun composesHeaderAndTabs() {
        // With animations off (as in the developer options) the progress wheel's endless animation
        // skips to its end instead of asking for frames forever.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.setupActivity(SearchCarV2Activity::class.java)
        // The unmerged tree reports each text node separately instead of folding it into its
        // parent.
        val node = root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue("header shows the loading indicator", hasProgress(node))
        // The list must equal these three strings in this order, so any other text on the screen
        // would fail the test.
        assertEquals(listOf("Primero", "Segundo", "Tercero"), texts(node))
    }
}
