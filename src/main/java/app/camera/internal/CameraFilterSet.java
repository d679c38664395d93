/*
 * Holds an ordered set of camera filters and uses them to choose a camera. filterCameras passes a
 * list of camera infos through each filter in insertion order, and each filter sees an
 * unmodifiable view of the previous result. selectCamera maps internal cameras to their infos,
 * filters them and returns the first camera that survives, in the input's order. getLensFacing
 * reads the single lens-facing requirement, if there is one. The nested Builder collects
 * lens-facing filters, and the two constants are built from it at class load for the back and
 * front lenses.
 */
package app.camera.internal;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.core.util.Preconditions;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraFilterSet {
    public static final CameraFilterSet BACK_FACING;
    public static final CameraFilterSet FRONT_FACING;
    /**
     * Filters run in this set's iteration order, so the order they were inserted in matters.
     */
    public final LinkedHashSet<CameraFilter> filters;

    static
    {
        Builder builder = new Builder();
        builder.addLensFacing(CameraSelector.LENS_FACING_BACK);
        BACK_FACING = new CameraFilterSet(builder.filters);
        Builder builder1 = new Builder();
        builder1.addLensFacing(CameraSelector.LENS_FACING_FRONT);
        FRONT_FACING = new CameraFilterSet(builder1.filters);
    }

    public CameraFilterSet(LinkedHashSet linkedhashset)
    {
        // Stores the reference to the given set, so later changes to that set also change this
        // filter set.
        filters = linkedhashset;
    }

    public final List filterCameras(ArrayList arraylist)
    {
        // Works on a copy so the caller's list is not changed by the filter chain.
        List filtered = new ArrayList(arraylist);
        for(Iterator<CameraFilter> iterator = filters.iterator(); iterator.hasNext();)
        {
            // Each filter receives the previous output wrapped as unmodifiable, so a filter must
            // return a new list rather than edit the one it receives.
            filtered = iterator.next().filter(Collections.unmodifiableList(filtered));
        }

        // Drops anything a filter returned that was not in the caller's input: for input [A, B]
        // and a filter returning [B, C], the result is [B].
        filtered.retainAll(arraylist);
        return filtered;
    }

    /**
     * Returns null when no lens-facing filter is present. Repeats of the same value are accepted,
     * so two back-facing filters yield back, while back plus front throws.
     */
    public final Integer getLensFacing()
    {
        Integer integer = null;
        for(Iterator<CameraFilter> iterator = filters.iterator(); iterator.hasNext();)
        {
            CameraFilter filter = iterator.next();
            if(filter instanceof LensFacingCameraFilter)
            {
                Integer lensFacing = ((LensFacingCameraFilter) filter).getLensFacing();
                if(integer == null)
                {
                    integer = lensFacing;
                } else
                if(!integer.equals(lensFacing))
                {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }

        return integer;
    }

    public final CameraInternal selectCamera(LinkedHashSet<CameraInternal> linkedhashset)
    {
        ArrayList arraylist = new ArrayList();
        // Collects one camera info per camera, in the set's iteration order.
        for(Iterator<CameraInternal> iterator = linkedhashset.iterator(); iterator.hasNext(); arraylist.add(iterator.next().getCameraInfo()));
        List filtered = filterCameras(arraylist);
        AbstractCollection cameras = new LinkedHashSet();
        // Walks the original set rather than the filtered list, so the chosen camera is the
        // earliest match in the input's order.
        for(CameraInternal camera : linkedhashset)
        {
            if(filtered.contains(camera.getCameraInfo()))
            {
                cameras.add(camera);
            }
        }

        Iterator iterator1 = cameras.iterator();
        if(iterator1.hasNext())
        {
            return (CameraInternal)iterator1.next();
        } else
        {
            // Reached when the filters leave no camera, and also when the input set is empty.
            throw new IllegalArgumentException("No available camera can be found");
        }
    }

    public static final class Builder
    {

        public final LinkedHashSet<CameraFilter> filters = new LinkedHashSet<>();

        public final void addLensFacing(int i)
        {
            // Only -1 is rejected; every other value is passed to the filter as it is.
            Preconditions.checkArgument(i != -1, "The specified lens facing is invalid.");
            CameraFilter filter = new LensFacingCameraFilter(i);
            filters.add(filter);
        }
    }

}
