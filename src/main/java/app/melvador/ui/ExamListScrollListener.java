/*
 * Loads the next page of exam history when the user scrolls to the end of MelvaDorList's list,
 * using the screen's loading and reached-end flags to avoid duplicate requests.
 */
package app.melvador.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDorList;

public class ExamListScrollListener extends RecyclerView.OnScrollListener {
    public final MelvaDorList list;
    public final int examId;
    public final int pageSize;
    public ExamListScrollListener(MelvaDorList list, int examId, int pageSize){
        this.list=list; this.examId=examId; this.pageSize=pageSize;
    }
    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy){
        if(!MelvaDorList.isLoading(list) && !MelvaDorList.isReachedEnd(list)){
            int visibleItems=MelvaDorList.getLayoutManager(list).getChildCount();
            int totalItems=MelvaDorList.getLayoutManager(list).getItemCount();
            int firstVisible=MelvaDorList.getLayoutManager(list).findFirstVisibleItemPosition();
            // The last loaded item is on screen once first visible plus visible count reaches the
            // total, e.g. 15 + 5 >= 20; findFirstVisibleItemPosition gives -1 when nothing is laid
            // out, hence the second check.
            if(visibleItems+firstVisible>=totalItems && firstVisible>=0){
                list.page++;
                list.historyLoader.loadHistory(list, examId, 1, list.page, pageSize);
                // Set after the request starts; the check above then skips further scroll events
                // until the flag is cleared.
                MelvaDorList.setLoading(list, true);
                MelvaDorList.getProgressBar(list).setVisibility(View.VISIBLE);
            }
        }
    }
}
