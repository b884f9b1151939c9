/*
 * Click handler for the indicator's left arrow that moves the indicator's ViewPager back by one
 * page.
 */
package app.widgets.arrowindicator.library;

import android.view.View;

import com.brideno.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

/** Goes to the previous page, unless the first one is shown. */
public class LeftArrowClickListener implements View.OnClickListener {

    public final ViewPagerArrowIndicator indicator;

    public LeftArrowClickListener(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        // The start check keeps the index from going below 0: at page 0 nothing happens, and at
        // page 2 the pager moves to 1.
        if (!ViewPagerArrowIndicator.isAtStart(indicator))
            ViewPagerArrowIndicator.getViewPager(indicator).setCurrentItem(ViewPagerArrowIndicator.getViewPager(indicator).getCurrentItem() - 1);
    }
}
