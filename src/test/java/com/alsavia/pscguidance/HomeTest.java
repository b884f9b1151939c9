/*
 * Exercises the home screen from launch through each way out of it. openHome goes through Splash
 * with a stored user and waits for the swipe-refresh indicator to stop, which marks the home data
 * as loaded; openPaidHome marks the user paid on the backend first. push delivers data messages to
 * the messaging service on a worker thread and then drains the main looper, so notifications and
 * broadcasts land before the assertions. The tests then tap tiles, menu entries, dialogs and
 * notifications and check the intent each tap starts, the saved preferences and the dialogs shown.
 * They also check how an unpaid user is held back until the payment verdict arrives.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.home.dialog.ExpireSoonDialog;
import app.home.ForceUpdateDialog;
import app.whatsnew.WhatsNewDialog;

import com.alsavia.pscguidance.FCM.PscFirebaseMessagingService;
import com.alsavia.pscguidance.Help.Help;
import com.alsavia.pscguidance.Home.Capsule.Capsule;
import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.Preliminary.PreliminarySubjects;
import com.alsavia.pscguidance.Home.PreviousQuestions.PQLevels;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pscguidance.Home.SCERT.SCERT;
import com.alsavia.pscguidance.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pscguidance.Home.Subjects.Subjects;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;
import com.alsavia.pscguidance.Home.Videos.AudioVideoCategory;
import com.alsavia.pscguidance.Home.News.News_2;
import com.alsavia.pscguidance.Home.Notifications.Notifications;
import com.alsavia.pscguidance.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.pscguidance.Home.SideMenu.ContactUs;
import com.alsavia.pscguidance.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pscguidance.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDorList;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pscguidance.Home.SideMenu.RankList.ExamList;
import com.alsavia.pscguidance.Home.SideMenu.ReportAnIssue;
import com.alsavia.pscguidance.Home.SideMenu.Settings;
import com.alsavia.pscguidance.Home.SideMenu.Subscriptions;
import com.alsavia.pscguidance.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.pscguidance.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Launcher.Splash;
import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.Model.HomeResponse;

public class HomeTest extends AppTest {

    /**
     * The user, institute and player-key values saved by the home load are read back from this
     * preference file.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    /** Splash with a stored user, then Home once its data has arrived. */
    private Home openHome(int userId) {
        // Splash moves on to Home once a user is stored, and Home is opened from the intent it
        // started.
        storeUser(userId, 1, "session");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Home home = open(Home.class, nextStarted(splash, Home.class));
        // The refresh indicator stays on while home data is loading, so its stopping marks the
        // data as arrived.
        waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        // The extra idle runs whatever the load posted after the indicator stopped, such as
        // dialogs and list updates.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Home openPaidHome(int userId) {
        // Without this mark the same user is sent to Payment_Error, as the unpaid test shows.
        backend.markPaid(userId);
        return openHome(userId);
    }

    private void push(String... keyValues) throws InterruptedException {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm");
        // Arguments are read as key and value pairs, so an odd count makes the last key read past
        // the array and throw.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        PscFirebaseMessagingService service = Robolectric.setupService(PscFirebaseMessagingService.class);
        // The messaging library delivers messages off the main thread.
        Thread delivery = new Thread(() -> service.onMessageReceived(message.build()));
        // Joining makes delivery finish before the looper is idled, so anything it posted to the
        // main thread runs in the idle that follows.
        delivery.start();
        delivery.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Paid user 1 gets 2 banners, 2 events, 1 announcement, 2 achievements and 1 promo, and the
     * user, institute and player key are saved. Removing the key and calling the refresh listener
     * reloads and saves it again. Back then asks to quit, and confirming finishes Home.
     */
    @Test
    public void homeShowsTheUsersContentAndPullToRefreshReloads() {
        Home home = openPaidHome(1);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.banner_pager)).getAdapter().getCount());
        // Home.bannerCount is static, so it holds the count from the most recent load.
        assertEquals(2, Home.bannerCount);
        RecyclerView events = home.findViewById(R.id.events_rv);
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("New metro line opened", ((TextView) events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTV)).getText().toString());
        assertEquals(1, count(home, R.id.announcements_rv));
        assertEquals(2, count(home, R.id.achievements_rv));
        assertEquals(1, count(home, R.id.promo_rv));
        assertEquals("Anu Test", prefs().getString("user_name", null));
        assertEquals("Model Coaching Centre", prefs().getString("insti_name", null));
        assertEquals("standin-player-key", prefs().getString("y_key", null));

        // commit rather than apply removes the key before the reload starts, so its return in the
        // wait below can only come from the reload.
        prefs().edit().remove("y_key").commit();
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitUntil(() -> prefs().getString("y_key", null) != null);
        assertFalse(refresh.isRefreshing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /**
     * Each tile row lists a grid position, the screen it opens and its type extra. Positions 8 and
     * 9 both open AudioVideoCategory with type 4. Position 4 opens no screen and shows the popup
     * instead, and preliminary button 12 sends type 12.
     */
    @Test
    public void eachTileAndPreliminaryButtonOpensItsScreen() {
        Home home = openPaidHome(1);
        RecyclerView grid = home.findViewById(R.id.grid_rv);
        assertEquals(12, grid.getAdapter().getItemCount());
        Object[][] tiles = {{0, TodayExamList.class, 0}, {1, SCERT.class, 1}, {2, PQLevels.class, 6},
                {3, Capsule.class, 2}, {5, QuestionAnswer_2.class, 3}, {6, CurrentAffairs.class, 0},
                {7, Subjects.class, 5}, {8, AudioVideoCategory.class, 4}, {9, AudioVideoCategory.class, 4},
                {10, ExamList.class, 0}, {11, StudyMaterials.class, 0}};
        for (Object[] tile : tiles) {
            // Rows outside the view are unbound, so each tile is scrolled to and the looper idled
            // before its holder is looked up.
            grid.scrollToPosition((Integer) tile[0]);
            shadowOf(Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition((Integer) tile[0]).itemView.performClick();
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) tile[1];
            // An expected type of 0 also matches a missing extra, since 0 is the default read
            // here.
            assertEquals(tile[2], nextStarted(home, screen).getIntExtra("type", 0));
        }
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(View.VISIBLE, home.popupLayout.getVisibility());

        home.findViewById(R.id.preli_12).performClick();
        assertEquals(12, nextStarted(home, PreliminarySubjects.class).getIntExtra("type", 0));
    }

    /**
     * Unpaid user 1 is sent to Payment_Error and Home finishes. That screen shows the institute
     * name, and its bottom button dials the institute. A paid open then stays put, and a type-9
     * task broadcast carrying the stored session token makes the error screen start Home.
     */
    @Test
    public void unpaidUserIsSentToPaymentErrorAndPaidUserStays() {
        Home home = openHome(1);
        Intent toError = nextStarted(home, Payment_Error.class);
        assertTrue(home.isFinishing());
        Payment_Error error = open(Payment_Error.class, toError);
        assertEquals("Model Coaching Centre", ((TextView) error.findViewById(R.id.nameTV)).getText().toString());
        error.findViewById(R.id.bottom).performClick();
        assertEquals("tel:9400000001", shadowOf(error).getNextStartedActivity().getData().toString());

        Home paid = openPaidHome(1);
        assertFalse(paid.isFinishing());
        assertNull(shadowOf(paid).getNextStartedActivity());

        // A type-9 push of this session means the account changed: Home checks it again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "session"));
        nextStarted(error, Home.class);
        // Exactly one Home start follows the broadcast.
        assertNull(shadowOf(error).getNextStartedActivity());
    }

    /**
     * Home is opened from a capsule push's tap while the backend is held, so no grid adapter
     * exists yet and taps on the bell and a preliminary button start nothing. Once the data comes,
     * the only start is Payment_Error, so the pushed capsule screen never opens for an unpaid
     * user.
     */
    @Test
    public void unpaidUserOpensNoTileOrPushedScreenBeforeTheVerdict() throws InterruptedException {
        storeUser(1, 1, "session");
        push("id", "13", "type", "5", "title", "Capsule", "message", "Rivers of Kerala");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is unwrapped to the intent it would start, so the tap
        // can be replayed with open.
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Home home;
        // The stand-in answers under its own lock, so Home's data is still coming here.
        synchronized (backend) {
            home = open(Home.class, tapped);
            assertNull(((RecyclerView) home.findViewById(R.id.grid_rv)).getAdapter());
            home.findViewById(R.id.notification_bell).performClick();
            home.findViewById(R.id.preli_10).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // Leaving the block releases the lock, so the home data can arrive and the payment verdict
        // can be reached.
        nextStarted(home, Payment_Error.class);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * User 2's subscription produces a showing ExpireSoonDialog, and after the reset user 1's home
     * shows none.
     */
    @Test
    public void expiringSubscriptionShowsTheExpiryDialog() {
        openPaidHome(2);
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) shown |= d instanceof ExpireSoonDialog && d.isShowing();
        assertTrue(shown);

        // Clearing the recorded dialogs keeps user 2's dialog out of the check on user 1.
        ShadowDialog.reset();
        openPaidHome(1);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ExpireSoonDialog);
    }

    /**
     * The first open shows WhatsNewDialog and no ForceUpdateDialog, and a reload shows no dialog
     * at all, so the what's-new note appears once. A hand-built response with g_status 2, passed
     * straight to onHomeLoaded, then raises ForceUpdateDialog, whose update button opens a link
     * ending in this app's package id.
     */
    @Test
    public void newerVersionForcesTheUpdateAndWhatsNewShowsOnce() {
        Home home = openPaidHome(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WhatsNewDialog);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ForceUpdateDialog);
        ShadowDialog.reset();
        home.loadHomeData();
        waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertNull(ShadowDialog.getLatestDialog());

        // The response is parsed by Gson from JSON, so onHomeLoaded is fed through the same
        // getters a real load uses.
        HomeResponse newer = new Gson().fromJson("{\"status\":true,\"payment_status\":1,\"g_status\":2,"
                + "\"app_details\":{\"app_name\":\"M\",\"number\":\"1\"},\"user\":{\"user_name\":\"A\"},"
                + "\"banner\":[],\"currentaffair\":[],\"announcement\":[],\"achievements\":[],\"promo\":[]}", HomeResponse.class);
        home.onHomeLoaded(newer.getHomeCurrentAffairResults(), newer.getHomeBanners(), newer.getHomeNews(), newer.getHomeUser(), newer);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof ForceUpdateDialog);
        update.findViewById(R.id.update).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().endsWith("id=com.alsavia.pscguidance"));
    }

    /**
     * A type-4 push while Home is open sets the bell badge to 1 and makes it visible, and posts a
     * notification titled from the push. The bell then opens Notifications.
     */
    @Test
    public void typeFourPushRaisesTheBellCount() throws InterruptedException {
        Home home = openPaidHome(1);
        push("id", "11", "type", "4", "title", "Holiday", "message", "No class tomorrow");
        TextView badge = home.findViewById(R.id.notif_count);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Holiday", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        home.findViewById(R.id.notification_bell).performClick();
        nextStarted(home, Notifications.class);
    }

    /**
     * A type-5 capsule push arrives and then a type-2 news push. Replaying the notification at
     * index 0 opens News_2 with the type-2 push's title, its message as the description and id 12.
     * Reloading Home afterwards starts nothing more.
     */
    @Test
    public void openedPushRoutesByItsType() throws InterruptedException {
        openPaidHome(1);
        // An earlier push left untapped: the newer one's tap must carry the newer extras.
        push("id", "13", "type", "5", "title", "Capsule", "message", "Rivers of Kerala");
        push("id", "12", "type", "2", "title", "Exam dates out", "message", "LDC dates published", "author", "Office");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Home home = open(Home.class, tapped);
        Intent toNews = nextStarted(home, News_2.class);
        assertEquals("Exam dates out", toNews.getStringExtra("title"));
        assertEquals("LDC dates published", toNews.getStringExtra("description"));
        assertEquals(12, toNews.getIntExtra("id", 0));
        // Once per push: a reload does not open it again.
        home.loadHomeData();
        waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The drawer is opened once and each listed entry is tapped in turn to open its screen. The
     * terms and help screens are also run through blankPageStopsReloading with their progressBar
     * id.
     */
    @Test
    public void sideMenuOpensEachOfItsScreens() {
        Home home = openPaidHome(1);
        Object[][] entries = {{R.id.side_myinsti, Myinstitute.class}, {R.id.side_contactus, ContactUs.class},
                {R.id.side_bookmark, Bookmark_1.class}, {R.id.side_performance, PerformanceFirst.class},
                {R.id.side_exam_history, ExamHistory.class}, {R.id.side_terms, TermsAndPrivacy.class},
                {R.id.side_help, Help.class}, {R.id.side_report, ReportAnIssue.class},
                {R.id.side_mysubscriptions, Subscriptions.class}, {R.id.side_ranklist, ExamList.class},
                {R.id.side_settings, Settings.class}, {R.id.side_old_exam, MelvaDorList.class},
                {R.id.side_update_history, UpdateHistory.class}, {R.id.side_expired_exam, ExpiredExamList.class},
                {R.id.side_psc_history, AllKeralaExamList.class}};
        home.findViewById(R.id.menu_button).performClick();
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) entry[1];
            android.app.Activity opened = open(screen, nextStarted(home, screen));
            if (opened instanceof TermsAndPrivacy || opened instanceof Help) blankPageStopsReloading(opened, R.id.progressBar);
        }
    }

    /**
     * Logout asks first: before confirming, user_id is still 1. After confirming, Login is started
     * with isExpiredUser false and user_id reads 0.
     */
    @Test
    public void settingsLogoutAsksFirstThenReturnsToLogin() {
        Home home = openPaidHome(1);
        home.findViewById(R.id.side_settings).performClick();
        Settings settings = open(Settings.class, nextStarted(home, Settings.class));
        settings.findViewById(R.id.logout).performClick();
        assertEquals(1, prefs().getInt("user_id", 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent toLogin = nextStarted(settings, Login.class);
        assertFalse(toLogin.getBooleanExtra("isExpiredUser", true));
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    /**
     * The typed issue is sent for user 1 and the report screen closes. Contact Us waits for the
     * institute number to load before its call button dials it.
     */
    @Test
    public void reportAnIssueSendsItAndContactUsDialsTheInstitute() {
        Home home = openPaidHome(1);
        home.findViewById(R.id.side_report).performClick();
        ReportAnIssue report = open(ReportAnIssue.class, nextStarted(home, ReportAnIssue.class));
        ((EditText) report.findViewById(R.id.issue_text)).setText("Videos do not load");
        report.findViewById(R.id.submit).performClick();
        // Waiting for the screen to finish comes before the backend is asked which issue it
        // recorded.
        waitUntil(report::isFinishing);
        assertEquals("Videos do not load", backend.lastIssue(1));

        home.findViewById(R.id.side_contactus).performClick();
        ContactUs contact = open(ContactUs.class, nextStarted(home, ContactUs.class));
        waitUntil(() -> ((TextView) contact.findViewById(R.id.institute_number)).getText().length() > 0);
        contact.findViewById(R.id.call_button).performClick();
        assertEquals("tel:9400000001", shadowOf(contact).getNextStartedActivity().getData().toString());
    }

    /**
     * The PSC exam block shows on home, and after 2 seconds of countdown examPending is set and
     * the button reads Start Exam. Starting asks for a district in a bottom sheet. Picking
     * Thrissur closes the sheet and shows the popup, whose start sends exam 201 with district id 8
     * and the PSC flag. The exam page then loads 10 questions.
     */
    @Test
    public void pscExamCountdownLeadsThroughDistrictAndPopupToTheExam() {
        Home home = openPaidHome(1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.psc_exam_layout).getVisibility());
        // idleFor advances the main looper's clock, so the countdown's delayed posts run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(home.examPending);
        assertEquals("Start Exam", home.startButton.getText().toString());

        home.startButton.performClick();
        // Child 1 of the sheet holds one TextView per district, matched here by its shown name.
        ViewGroup sheet = (ViewGroup) home.bottomSheet.getChildAt(1);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (((TextView) sheet.getChildAt(i)).getText().toString().equals("Thrissur")) sheet.getChildAt(i).performClick();
        }
        assertFalse(home.bottomSheet.isSheetShowing());
        assertEquals(View.VISIBLE, home.popupLayout.getVisibility());
        home.findViewById(R.id.popup_start).performClick();
        Intent toExam = nextStarted(home, TodayExamPage.class);
        assertEquals(201, toExam.getIntExtra("exam_id", 0));
        assertEquals(8, toExam.getIntExtra("district_id", 0));
        assertTrue(toExam.getBooleanExtra("isPsc", false));
        TodayExamPage page = open(TodayExamPage.class, toExam);
        waitUntil(() -> page.practiceAdapter.getItemCount() == 10);
    }
}
