/*
 * Draws an animated shimmer band. Setting a config chooses the paint's blend mode, builds the
 * gradient shader and creates a repeating 0-to-1 animator with the shared listener attached. Each
 * frame rotates the shader by the tilt and shifts it across the bounds by the animator's fraction.
 * A bounds change rebuilds the shader and tries to start the animation, which runs only when the
 * config auto-starts and a callback is attached.
 */
package shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.math.tan

class ShimmerDrawable : Drawable() {

  @JvmField
  val bounds = Rect()

  @JvmField
  val paint: Paint = Paint().apply {
    isAntiAlias = true
  }

  @JvmField
  val matrix = Matrix()

  @JvmField
  val listener: ShimmerListener = ShimmerListener(this)

  @JvmField
  var animator: ValueAnimator? = null

  @JvmField
  var shimmerConfig: ShimmerConfig? = null

  /** Sets the band's look and creates the animator that moves it, as Shimmer's own drawable does. */
  fun setShimmer(shimmer: ShimmerConfig?) {
    shimmerConfig = shimmer
    // With an alpha mask, DST_IN keeps existing pixels only where the gradient is opaque;
    // otherwise SRC_IN paints the gradient only over content already drawn.
    paint.xfermode = PorterDuffXfermode(if (shimmer?.hasAlphaMask == true) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN)
    updateShader()
    // The old animator is stopped and detached before it is replaced, so it no longer drives this
    // drawable; a null config leaves no animator at all.
    animator?.run { cancel(); removeAllUpdateListeners() }
    animator = shimmer?.let {
      ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        duration = it.animationDuration
        addUpdateListener(listener)
      }
    }
    invalidateSelf()
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    this.bounds.set(bounds)
    updateShader()
    startShimmer()
  }

  fun startShimmer() {
    val animator = this.animator
    // A missing or already started animator is left alone, so repeated bounds changes don't
    // restart it.
    if (animator == null || animator.isStarted) {
      return
    }
    val shimmerConfig = shimmerConfig
    if (shimmerConfig == null || !shimmerConfig.autoStart) {
      // Doesn't auto start, ignore.
      return
    }
    // Without a Drawable callback the animator is not started; a later startShimmer call, once a
    // callback is set, can start it.
    if (callback != null) {
      // Attached to a callback, can start now.
      animator.start()
    }
  }

  fun updateShader() {
    val bounds = getBounds()
    val boundsWidth = bounds.width()
    val boundsHeight = bounds.height()
    // Zero-size bounds would give a degenerate gradient, so the previous shader is kept.
    if (boundsWidth == 0 || boundsHeight == 0) {
      return
    }
    val shimmerConfig = shimmerConfig ?: return
    // Compute shader width & height.
    val shaderWidth = when {
      // A positive fixed size wins over the ratio; e.g. width 200 with ratio 0.5 gives 100.
      shimmerConfig.fixedWidth > 0 -> shimmerConfig.fixedWidth
      else -> Math.round(boundsWidth * shimmerConfig.widthRatio)
    }
    val shaderHeight = when {
      shimmerConfig.fixedHeight > 0 -> shimmerConfig.fixedHeight
      else -> Math.round(boundsHeight * shimmerConfig.heightRatio)
    }
    // For the radial case the radius is the larger side over √2; e.g. a 100×60 shader gives about
    // 70.7.
    val shader = if (shimmerConfig.gradientType == 1) {
      // Radial shader.
      RadialGradient(
        shaderWidth / 2f,
        shaderHeight / 2f,
        (max(shaderWidth, shaderHeight) / sqrt(2.0)).toFloat(),
        shimmerConfig.colors,
        shimmerConfig.positions,
        Shader.TileMode.CLAMP
      )
    } else {
      // Linear shader; directions 1 and 3 run vertically.
      val isVertical = shimmerConfig.direction == 1 || shimmerConfig.direction == 3
      // The gradient starts at the origin and spans one shader width horizontally, or one shader
      // height vertically.
      val endX = if (isVertical) 0f else shaderWidth.toFloat()
      val endY = if (isVertical) shaderHeight.toFloat() else 0f
      LinearGradient(
        0f,
        0f,
        endX,
        endY,
        shimmerConfig.colors,
        shimmerConfig.positions,
        Shader.TileMode.CLAMP
      )
    }
    paint.shader = shader
  }

  override fun draw(canvas: Canvas) {
    val shimmerConfig = shimmerConfig ?: return
    val shader = paint.shader ?: return

    // Tilt lengthens the travel; e.g. a 20° tilt (tan ≈ 0.364) on 100×50 bounds gives
    // translateWidth 100 + 18.2 = 118.2.
    val tiltTan = tan(Math.toRadians(shimmerConfig.tilt.toDouble())).toFloat()
    val translateHeight = bounds.height() + tiltTan * bounds.width()
    val translateWidth = bounds.width() + tiltTan * bounds.height()
    val dx: Float
    val dy: Float
    // Without an animator the band is drawn at fraction 0, its starting offset.
    val animatedValue = animator?.animatedFraction ?: 0f
    when (shimmerConfig.direction) {
      1 -> {
        // Top to bottom.
        dx = 0f
        // The offset runs from -translateHeight at fraction 0 to +translateHeight at 1, so the
        // band starts and ends outside the bounds.
        dy = -translateHeight + (translateHeight * 2) * animatedValue
      }
      2 -> {
        // Right to left.
        dx = translateWidth - (translateWidth * 2) * animatedValue
        dy = 0f
      }
      3 -> {
        // Bottom to top.
        dx = 0f
        dy = translateHeight - (translateHeight * 2) * animatedValue
      }
      else -> {
        // Default to left to right.
        dx = -translateWidth + (translateWidth * 2) * animatedValue
        dy = 0f
      }
    }
    matrix.reset()
    // Rotating about the centre comes first, then the translation is applied after it, so the
    // shift runs along the screen axes and not the tilted ones.
    matrix.setRotate(shimmerConfig.tilt, bounds.width() / 2f, bounds.height() / 2f)
    matrix.postTranslate(dx, dy)
    shader.setLocalMatrix(matrix)
    canvas.drawRect(bounds, paint)
  }

  override fun setAlpha(alpha: Int) {

  }

  override fun setColorFilter(colorFilter: ColorFilter?) {

  }

  /**
   * Reports opaque unless the config is translucent or uses an alpha mask; with no config it also
   * reports opaque.
   */
  override fun getOpacity(): Int {
    val shimmerConfig = shimmerConfig ?: return PixelFormat.OPAQUE
    return if (shimmerConfig.translucent || shimmerConfig.hasAlphaMask) {
      PixelFormat.TRANSLUCENT
    } else {
      PixelFormat.OPAQUE
    }
  }
}
