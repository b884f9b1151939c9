/*
 * Alpha is 1 minus the page's distance from the centre, capped at 1. Position 0 gives 1, 0.5 gives
 * 0.5, and 1 or more in either direction gives 0.
 */
package app.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a page out as it moves away from the centre.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
