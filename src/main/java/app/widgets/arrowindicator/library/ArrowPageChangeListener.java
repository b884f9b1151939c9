/*
 * Keeps a ViewPagerArrowIndicator's arrows in step with its pager by asking it to refresh them on
 * every page selection.
 */
package app.widgets.arrowindicator.library;

import androidx.viewpager.widget.ViewPager;

import com.brideno.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

/** Shows or hides the arrows when another page is selected. */
public class ArrowPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final ViewPagerArrowIndicator indicator;

    public ArrowPageChangeListener(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection triggers a refresh; scroll callbacks keep the inherited empty behaviour.
        ViewPagerArrowIndicator.refreshArrows(indicator);
    }
}
