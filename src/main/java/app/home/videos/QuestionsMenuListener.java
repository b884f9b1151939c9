package app.home.videos;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.Model.VideosResult;
import com.alsavia.pscguidance.R;

public class QuestionsMenuListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult video;
    public final ImageButton moreButton;

    public QuestionsMenuListener(VideosAdapter adapter, VideosResult video, ImageButton moreButton) {
        this.adapter = adapter;
        this.video = video;
        this.moreButton = moreButton;
    }

    /**
     * Builds a new popup anchored to this row's more button on every click. The item listener is
     * set before popupMenu.show() runs.
     */
    @Override
    public void onClick(View v) {
        // The video id is captured here and later sent as con_id.
        int conId = video.getId();
        PopupMenu popupMenu = new PopupMenu(adapter.context, moreButton);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new ExamMenuItemListener(this, conId));
        popupMenu.show();
    }
}
