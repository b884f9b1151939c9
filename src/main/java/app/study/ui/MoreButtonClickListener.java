/*
 * Opens a question's options popup, anchored on its more button. At click time it looks up the
 * question id from the adapter's list and passes it to ExamMenuListener, which keeps this listener
 * so it can reach the adapter's context.
 */
package app.study.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.R;

public class MoreButtonClickListener implements View.OnClickListener {

    public final QnAAdapter adapter;
    public final int position;
    public final ImageButton moreButton;

    public MoreButtonClickListener(QnAAdapter adapter, int position, ImageButton moreButton) {
        this.adapter = adapter;
        this.position = position;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View v) {

        // The id is read when the button is clicked, from whatever item is now at the position
        // bound earlier.
        int conId = adapter.results.get(position).getId();

        //creating a popup menu
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);

        //inflating menu from xml resource
        popup.inflate(R.menu.pop_up_questions);

        //adding click listener
        popup.setOnMenuItemClickListener(new ExamMenuListener(this, conId));

        //displaying the popup
        popup.show();
    }
}
