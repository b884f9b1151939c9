/*
 * Click handler for the indicator's right arrow that moves the indicator's ViewPager forward by
 * one page.
 */
package app.widgets.arrowindicator.library;

import android.view.View;

import com.brideno.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

/** Goes to the next page, unless the last one is shown. */
public class RightArrowClickListener implements View.OnClickListener {

    public final ViewPagerArrowIndicator indicator;

    public RightArrowClickListener(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        // The end check stops the index from passing the last page: with 5 pages, page 4 stays put
        // and page 2 moves to 3.
        if (!ViewPagerArrowIndicator.isPagerAtEnd(indicator))
            ViewPagerArrowIndicator.getViewPager(indicator).setCurrentItem(ViewPagerArrowIndicator.getViewPager(indicator).getCurrentItem() + 1);
    }
}
