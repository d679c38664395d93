/*
 * Connects Compose autofill to the platform AutofillManager for one host view. Construction looks
 * up the system service and marks the view as important for autofill. After that, each node
 * request or cancellation becomes a virtual-view enter or exit event keyed by the node's id. The
 * autofill tree is only held here, never read.
 */
package autofill

import android.view.View
import android.graphics.Rect
import android.view.autofill.AutofillManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import kotlin.math.roundToInt

@OptIn(ExperimentalComposeUiApi::class)
class AutofillViewHelper(
    @JvmField val view: View,
    @JvmField val autofillTree: AutofillTree
) : Autofill {
    @JvmField
    val autofillManager: AutofillManager

    init{
        // Construction throws IllegalStateException when the service is absent, so the manager
        // field is never null afterwards.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        if (autofillManager != null)
            this.autofillManager = autofillManager
        else
            throw IllegalStateException("Autofill service could not be located.")
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }

    /** Tells the autofill service that the node's field, at its bounds in the view, was entered. */
    override fun requestAutofillForNode(autofillNode: AutofillNode) {
        // The bounding box is null until the node has been positioned, and calling earlier throws
        // IllegalStateException. Float edges are rounded, e.g. 10.6 becomes 11.
        val box = autofillNode.boundingBox ?: error("requestAutofill called before onChildPositioned()")
        autofillManager.notifyViewEntered(view, autofillNode.id,
            Rect(box.left.roundToInt(), box.top.roundToInt(), box.right.roundToInt(), box.bottom.roundToInt()))
    }

    override fun cancelAutofillForNode(autofillNode: AutofillNode) {
        // The exit uses the same node id as the enter event, so the service can pair them.
        autofillManager.notifyViewExited(view, autofillNode.id)
    }
}
