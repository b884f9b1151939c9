/*
 * Shows a rank list for one exam together with the current user's own rank, name and photo.
 * onCreate reads exam_id, pscType and isPsc from the launching intent and the user and institute
 * ids from shared preferences. It then asks RankListPresenter for either the PSC list or the plain
 * list. The presenter answers through onRankLoaded, which fills the header views and hands the
 * entries to RankListAdapter, or through onRankError, which opens PageNotFound.
 */
package com.alsavia.pscguidance.Home.SideMenu.RankList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sidemenu.ranklist.RankListAdapter;
import app.ui.sidemenu.ranklist.RankListPresenter;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.RankListResponse;
import com.alsavia.pscguidance.Model.Ranklist_Model;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RankList extends BaseActivity implements RankListPresenter.Callback {

    public int examId,pscType;
    public RankListPresenter presenter;
    public RankListAdapter adapter;
    public boolean isPsc;

    @Override
    public void onRankError(String msg) {
        startActivity(new Intent(this, PageNotFound.class));
    }
    public void onClickHome(View view){
        finish();
    }

    /**
     * Header views are looked up on each call rather than kept in fields. The photo address is a
     * fixed uploads path with the image name appended, loaded by Picasso with no callback.
     */
    @Override
    public void onRankLoaded(RankListResponse rankListResponse) {
            TextView rankTV = findViewById(R.id.rankTV);
            TextView nameTV = findViewById(R.id.nameTV);
        ImageView userImage=findViewById(R.id.userImage);
        Ranklist_Model rank = rankListResponse.getRank();
        if (rank!=null) {
            rankTV.setText(String.valueOf(rank.getRank()));
            nameTV.setText(rank.getName());
            Picasso.get().load(new StringBuilder("https://files.example/my/uploads/student_reg/")
                    .append(rank.getImage()).toString()).into(userImage,null);
        }
        else {
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs whether or not rank was null, so the list is still filled even when PageNotFound
        // has been opened on top.
        adapter.setItems(rankListResponse.getRanklistModels());


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        examId = getIntent().getIntExtra("exam_id",0);
        pscType = getIntent().getIntExtra("pscType",0);
        // The default passed is the field itself, still false at this point, so without the extra
        // the plain getRankList branch runs.
        isPsc=getIntent().getBooleanExtra("isPsc",isPsc);
        RecyclerView recyclerView = findViewById(R.id.ranklistRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter=new RankListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        SharedPreferences sharedPreferences=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // A missing key gives 0, and the request below is sent anyway.
        int userId = sharedPreferences.getInt("user_id",0);
        int instituteId=sharedPreferences.getInt("institute_id",0);
        presenter = new RankListPresenter();
        // The PSC request also carries instituteId and pscType; the plain request uses only the
        // user and the exam.
        if (isPsc)
        presenter.getPscRankList(this,userId,examId,instituteId,pscType);
        else
            presenter.getRankList(this,userId,examId);
    }
}
