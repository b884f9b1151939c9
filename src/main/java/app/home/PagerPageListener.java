/*
 * Page listener whose only effect is on scroll: it sets Home.pollCount to the page after the one
 * being scrolled, so PagerAutoAdvancer continues from where a swipe left off.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import com.alsavia.pscguidance.Home.Home;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final Home home;

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.home.pollCount = position+1;
    }

    public PagerPageListener(Home home) {
        this.home = home;
    }
}
