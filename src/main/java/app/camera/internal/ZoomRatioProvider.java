/*
 * Single-method interface for anything that reports its current zoom ratio as a float.
 */
package app.camera.internal;

public interface ZoomRatioProvider
{

    public abstract float getZoomRatio();
}
