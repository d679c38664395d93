/*
 * Pairs a dots indicator with a ViewPager2, storing both exactly as passed; nothing is looked up
 * or connected between them here.
 */
package app.binding;

import androidx.viewpager2.widget.ViewPager2;

import pe.quavenia.ui.custom.dotsIndicator.DotsIndicator;

public final class PagerIndicatorBinding {
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 viewPager;

    public PagerIndicatorBinding(DotsIndicator dotsIndicator, ViewPager2 viewPager) {
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }
}
