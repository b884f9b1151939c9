/*
 * Fetches a bookmark list for the stored user through BookmarkListPresenter and shows it in a
 * RecyclerView. The adapter starts empty, and the presenter's listener callback replaces its
 * items. The user id comes from the "user_and_institute_id" preferences. The type and
 * isPreliminary fields choose what is requested and which presenter method is called. A null list
 * opens PageNotFound. Both error callbacks open ConnectionFail. The progress bar is hidden at the
 * start and again by the load and remove callbacks.
 */
package com.alsavia.pscguidance.Home.SideMenu.Bookmark;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.features.main.home.sidemenu.bookmark.BookmarkListPresenter;
import app.features.main.home.sidemenu.bookmark.BookmarkRemovePresenter;
import app.features.main.home.sidemenu.bookmark.BookmarkAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Bm_List_Response;
import com.alsavia.pscguidance.Model.Bm_List_Result;
import com.alsavia.pscguidance.Model.Bookmark_Response;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bookmarks of category 2 (previous papers) for the stored user, and reports removals made from the list.
 */
public class Bookmark_Pq extends BaseActivity implements BookmarkListPresenter.BookmarkListListener,
        BookmarkRemovePresenter.BookmarkRemoveListener {

    public BookmarkListPresenter listPresenter;
    public BookmarkAdapter adapter;
    public CircularProgressBar progressBar;
    /** The bookmark category; the other bookmark screens set theirs before this onCreate runs. */
    public int type = 2;
    /**
     * Defaults to false. The prelim request is made only if this is true by the time onCreate
     * reaches the request.
     */
    public boolean isPreliminary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark__pq);

        progressBar = findViewById(R.id.circularProgressBar);
        // The bar starts hidden. The load and remove callbacks hide it again, but nothing in this
        // class shows it.
        progressBar.setVisibility(View.GONE);

        listPresenter = new BookmarkListPresenter();

        // Secure screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id",Context.MODE_PRIVATE);
        // Falls back to 0 when no id has been stored, and that 0 is still sent with the request.
        int userId = sp.getInt("user_id",0);

        adapter = new BookmarkAdapter(new ArrayList<Bm_List_Result>(), Bookmark_Pq.this, userId);

        // Setup Recycler view
        RecyclerView recyclerView = findViewById(R.id.pqRV);
        CommonUtils.setLinearLayoutManager(Bookmark_Pq.this,RecyclerView.VERTICAL,false,recyclerView);
        recyclerView.setAdapter(adapter);

        // The outcome comes back through onBookmarkListLoaded or onFailure, since this activity is
        // passed as the listener.
        if (isPreliminary) listPresenter.getPrelimBookmarkList(Bookmark_Pq.this, userId, type);
        else listPresenter.getBookmarkList(Bookmark_Pq.this,userId,type);

    }

    public void onClickback(View view) {

        finish();
    }

    @Override
    public void onBookmarkListLoaded(List<Bm_List_Result> results, Bm_List_Response response) {

        progressBar.setVisibility(View.GONE);
        if(results != null){
            // The cast needs the presenter to hand over an ArrayList. The items are replaced, not
            // appended, so the screen shows only the latest list.
            adapter.items = (ArrayList<Bm_List_Result>) results;
            adapter.notifyDataSetChanged();
        }else {
            // Only a null list leads here. An empty list is set on the adapter and just shows an
            // empty RecyclerView.
            CommonUtils.openActivity(this,Bookmark_Pq.this, PageNotFound.class);
        }


    }

    @Override
    public void onFailure(String errorString) {

        // The progress bar is not touched here, because the screen is left for ConnectionFail.
        CommonUtils.openActivity(this,Bookmark_Pq.this, ConnectionFail.class);
    }

    @Override
    public void onBookmarkRemoved(Bookmark_Response response) {

        progressBar.setVisibility(View.GONE);
        // The list itself is not changed in this callback. It only hides the progress bar and
        // shows a confirmation.
        Toast.makeText(this,"Removed Successfully",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(String errorString) {
        // Remove errors are handled the same way as list-load failures.
        CommonUtils.openActivity(this,Bookmark_Pq.this, ConnectionFail.class);
    }
}
