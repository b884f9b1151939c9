/*
 * Builds the institute home screen. onCreate wires a horizontal current-affairs list, a banner
 * ViewPager with tab dots, a fixed three-column grid of service tiles and a horizontal news list,
 * each with an initially empty adapter, then asks InstituteLoader for the stored institute's data.
 * onInstituteLoaded fills the three server-backed adapters and the header (logo, name, phone,
 * email) in one pass, or shows a toast when any list is missing. The window is marked FLAG_SECURE.
 */
package com.alsavia.pscguidance.Home.SideMenu.MyInstitute;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.main.home.sidemenu.institute.BannerAdapter;
import app.ui.main.home.sidemenu.institute.InstituteLoader;
import app.ui.main.home.sidemenu.institute.currentaffairs.CurrentAffairAdapter;
import app.ui.main.home.sidemenu.institute.news.NewsAdapter;
import app.ui.main.home.sidemenu.institute.services.ServiceAdapter;
import app.ui.main.home.sidemenu.institute.services.ServiceItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.MyInstiResponse;
import com.alsavia.pscguidance.Model.MyInsti_Banner;
import com.alsavia.pscguidance.Model.MyInsti_CurrentAffair;
import com.alsavia.pscguidance.Model.MyInsti_Info;
import com.alsavia.pscguidance.Model.MyInsti_News;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Myinstitute extends BaseActivity implements InstituteLoader.Listener {

    public InstituteLoader instituteLoader;
    /**
     * These are filled only in onInstituteLoaded from MyInsti_Info, so they stay null until the
     * first reply that passes the null check.
     */
    public String instituteName, imagePath, phoneNumber, instituteEmail;
    public TextView phoneText, mailText, nameText;
    public CircleImageView logoImage;
    public CurrentAffairAdapter currentAffairAdapter;
    public BannerAdapter bannerAdapter;
    public NewsAdapter newsAdapter;


    @Override
    public void onInstituteLoaded(List<MyInsti_CurrentAffair> currentAffairs, List<MyInsti_Banner> banners,
                                  List<MyInsti_News> news, MyInsti_Info instiInfo, MyInstiResponse response) {

        String respo = new Gson().toJson(response);
        // getStatus is called before any check, so this callback needs a non-null response.
        String status = response.getStatus();
        Log.e("TAG-------", "successResponse: " + respo + "   status: "+ status );

        // All three lists must be non-null for anything to update. If any one is null, no adapter
        // or header field changes. instiInfo itself is not checked, so it is dereferenced whenever
        // the lists are present.
        if (currentAffairs!=null && banners != null && news!=null){

            /* Current affairs */
            currentAffairAdapter.currentAffairs = (ArrayList<MyInsti_CurrentAffair>) currentAffairs;
            currentAffairAdapter.notifyDataSetChanged();

            /* Banners */
            bannerAdapter.banners = (ArrayList<MyInsti_Banner>) banners;
            // The banner adapter is a PagerAdapter, since ViewPager.setAdapter takes one. It is
            // updated through its own refresh method rather than a RecyclerView notify call.
            bannerAdapter.refresh();

            /* News */
            newsAdapter.newsList = (ArrayList<MyInsti_News>) news;
            newsAdapter.notifyDataSetChanged();

            /* Institute Info */
            imagePath = instiInfo.getImage();
            instituteName = instiInfo.getName();
            phoneNumber = instiInfo.getNumber();
            instituteEmail = instiInfo.getEmail();

            String imgUrl = "https://cdn.example/uploads/institute/crop/";
            // The logo URL is the fixed prefix with the server's image path appended and no
            // separator added, so a path "a.png" yields prefix + "a.png". Picasso loads it
            // asynchronously into the circular view and no callback is passed.
            Picasso.get().load(imgUrl+imagePath).into(logoImage, null);
            nameText.setText(instituteName);
            phoneText.setText(phoneNumber);
            mailText.setText(instituteEmail);
            Log.e("TAG", "instiSuccess: phone: "+ phoneNumber);
        }else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

    }

    public void onClickHome(View view) {
        // Finishing returns to the screen that opened this one.
        finish();
    }

    public void onClickPageNotFound(View view) {
        startActivity(new Intent(this, PageNotFound.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinstitute);

        instituteLoader = new InstituteLoader();

        /* Institute Info views inflating */
        phoneText = findViewById(R.id.instiPhone);
        mailText = findViewById(R.id.instiMail);
        nameText = findViewById(R.id.instiName);
        logoImage = findViewById(R.id.instiLogo);

        /* Remove shadow */
        FloatingActionButton fab = findViewById(R.id.fab_btn);
        int sdk = Build.VERSION.SDK_INT;
        // Zero elevation removes the button's drop shadow.
        fab.setElevation(0);

        /* Block screenshots and screen recording */
        Window window = getWindow();
        // Passing FLAG_SECURE as both flags and mask changes only that bit. Android then keeps the
        // window out of screenshots and out of non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        /* Current affairs R.V */
        RecyclerView currentTab = findViewById(R.id.myinsti_currentRV);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        currentTab.setLayoutManager(mLayoutManager);
        currentAffairAdapter = new CurrentAffairAdapter(new ArrayList<MyInsti_CurrentAffair>(), this);
        currentTab.setAdapter(currentAffairAdapter);


        /* Banner View-Pager */
        bannerAdapter = new BannerAdapter(this, new ArrayList<MyInsti_Banner>());
        ViewPager bannerPager = findViewById(R.id.myinsti_pager);
        bannerPager.setAdapter(bannerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // With autoRefresh true, the tab dots follow the adapter, so after bannerAdapter.refresh
        // the dot count matches the number of banners.
        tabLayout.setupWithViewPager(bannerPager, true);


        /* Grid R.V */
        RecyclerView gridView = findViewById(R.id.myinsti_gridRV);
        gridView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // The tiles are built locally with ids 1 to 5 and never come from the server, so they
        // appear even when loading fails.
        ArrayList<ServiceItem> gridList = new ArrayList<>();
        gridList.add(new ServiceItem(1, R.drawable.service_bg1, "Today Exams"));
        gridList.add(new ServiceItem(2, R.drawable.service_bg2, "Capsule"));
        gridList.add(new ServiceItem(3, R.drawable.service_bg3, "Classes"));
        gridList.add(new ServiceItem(4, R.drawable.service_bg4, "Gallery"));
        gridList.add(new ServiceItem(5,R.drawable.service_bg5, "Notifications"));
        ServiceAdapter gridAdapter = new ServiceAdapter(gridList, this);
        gridView.setAdapter(gridAdapter);


        /* News R.V */
        RecyclerView newsTab = findViewById(R.id.myinsti_newsRV);
        LinearLayoutManager newsLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        newsTab.setLayoutManager(newsLM);
        newsAdapter = new NewsAdapter(new ArrayList<MyInsti_News>(), this);
        newsTab.setAdapter(newsAdapter);



        /*  Loading Institue Data */
        SharedPreferences userInstiId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = userInstiId.getInt("user_id", 0);
        // Like the capsule screens, this falls back to 0 when the key was never stored.
        int instituteId = userInstiId.getInt("institute_id", 0);
        // Loading starts only after every adapter and header view exists, because
        // onInstituteLoaded writes into all of them.
        instituteLoader.loadInstitute(this, instituteId);


    }
}
