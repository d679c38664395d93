/*
 * On construction, reads the context's scaled touch slop and builds a GestureDetector whose
 * callbacks go to a TapListener holding this handler.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import android.view.View

class GestureHandler @SuppressLint("ExecutorRegistration") constructor(context: Context, listener: View.OnTouchListener) {

    init {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, TapListener(this))
    }
}
