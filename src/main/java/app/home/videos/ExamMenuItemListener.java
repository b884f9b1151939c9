/*
 * Reacts to a choice in a video row's popup menu. Only the menu3 item does anything: it opens
 * ExamPopup with the row's video id as con_id and the constant 5 as type.
 */
package app.home.videos;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.ExamPopup;
import com.alsavia.pscguidance.R;

public class ExamMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final QuestionsMenuListener parent;
    public final int conId;

    public ExamMenuItemListener(QuestionsMenuListener parent, int conId) {
        this.parent = parent;
        this.conId = conId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu3) {
            Intent intent = new Intent(parent.adapter.context, ExamPopup.class);
            intent.putExtra("con_id", conId);
            intent.putExtra("type", 5);
            parent.adapter.context.startActivity(intent);
        }
        // Returning false reports the click as not consumed, for every item including menu3.
        return false;
    }
}
