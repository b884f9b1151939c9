/*
 * Shows the profile of the institute whose id is stored in the user_and_institute_id preferences:
 * picture, name, address, description, a dial action, and four horizontal lists of courses,
 * achievements, videos and exams. onCreate creates the four adapters with empty lists, finds the
 * views, attaches each adapter to its RecyclerView, and then asks InstituteRepository for the
 * institute, with this activity as the listener. onResponse fills in the text and image and keeps
 * the phone number for onClickCallInstitute. For each section, it either loads the list into the
 * adapter or hides the section when the list is empty. A null response leads to PageNotFound, and
 * onError leads to ConnectionFail.
 */
package com.alsavia.pscguidance.Home.InstituteProfile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.institute.InstituteRepository;
import app.institute.achievements.AchievementsAdapter;
import app.institute.courses.CoursesAdapter;
import app.institute.videos.VideosAdapter;
import app.institute.exams.ExamsAdapter;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.InstituteResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InstituteProfile extends AppCompatActivity implements InstituteRepository.InstituteListener {

    public int instituteId;
    public CircleImageView instituteImage;
    public TextView instituteNameText;
    public TextView addressText;
    public TextView aboutText;
    public TextView featuredClassText;
    public CoursesAdapter coursesAdapter;
    public AchievementsAdapter achievementsAdapter;
    public VideosAdapter videosAdapter;
    public ExamsAdapter examsAdapter;
    public InstituteRepository instituteFetcher;
    public LinearLayout fetchDataLayout;
    public RecyclerView featuredClassRecycler;
    /**
     * This stays null until a response sets it, so taps on the call action before then do nothing.
     */
    public String phoneNumber;
    public RelativeLayout courseLayout, achievementsLayout, modelExamLayout;

    @Override
    public void onError(String error) {
        CommonUtils.openActivity(this, InstituteProfile.this, ConnectionFail.class);
    }

    @Override
    public void onResponse(InstituteResponse response) {
        if (response != null) {
            // The institute's image name is appended to a fixed crop path and loaded
            // asynchronously into the circular view.
            Picasso.get().load(CommonUtils.newStringBuilder("https://media.example/my/uploads/institute/crop/").append(response.getInstituteDetails().getImage()).toString()).into(instituteImage, null);
            instituteNameText.setText(response.getInstituteDetails().getName());
            addressText.setText(response.getInstituteDetails().getAddress());
            aboutText.setText(response.getInstituteDetails().getAbout());
            phoneNumber = response.getInstituteDetails().getNumber();
            // All four sections follow the same rule: a non-empty list replaces the adapter's list
            // by reference and is redrawn, and an empty list hides that section. The casts need
            // ArrayList instances from the response.
            if (!response.getCourseDetails().isEmpty()) {
                coursesAdapter.courses = (ArrayList) response.getCourseDetails();
                coursesAdapter.notifyDataSetChanged();
            } else
                courseLayout.setVisibility(View.GONE);
            if (!response.getInstituteAchievements().isEmpty()) {
                achievementsAdapter.achievements = (ArrayList) response.getInstituteAchievements();
                achievementsAdapter.notifyDataSetChanged();
            } else
                achievementsLayout.setVisibility(View.GONE);
            if (!response.getInstituteVideos().isEmpty()) {
                videosAdapter.videos = (ArrayList) response.getInstituteVideos();
                videosAdapter.notifyDataSetChanged();
            } else {
                featuredClassText.setVisibility(View.GONE);
                featuredClassRecycler.setVisibility(View.GONE);
            }
            if (!response.getInstituteExams().isEmpty()) {
                examsAdapter.exams = (ArrayList) response.getInstituteExams();
                examsAdapter.notifyDataSetChanged();
            } else
                modelExamLayout.setVisibility(View.GONE);
        } else
            CommonUtils.openActivity(this, InstituteProfile.this, PageNotFound.class);
        // This runs for both a filled and a null response, so fetchDataLayout is hidden once any
        // response arrives. onError leaves it visible.
        fetchDataLayout.setVisibility(View.GONE);
    }

    public void onClickCallInstitute(View view) {
        if (phoneNumber != null) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            startActivity(intent);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);
        instituteFetcher = new InstituteRepository();
        coursesAdapter = new CoursesAdapter(new ArrayList<>(), this);
        achievementsAdapter = new AchievementsAdapter(new ArrayList<>(), this);
        videosAdapter = new VideosAdapter(new ArrayList<>(), this);
        examsAdapter = new ExamsAdapter(new ArrayList<>(), this);
        instituteImage = findViewById(R.id.institutePic);
        instituteNameText = findViewById(R.id.instituteName);
        addressText = findViewById(R.id.address);
        aboutText = findViewById(R.id.description);
        courseLayout = findViewById(R.id.courseMainLyt);
        achievementsLayout = findViewById(R.id.achievementsMainLyt);
        featuredClassRecycler = findViewById(R.id.featuredClassRV);
        featuredClassText = findViewById(R.id.featuredClassTV);
        modelExamLayout = findViewById(R.id.modelExamMainLyt);
        fetchDataLayout = findViewById(R.id.fetchDataLyt);
        // A missing institute_id reads as 0, and that 0 is passed to loadInstitute unchanged.
        SharedPreferences idPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = idPreferences.getInt("user_id",0);
        instituteId = idPreferences.getInt("institute_id",0);

        RecyclerView coursesRecycler = findViewById(R.id.coursesRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, coursesRecycler);
        coursesRecycler.setAdapter(coursesAdapter);

        RecyclerView achievementsRecycler = findViewById(R.id.achievementsRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, achievementsRecycler);
        achievementsRecycler.setAdapter(achievementsAdapter);

        CommonUtils.setLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, featuredClassRecycler);
        featuredClassRecycler.setAdapter(videosAdapter);

        RecyclerView modelExamRecycler = findViewById(R.id.modelExamRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, modelExamRecycler);
        modelExamRecycler.setAdapter(examsAdapter);

        // The request is made last, once every adapter and view it touches is in place, because
        // onResponse writes into them directly.
        instituteFetcher.loadInstitute(this, instituteId);
    }
}
