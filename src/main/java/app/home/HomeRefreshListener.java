/*
 * Each swipe on the refresh layout calls Home.loadHomeData once, and this listener does not turn
 * the refreshing indicator off itself.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.pscguidance.Home.Home;

/**
 * Pull-to-refresh on Home: loads the home data again.
 */
public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Home home;
    public final SwipeRefreshLayout refreshLayout;

    public HomeRefreshListener(Home home, SwipeRefreshLayout refreshLayout) {
        this.home = home;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh() {
        home.loadHomeData();
    }

}
