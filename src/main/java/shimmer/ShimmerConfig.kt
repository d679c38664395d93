package shimmer

/**
 * Look and motion of a [ShimmerDrawable] band. Facebook's Shimmer keeps these in package-private
 * fields, so the drawable reads its own; the defaults are Shimmer's alpha highlight: a white band
 * sliding left to right once a second, tilted 20°, over 30 % alpha.
 */
class ShimmerConfig {
  @JvmField var autoStart = true
  @JvmField var fixedWidth = 0
  @JvmField var fixedHeight = 0
  @JvmField var widthRatio = 1f
  @JvmField var heightRatio = 1f
  /** 0 linear, 1 radial. */
  @JvmField var gradientType = 0
  /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
  @JvmField var direction = 0
  @JvmField var tilt = 20f
  @JvmField var colors = intArrayOf(0x4cffffff, -1, -1, 0x4cffffff)
  /**
   * Positions pair with colors by index, so both arrays must keep the same length of four.
   */
  @JvmField var positions = floatArrayOf(0.25f, 0.4995f, 0.5005f, 0.75f)
  /** Shimmer's clipToChildren. */
  @JvmField var translucent = true
  /** Shimmer's alphaShimmer: the band masks the content's alpha instead of painting colours. */
  @JvmField var hasAlphaMask = true
  /**
   * One pass of the band every 1000 ms.
   */
  @JvmField var animationDuration = 1000L
}
