package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.pscguidance.Home.Home;

/**
 * Holds Home and its refresh layout and declares no methods of its own.
 */
public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Home home;
    public final SwipeRefreshLayout refreshLayout;

    public HomeRefreshListener(Home home, SwipeRefreshLayout refreshLayout) {
        this.home = home;
        this.refreshLayout = refreshLayout;
    }

}
