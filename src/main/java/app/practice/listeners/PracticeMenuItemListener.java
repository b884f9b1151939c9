/*
 * Popup menu handler that switches the practice list's filter and then returns the list to its
 * first item.
 */
package app.practice.listeners;

import android.view.MenuItem;

import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.R;

public class PracticeMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final Practice_2 practice;

    public PracticeMenuItemListener(Practice_2 practice) {
        this.practice = practice;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // menu1 turns the filter on and menu2 turns it off. Any other item returns at once,
        // without scrolling.
        switch (item.getItemId()) {
            case R.id.menu1:
                practice.adapter.setFilter(true);
                break;
            case R.id.menu2:
                practice.adapter.setFilter(false);
                break;
            default:
                return false;
        }
        // The list scrolls back to the top after the filter changes, so the view does not stay at
        // an old offset.
        Practice_2.getPracticeRecycler(practice).scrollToPosition(0);
        // Both handled items still return false, so the click is reported as not consumed.
        return false;
    }
}
