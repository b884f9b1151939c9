/*
 * Handles choices from a question's popup menu. Only the menu3 item acts: it opens the exam popup
 * screen with the question id as con_id and type 4.
 */
package app.study.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.ExamPopup;
import com.alsavia.pscguidance.R;

public class ExamMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int conId;
    public final MoreButtonClickListener holder;

    public ExamMenuListener(MoreButtonClickListener holder, int conId) {
        this.holder = holder;
        this.conId = conId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        // Any other item falls through with no action.
        if (id == R.id.menu3) {
            Intent intent = new Intent(holder.adapter.context, ExamPopup.class);
            intent.putExtra("con_id", conId);
            intent.putExtra("type", 4);
            holder.adapter.context.startActivity(intent);
        }

        // Returns false, reporting the click as not consumed, for every item including menu3.
        return false;
    }
}
