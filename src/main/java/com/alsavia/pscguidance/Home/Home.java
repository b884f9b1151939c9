/*
 * Drives the home screen from one home-data request: onCreate finds views, installs listeners and
 * calls loadHomeData, and HomeApi answers through onHomeLoaded or onError. onHomeLoaded first
 * checks payment, then wires the fixed content once, opens any pushed screen, saves user and
 * institute details, fills the lists and starts the exam countdown. After that it runs the update,
 * subscription and what's-new checks in that order. Reloads come from swipe-refresh, the retry
 * button and onResume when needsReload is set; both timers are cancelled in onDestroy.
 */
package com.alsavia.pscguidance.Home;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Home.Capsule.Capsule_4;
import com.alsavia.pscguidance.Home.News.News_2;
import com.alsavia.pscguidance.Home.Notifications.Notifications;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.Preliminary.PreliminarySubjects;
import com.alsavia.pscguidance.Home.Subjects.Subjects_4;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Model.GridViewModel;
import com.alsavia.pscguidance.Model.HomeBanner;
import com.alsavia.pscguidance.Model.HomeCurrentAffairResult;
import com.alsavia.pscguidance.Model.HomeNews;
import com.alsavia.pscguidance.Model.HomeResponse;
import com.alsavia.pscguidance.Model.HomeUser;
import com.alsavia.pscguidance.Model.PscExamResult;
import com.alsavia.pscguidance.Payment_Error;
import com.alsavia.pscguidance.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import app.achievements.AchievementsAdapter;
import app.announcements.AnnouncementsAdapter;
import app.home.AllKeralaVideoClickListener;
import app.home.BannerPagerAdapter;
import app.home.DrawerMenuListener;
import app.home.DrawerOpenListener;
import app.home.ExamCountdownTimer;
import app.home.ExamStatusTimer;
import app.home.ForceUpdateDialog;
import app.home.HandlerPostTask;
import app.home.HideBannerClickListener;
import app.home.HomeApi;
import app.home.HomeDateComparator;
import app.home.HomeDrawerCloseListener;
import app.home.HomeDrawerOpenListener;
import app.home.HomeExitListener;
import app.home.HomeMenuOpenListener;
import app.home.HomeRefreshListener;
import app.home.NotificationReceiver;
import app.home.PagerAutoAdvancer;
import app.home.PagerPageListener;
import app.home.PracticeSummaryClickListener;
import app.home.RestartClickListener;
import app.home.dialog.ExpireSoonDialog;
import app.home.events.DailyEventsAdapter;
import app.home.menu.HomeGridAdapter;
import app.promo.ui.PromoAdapter;
import app.ui.sidemenu.SideMenuController;
import app.whatsnew.WhatsNewDialog;

/**
 * The hub that sign-in leads to: loads Question/get_home_data for the stored user and institute,
 * fills the banners, tiles, events, announcements, achievements and promos, applies the payment,
 * update and subscription checks of the reply, runs the PSC exam countdown and routes pushes.
 */
public class Home extends BaseActivity implements HomeApi.HomeListener {

    /**
     * Set by PracticeSummary when a today's exam is finished, so Home reloads on its return.
     */
    public static boolean needsReload;
    /** Banners in the pager, for PagerAutoAdvancer's wrap. */
    public static int bannerCount;
    /** From the last reply; PreliminarySubjects shows its limit dialog when it is not 0. */
    public static int preliAttendStatus;

    public DrawerLayout drawerLayout;
    public BottomSheetLayout bottomSheet;
    public TextView countDown;
    public TextView secondsText;
    public Button startButton;
    public View progressRound;
    public View popupLayout;
    /** The popup's start opens it: Practice_2, or TodayExamPage while a PSC exam is running. */
    public Intent todayExamIntent;
    /**
     * Set by startCountDown once a PSC exam has begun.
     */
    public boolean examPending;
    /**
     * Holds whichever exam timer was started last, so a new countdown can cancel the old one and
     * onDestroy can stop it.
     */
    public CountDownTimer countDownTimer;
    public int pollCount;

    /**
     * Read and written only through the static accessors below, which take the Home instance
     * explicitly.
     */
    private int pscDistrictId;
    private SwipeRefreshLayout refreshLayout;
    private View errorLayout;
    /**
     * Drives banner auto-advance on a background thread; it is replaced on every banner load.
     */
    private Timer bannerTimer;
    /**
     * One receiver per Home, so register and unregister act on the same object.
     */
    private final NotificationReceiver notificationReceiver = new NotificationReceiver(this);

    public static void setPscDistrictId(Home home, int districtId) {
        home.pscDistrictId = districtId;
    }

    public static int getPscDistrictId(Home home) {
        return home.pscDistrictId;
    }

    /** Shows the unread notification count on the bell; none when it is 0. */
    public static void refreshNotifCount(Home home) {
        // The count is read from the "notif" preferences and is 0 when absent: 3 shows "3", and 0
        // hides the badge entirely.
        int count = home.getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
        TextView badge = home.findViewById(R.id.notif_count);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        bottomSheet = findViewById(R.id.bottom_sheet);
        countDown = findViewById(R.id.count_down);
        secondsText = findViewById(R.id.seconds_text);
        startButton = findViewById(R.id.start_button);
        progressRound = findViewById(R.id.progress_round);
        popupLayout = findViewById(R.id.popup_layout);
        errorLayout = findViewById(R.id.error_layout);
        refreshLayout = findViewById(R.id.swipe_refresh);
        // Default target of the popup's start button; startCountDown swaps it for TodayExamPage.
        todayExamIntent = new Intent(this, Practice_2.class);

        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this, refreshLayout));
        ((ViewPager) findViewById(R.id.banner_pager)).addOnPageChangeListener(new PagerPageListener(this));
        findViewById(R.id.retry).setOnClickListener(new RestartClickListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new HomeMenuOpenListener(this));
        findViewById(R.id.profile_button).setOnClickListener(new HomeDrawerOpenListener(this));
        findViewById(R.id.side_back).setOnClickListener(new HomeDrawerCloseListener(this));
        findViewById(R.id.side_header).setOnClickListener(new DrawerOpenListener(this));
        findViewById(R.id.popup_close).setOnClickListener(new HideBannerClickListener(this));
        // Called last, since its callbacks use refreshLayout, errorLayout and the other views
        // found above.
        loadHomeData();
    }

    /**
     * Wires the content (bell, preliminary buttons, tiles) once the payment check has first passed;
     * a reload finds the grid's adapter set and leaves them as they are.
     */
    private void wireContent() {
        RecyclerView grid = findViewById(R.id.grid_rv);
        // A set adapter marks the content as wired; returning here keeps reloads from adding
        // duplicate handlers or resetting the grid.
        if (grid.getAdapter() != null) return;
        findViewById(R.id.notification_bell).setOnClickListener(v -> startActivity(new Intent(this, Notifications.class)));
        int[] preliminary = {R.id.preli_10, R.id.preli_12, R.id.preli_13};
        // Matched by index with the button ids, so the two arrays must stay the same length and
        // order: preli_12 sends type 12.
        int[] preliminaryTypes = {10, 12, 13};
        for (int i = 0; i < preliminary.length; i++) {
            // Copied to a local because the lambda cannot capture the changing loop index.
            int type = preliminaryTypes[i];
            findViewById(preliminary[i]).setOnClickListener(v ->
                    startActivity(new Intent(this, PreliminarySubjects.class).putExtra("type", type)));
        }

        String[] labels = getResources().getStringArray(R.array.home_tiles);
        ArrayList<GridViewModel> tiles = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            // Tile ids start at 1, so the first label gets id 1 and the third gets id 3; every
            // tile shares one icon.
            tiles.add(new GridViewModel(i + 1, R.drawable.home_tile_icon, labels[i]));
        }
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new HomeGridAdapter(tiles, this));
    }

    /** A notification's tap starts Home with the push's type; this opens its screen, once per push. */
    private void openPushedScreen(Intent push) {
        Intent next = null;
        // A missing type reads as 0, which, like any unlisted value, opens nothing; 6 and 7 both
        // open Subjects_4.
        switch (push.getIntExtra("type", 0)) {
            case 2:
                next = new Intent(this, News_2.class);
                break;
            case 4:
                next = new Intent(this, Notifications.class);
                break;
            case 5:
                next = new Intent(this, Capsule_4.class);
                break;
            case 6:
            case 7:
                next = new Intent(this, Subjects_4.class);
                break;
        }
        if (next != null) {
            // All of the push's extras are forwarded, so the opened screen gets the same data the
            // notification carried.
            next.putExtras(push.getExtras());
            startActivity(next);
            // Removing type from the Intent that Home keeps means later reloads, which call this
            // again, do not reopen the screen.
            push.removeExtra("type");
        }
    }

    public void loadHomeData() {
        // Ids default to 0 when nothing is stored, and the request is still sent.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The spinner is turned on here and turned off in both onHomeLoaded and onError.
        refreshLayout.setRefreshing(true);
        new HomeApi().loadHome(this, sp.getInt("user_id", 0), sp.getInt("institute_id", 0));
    }

    @Override
    public void onHomeLoaded(List<HomeCurrentAffairResult> events, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse response) {
        refreshLayout.setRefreshing(false);
        errorLayout.setVisibility(View.GONE);
        // A payment status of 0 ends Home before anything is wired or saved; the error screen gets
        // the institute's name and number.
        if (response.getPayment_status() == 0) {
            startActivity(new Intent(this, Payment_Error.class)
                    .putExtra("name", response.getApp_details().getApp_name())
                    .putExtra("number", response.getApp_details().getNumber()));
            finish();
            return;
        }
        wireContent();
        // Runs only after the payment check passes, so a push never opens a screen while payment
        // status is 0.
        openPushedScreen(getIntent());
        // Saved in the same preferences file as the ids; apply writes in the background, so the
        // call does not block the UI.
        getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit()
                .putString("y_key", response.getyKey())
                .putString("user_name", user.getUser_name())
                .putString("user_image", user.getProf_image())
                .putString("insti_name", response.getApp_details().getApp_name())
                .putString("insti_image", response.getApp_details().getApp_icon())
                .apply();
        // Refreshed on every successful load, so the latest reply always wins.
        preliAttendStatus = response.getPreliAttendStatus();

        showBanners(banners);
        // Sorted on a copy, so the list HomeApi handed over keeps its order.
        ArrayList<HomeCurrentAffairResult> sorted = new ArrayList<>(events);
        Collections.sort(sorted, new HomeDateComparator(this));
        // setList gives each of these lists its own horizontal layout manager and replaces any
        // earlier adapter on reload.
        setList(R.id.events_rv, new DailyEventsAdapter(sorted, this, null));
        setList(R.id.announcements_rv, new AnnouncementsAdapter(new ArrayList<>(response.getAnnouncementsResults()), this));
        setList(R.id.achievements_rv, new AchievementsAdapter(new ArrayList<>(response.getAchievementsResults()), this));
        setList(R.id.promo_rv, new PromoAdapter(new ArrayList<>(response.getPromoResults()), this));
        ImageView allKerala = findViewById(R.id.all_kerala_thumb);
        Picasso.get().load(response.getAllkerala_thumb()).into(allKerala, null);
        // The click listener is given the whole reply, not just a link.
        allKerala.setOnClickListener(new AllKeralaVideoClickListener(this, response));

        ((TextView) findViewById(R.id.side_name)).setText(user.getUser_name());
        ((TextView) findViewById(R.id.side_phone)).setText(user.getPhone());
        findViewById(R.id.popup_start).setOnClickListener(new PracticeSummaryClickListener(this, response));
        // Constructed only for what its constructor does; the instance is not kept.
        new SideMenuController(this, user.getUser_name(), user.getPhone(), user.getAddress(),
                user.getProf_image(), response.getApp_details().getApp_name());

        if (response.getPscExam() != null) {
            findViewById(R.id.psc_exam_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.psc_exam_name)).setText(response.getPscExam().getName());
            // Any timer from an earlier load is cancelled first, so a reload never leaves two
            // countdowns updating the same views.
            if (countDownTimer != null) countDownTimer.cancel();
            // Counts toward the exam's start time, parsed by millisOf, with a one-second tick; the
            // time of this call is passed in a one-element array.
            countDownTimer = new ExamCountdownTimer(this, millisOf(response.getPscExam().getDateTime()), 1000L,
                    new long[]{System.currentTimeMillis()}, response.getPscExam()).start();
        }

        // Example: reply version 12 against installed 11 shows the update dialog and returns,
        // skipping the subscription and what's-new checks; if the package lookup fails, version 0
        // makes any positive reply version force it.
        if (response.getVersion() > versionCode()) {
            new ForceUpdateDialog(this).show();
            return;
        }
        // Only status 1 warns; the dialog gets the institute's number and the reply's expiry date.
        if (response.getSubScriptionStatus() == 1) {
            new ExpireSoonDialog(this, response.getApp_details().getNumber(), response.getExpiryDate()).show();
        }
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The id is saved before the dialog shows, so each what's-new item appears once; a
        // different id replaces the stored one and shows again.
        if (response.getWhatsNew() != null && sp.getInt("whats_new_id", 0) != response.getWhatsNew().getId()) {
            sp.edit().putInt("whats_new_id", response.getWhatsNew().getId()).apply();
            new WhatsNewDialog(this, response.getWhatsNew()).show();
        }
    }

    @Override
    public void onError(String errorMessage) {
        refreshLayout.setRefreshing(false);
        // The error layout stays visible until the next successful load hides it.
        errorLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.error_text)).setText(errorMessage);
    }

    private void showBanners(List<HomeBanner> banners) {
        // Set before the adapter, so PagerAutoAdvancer's wrap uses the current count.
        bannerCount = banners.size();
        ViewPager pager = findViewById(R.id.banner_pager);
        pager.setAdapter(new BannerPagerAdapter(this, new ArrayList<>(banners), null));
        // Cancelling the old Timer before making a new one keeps reloads from stacking
        // auto-advance threads.
        if (bannerTimer != null) bannerTimer.cancel();
        bannerTimer = new Timer();
        // TimerTask runs off the main thread, so the advance is posted through a main-looper
        // Handler; the first step comes after 3 seconds, then one every 3 seconds.
        bannerTimer.schedule(new HandlerPostTask(this, new Handler(Looper.getMainLooper()),
                new PagerAutoAdvancer(this, pager)), 3000, 3000);
    }

    private void setList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        // Every list set this way scrolls horizontally with items in normal order.
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private int versionCode() {
        try {
            // versionCode is the integer build number compared with the reply's version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Epoch millis of a "dd.MM.yyyy, HH:mm:ss" time, as the exam timers count to it; 0 if unreadable. */
    private static long millisOf(String time) {
        try {
            // Uses the device's default time zone and locale, so the same text gives different
            // millis on devices set to different zones.
            return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** At the exam's start: counts down to its end; the popup's start then opens the exam. */
    public void startCountDown(PscExamResult exam) {
        // The flag and target are set before the timer starts, so a tap on start during the
        // countdown already opens TodayExamPage.
        examPending = true;
        todayExamIntent = new Intent(this, TodayExamPage.class);
        // The end time comes from getDateTime2; storing the timer in countDownTimer lets onDestroy
        // stop it.
        countDownTimer = new ExamStatusTimer(this, millisOf(exam.getDateTime2()), 1000L,
                new long[]{System.currentTimeMillis()}).start();
    }

    /** The district bottom sheet (kl1..kl14); a choice shows the exam popup. */
    public void showDistrictPicker() {
        MenuSheetView sheet = new MenuSheetView(this, MenuSheetView.MenuType.LIST,
                getString(R.string.home_choose_district), new DrawerMenuListener(this));
        sheet.inflateMenu(R.menu.districts);
        bottomSheet.showWithSheetView(sheet);
    }

    public void showExamPopup() {
        popupLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the bottom sheet, and only asks to exit when neither
        // is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.home_exit_question)
                    .setPositiveButton(R.string.home_exit, new HomeExitListener(this))
                    .setNegativeButton(R.string.exam_cancel, null)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every return, since the stored count may have changed while
        // Home was hidden.
        refreshNotifCount(this);
        if (needsReload) {
            // Cleared before loading, so one finished exam causes exactly one reload.
            needsReload = false;
            loadHomeData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are stopped here so no tick or banner advance touches views after Home is
        // gone.
        if (bannerTimer != null) bannerTimer.cancel();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void registerTaskReceiver() {
        // Listens only for local broadcasts with the action "task"; unregisterTaskReceiver must
        // remove the same receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }
}
