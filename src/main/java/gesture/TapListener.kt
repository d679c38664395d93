package gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapListener(@JvmField val handler: GestureHandler) : GestureDetector.SimpleOnGestureListener() {

    // The tap position is read but the double tap is only consumed.
    override fun onDoubleTap(e: MotionEvent): Boolean {
        e.x
        e.y
        return true
    }
}
