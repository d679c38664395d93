/*
 * Matches camera sizes and aspect ratios against a requested ratio. RatioComparator turns each
 * candidate ratio into a rectangle inside a reference frame and ranks it by how it covers the
 * target ratio's rectangle. fitsAspectRatio decides whether a size counts as a ratio, allowing one
 * 16-pixel block of slack through isCloseToRatio.
 */
package camera;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;

public final class AspectRatioUtil {
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static final class RatioComparator implements Comparator {
        public final Rational mTargetRatio;
        public final RectF mTargetRect;

        /**
         * The first ratio is the one to match; the second is the reference frame, 4:3 when null.
         * mTargetRatio must be set before ratioToRect runs, since that method reads it.
         */
        public RatioComparator(Rational rational, Rational rational2) {
            Rational rational3;
            if (rational2 == null) {
                rational3 = new Rational(4, 3);
            } else {
                rational3 = rational2;
            }
            this.mTargetRatio = rational3;
            this.mTargetRect = ratioToRect(rational);
        }

        /**
         * Both rectangles start at the origin, so their overlap is the smaller width times the
         * smaller height.
         */
        public static float intersectionArea(RectF rectF, RectF rectF2) {
            return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width()) * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
        }

        /**
         * Fits the ratio into the reference frame, keeping the frame's width for wider ratios and
         * its height for narrower ones; in a 4:3 frame, 16:9 becomes 4 by 2.25 and 3:4 becomes
         * 2.25 by 3.
         */
        public final RectF ratioToRect(Rational rational) {
            RectF rectF;
            float floatValue = rational.floatValue();
            Rational rational2 = this.mTargetRatio;
            if (floatValue == rational2.floatValue()) {
                return new RectF(0.0f, 0.0f, (float) rational2.getNumerator(), (float) rational2.getDenominator());
            }
            if (rational.floatValue() > rational2.floatValue()) {
                rectF = new RectF(0.0f, 0.0f, (float) rational2.getNumerator(), (float) rational.getDenominator() * rational2.getNumerator() / rational.getNumerator());
            } else {
                rectF = new RectF(0.0f, 0.0f, (float) rational.getNumerator() * rational2.getDenominator() / rational.getDenominator(), (float) rational2.getDenominator());
            }
            return rectF;
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            boolean z;
            Rational rational = (Rational) obj;
            Rational rational2 = (Rational) obj2;
            if (rational.equals(rational2)) {
                return 0;
            }
            RectF ratioToRect = ratioToRect(rational);
            RectF ratioToRect2 = ratioToRect(rational2);
            RectF rectF = this.mTargetRect;
            boolean z2 = false;
            if (ratioToRect.width() >= rectF.width() && ratioToRect.height() >= rectF.height()) {
                z = true;
            } else {
                z = false;
            }
            if (ratioToRect2.width() >= rectF.width() && ratioToRect2.height() >= rectF.height()) {
                z2 = true;
            }
            // If both cover the target, the smaller area comes first; a covering rectangle beats a
            // non-covering one; otherwise the larger overlap comes first. Target 16:9 in a 4:3
            // frame is 4 by 2.25, and candidates 16:9 (area 9) and 4:3 (area 12) both cover it, so
            // 16:9 sorts first.
            if (z && z2) {
                return (int) Math.signum((ratioToRect.width() * ratioToRect.height()) - (ratioToRect2.width() * ratioToRect2.height()));
            }
            if (z) {
                return -1;
            }
            if (z2) {
                return 1;
            }
            return -((int) Math.signum(intersectionArea(ratioToRect, rectF) - intersectionArea(ratioToRect2, rectF)));
        }
    }

    /**
     * i2 must be a multiple of 16 or checkArgument throws. Scales i by the ratio and accepts
     * results strictly within 16 of i2, the lower bound clamped at zero; 1080 at 16:9 gives 1920,
     * inside 1904 to 1936.
     */
    public static boolean isCloseToRatio(int i, int i2, Rational rational) {
        boolean z;
        if (i2 % 16 == 0) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkArgument(z);
        double numerator = (double) (rational.getNumerator() * i) / rational.getDenominator();
        if (numerator <= ((double) Math.max(0, i2 - 16)) || numerator >= ((double) (i2 + 16))) {
            return false;
        }
        return true;
    }

    public static boolean fitsAspectRatio(Rational rational, Size size) {
        Size minSize = SizeUtil.RESOLUTION_VGA;
        boolean z = false;
        if (rational == null) {
            return false;
        }
        // Rational reduces its terms, so 1920 by 1080 matches 16:9 exactly here.
        if (rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        // Sizes below VGA area match only exactly.
        if (size.getWidth() * size.getHeight() < minSize.getWidth() * minSize.getHeight()) {
            return false;
        }
        int width = size.getWidth();
        int height = size.getHeight();
        Rational rational2 = new Rational(rational.getDenominator(), rational.getNumerator());
        // With both sides aligned, either may be padded: the height less 16 is scaled against the
        // width, or the width less 16 against the height with the inverted ratio. 1920 by 1088 at
        // 16:9 gives 1072 times 16/9, about 1905.8, which passes.
        if (width % 16 == 0 && height % 16 == 0) {
            if (isCloseToRatio(Math.max(0, height - 16), width, rational) || isCloseToRatio(Math.max(0, width - 16), height, rational2)) {
                return true;
            }
            return false;
        } else if (width % 16 == 0) {
            return isCloseToRatio(height, width, rational);
        } else {
            if (height % 16 == 0) {
                z = isCloseToRatio(width, height, rational2);
            }
            return z;
        }
    }
}
