package shimmer

import android.animation.ValueAnimator

/** Redraws the [ShimmerDrawable] on every animation frame, so the band moves. */
class ShimmerListener(private val drawable: ShimmerDrawable) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // invalidateSelf redraws only through the drawable's callback; a drawable attached to no view
    // does not move.
    drawable.invalidateSelf()
  }
}
