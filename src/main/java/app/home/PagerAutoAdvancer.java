/*
 * Runnable that moves the pager to Home.pollCount with smooth scrolling and then increments it,
 * wrapping to 0 once it reaches bannerCount; with three banners it shows pages 0, 1, 2, 0 and so
 * on.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import com.alsavia.pscguidance.Home.Home;

public class PagerAutoAdvancer implements Runnable {

    public final Home home;
    public final ViewPager pager;

    @Override
    public void run() {
        if(this.home.pollCount == Home.bannerCount) {
            this.home.pollCount = 0;
        }
        this.pager.setCurrentItem(this.home.pollCount++,true);
    }

    public PagerAutoAdvancer(Home home,ViewPager pager) {
        this.home = home;
        this.pager = pager;
    }
}
