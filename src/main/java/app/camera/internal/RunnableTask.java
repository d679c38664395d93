/*
 * Runnable that dispatches on an integer code. Code 1 performs an action, code 2 updates a
 * side-sheet settling tracker, and any other code brings a dots indicator back in line with its
 * pager. The indicator branch adds or removes dots until their count equals the page count,
 * recolours them and sets widths. It then swaps the pager's page-change listener for a new one and
 * replays the current position through it.
 */
package app.camera.internal;

import android.widget.ImageView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragHelper;
import ext.ViewExtensions;
import impl.ActionRunnable;
import pager.PageChangeHelper;
import pe.quavenia.ui.custom.dotsIndicator.DotsIndicatorView;

import java.util.ArrayList;

public final class RunnableTask
    implements Runnable
{

    public final int code;
    public final Object target;

    public RunnableTask(int code, Object target)
    {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch(code)
        {
        case 1:
            ((ActionRunnable)target).perform();
            return;
        case 2:
        {
            SideSheetBehavior.d_2 tracker = (SideSheetBehavior.d_2)target;
            // Sets the tracker's flag to false. It then calls the tracker again while the drag
            // helper is still settling, or otherwise calls y when the behavior's field M equals 2.
            tracker.b = false;
            SideSheetBehavior behavior = tracker.this$0;
            DragHelper dragHelper = behavior.N;
            if(dragHelper != null && dragHelper.continueSettling())
                tracker.a(tracker.a);
            else
            if(behavior.M == 2)
                behavior.y(tracker.a);
            return;
        }
        default:
        {
            DotsIndicatorView indicator = (DotsIndicatorView)target;
            DotsIndicatorView.Pager pager = indicator.pager;
            ArrayList<ImageView> dots = indicator.dots;
            // Match the number of dots to the pager's page count.
            if(pager != null)
            {
                if(dots.size() < pager.getCount())
                {
                    // With 3 dots and 5 pages, addDot is called with indexes 0 and 1.
                    int missing = pager.getCount() - dots.size();
                    for(int j = 0; j < missing; j++)
                        indicator.addDot(j);
                } else
                if(dots.size() > pager.getCount())
                {
                    // With 6 dots and 4 pages, removeDot is called twice.
                    int extra = dots.size() - pager.getCount();
                    for(int j = 0; j < extra; j++)
                        indicator.removeDot();
                }
            }
            indicator.refreshDotsColors();
            DotsIndicatorView.Pager pager1 = indicator.pager;
            if(pager1 != null)
            {
                int currentItem = pager1.getCurrentItem();
                // Only the dots before the current page get their width set to dotsSize: current
                // item 2 sets dots 0 and 1.
                for(int j = 0; j < currentItem; j++)
                    ViewExtensions.setWidth(dots.get(j), (int)indicator.dotsSize);
            }
            DotsIndicatorView.Pager pager2 = indicator.pager;
            if(pager2 != null && pager2.isNotEmpty())
            {
                // The old listener is removed first, so the pager keeps one listener from this
                // indicator.
                pager2.removeOnPageChangeListener();
                PageChangeHelper listener = indicator.buildOnPageChangedListener();
                pager2.addOnPageChangeListener(listener);
                // Replaying the current page with a zero offset brings the dots to the pager's
                // position at once.
                listener.onPageScrolled(pager2.getCurrentItem(), 0.0F);
            }
            return;
        }
        }
    }
}
