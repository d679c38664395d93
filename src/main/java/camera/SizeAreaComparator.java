/*
 * Orders sizes by pixel area, ascending, or descending when mReverse is set.
 */
package camera;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public boolean mReverse;

    public SizeAreaComparator(boolean z) {
        this.mReverse = false;
        this.mReverse = z;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Areas are computed as long so products past the int range don't wrap.
        int signum = Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
        if (this.mReverse) {
            return signum * -1;
        }
        return signum;
    }
}
