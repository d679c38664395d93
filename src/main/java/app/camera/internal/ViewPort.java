/*
 * Immutable value holding scale type, aspect ratio, rotation and layout direction. The nested
 * builder fixes rotation and aspect ratio at construction and starts scale type at 1 and layout
 * direction at 0. build copies all four values into a new view port.
 */
package app.camera.internal;

import android.util.Rational;

public final class ViewPort
{

    public final Rational aspectRatio;
    public final int layoutDirection;
    public final int rotation;
    public final int scaleType;

    /**
     * Parameters come in the order scale type, aspect ratio, rotation, layout direction, which
     * differs from the builder constructor's order.
     */
    public ViewPort(int i, Rational rational, int j, int k)
    {
        scaleType = i;
        aspectRatio = rational;
        rotation = j;
        layoutDirection = k;
    }

    public static final class ViewPortBuilder
    {

        public int scaleType;
        public int layoutDirection;
        public final int rotation;
        public final Rational aspectRatio;

        public ViewPortBuilder(int i, Rational rational)
        {
            // layoutDirection keeps the int default 0 unless it is assigned on the builder.
            scaleType = 1;
            rotation = i;
            aspectRatio = rational;
        }

        public final ViewPort build()
        {
            return new ViewPort(scaleType, aspectRatio, rotation, layoutDirection);
        }
    }

}
