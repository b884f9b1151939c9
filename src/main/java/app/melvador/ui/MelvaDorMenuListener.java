/*
 * Handles the MelvaDor popup menu: menu1 shows every question and menu2 only the unanswered ones,
 * then the practice list jumps back to its first item.
 */
package app.melvador.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.R;

public class MelvaDorMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MelvaDor exam;
    public MelvaDorMenuListener(MelvaDor activity){ this.exam=activity; }
    @Override
    public boolean onMenuItemClick(MenuItem item){
        switch(item.getItemId()){
            case R.id.menu1: exam.practiceAdapter.setShowAll(true); break;
            case R.id.menu2: exam.practiceAdapter.setShowAll(false); break;
            default: return false;
        }
        // The list may have changed length, so the old scroll position is dropped; every path
        // returns false.
        MelvaDor.getPracticeList(exam).scrollToPosition(0);
        return false;
    }
}
