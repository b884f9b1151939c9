/*
 * End-to-end screen tests that run against the backend AppTest starts. Each test opens a screen,
 * either from a Home tile, card or side-menu item, or directly with an intent. It then waits for
 * the rows the backend returns and taps through the screens that follow. Along the way it checks
 * the extras, texts and addresses each step hands on. Further tests cover bookmarking, paging, the
 * date filters, notification counts and broadcasts, and the ConnectionFail and PageNotFound
 * routes.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.home.events.DailyEventsAdapter;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.Capsule.Capsule;
import com.alsavia.pscguidance.Home.Capsule.Capsule_2;
import com.alsavia.pscguidance.Home.Capsule.Capsule_3;
import com.alsavia.pscguidance.Home.Capsule.Capsule_4;
import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pscguidance.Home.DailyEvents.DailyEventsNews;
import com.alsavia.pscguidance.Home.News.News_2;
import com.alsavia.pscguidance.Home.Notifications.NotificationDetails;
import com.alsavia.pscguidance.Home.Notifications.Notifications;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.BookmarkNotes;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.BookmarkQuestions;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.Bookmark_Pq;
import com.alsavia.pscguidance.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.pscguidance.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.pscguidance.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pscguidance.Home.Subjects.Subjects;
import com.alsavia.pscguidance.Home.Videos.AudioVideoCategory;
import com.alsavia.pscguidance.Home.Subjects.Subjects_2;
import com.alsavia.pscguidance.Home.Subjects.Subjects_3;
import com.alsavia.pscguidance.Home.Subjects.Subjects_4;
import com.alsavia.pscguidance.Launcher.Splash;

/**
 * Every test relies on AppTest to start a new backend first, so stars and paging state never leak
 * between tests.
 */
public class ContentTest extends AppTest {

    /** Splash with a stored paid user, then Home once its data has arrived. */
    private Home home() {
        // The backend marks user 1 as paid before Splash runs, so Splash continues to Home.
        backend.markPaid(1);
        storeUser(1, 1, "t");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Home home = open(Home.class, nextStarted(splash, Home.class));
        // Home is ready only when its refresh spinner has stopped. The extra idle below then runs
        // the layout and binding work posted after the data arrived.
        waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the row (a Home tile, card or announcement) at this position and opens the screen it starts. */
    private <T extends Activity> T fromHome(int listId, int position, Class<T> screen) {
        Home home = home();
        // Home's grid sits in a scrolling page that lays out only what shows. Binding a holder by
        // hand gives the row at that position without scrolling.
        RecyclerView rows = home.findViewById(listId);
        // Home's grid sits in a scrolling page that lays out only what shows: bind the row as the list would.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        // The click goes to the holder that was just bound, so it carries the data of that
        // position.
        holder.itemView.performClick();
        return open(screen, nextStarted(home, screen));
    }

    @Test
    public void subjectsTileOpensSubjectThenChildThenNoteDocument() {
        // Grid position 7 opens Subjects. A change to the order of the Home tiles breaks this and
        // the other fromHome tests.
        Subjects subjects = fromHome(R.id.grid_rv, 7, Subjects.class);
        waitUntil(() -> count(subjects, R.id.subjectsRV) == 2);
        row(subjects, R.id.subjectsRV, 0).performClick();

        Subjects_2 second = open(Subjects_2.class, nextStarted(subjects, Subjects_2.class));
        // The second level names the parent it came from in its header.
        assertEquals("All in General Knowledge", second.parentText.getText().toString());
        waitUntil(() -> count(second, R.id.subjects_2RV) == 2);
        row(second, R.id.subjects_2RV, 0).performClick();

        Intent toNotes = nextStarted(second, Subjects_3.class);
        // The child row's id reaches the notes screen as the sub_id extra. The default of 0 would
        // show if the extra were missing.
        assertEquals(11, toNotes.getIntExtra("sub_id", 0));
        Subjects_3 notes = open(Subjects_3.class, toNotes);
        waitUntil(() -> count(notes, R.id.subjectsRV) == 2);
        row(notes, R.id.subjectsRV, 1).performClick();

        Subjects_4 document = open(Subjects_4.class, nextStarted(notes, Subjects_4.class));
        // Tapping the second note, not the first, checks that the row position picks the matching
        // file.
        assertEquals("https://files.example/my/uploads/notes/renaissance.pdf", documentUrl(document));
    }

    @Test
    public void anAudioSubjectOpensItsClassesAsAudioThroughTheChildList() {
        AudioVideoCategory category = fromHome(R.id.grid_rv, 9, AudioVideoCategory.class);
        // The category screen is driven by its visible label, so the test looks it up from
        // resources rather than by view id.
        tap(category, app.getString(R.string.private_class));
        Subjects subjects = open(Subjects.class, nextStarted(category, Subjects.class));
        waitUntil(() -> count(subjects, R.id.subjectsRV) == 1);
        row(subjects, R.id.subjectsRV, 0).performClick();

        Subjects_2 children = open(Subjects_2.class, nextStarted(subjects, Subjects_2.class));
        waitUntil(() -> count(children, R.id.subjects_2RV) == 2);
        row(children, R.id.subjects_2RV, 1).performClick();
        Intent toClasses = nextStarted(children, com.alsavia.pscguidance.Home.Class.Class.class);
        // All three extras of the intent from the second child row are checked: its sub_id, its
        // type and the audio flag.
        assertEquals(602, toClasses.getIntExtra("sub_id", 0));
        assertEquals(16, toClasses.getIntExtra("type", 0));
        assertTrue(toClasses.getBooleanExtra("is_audio", false));
    }

    @Test
    public void notesLoadTheNextPageAtTheEndOfTheListUntilAShortPage() {
        storeUser(1, 1, "t");
        // Opened directly with sub_id 12, whose notes fill more than one page.
        Subjects_3 notes = open(Subjects_3.class, new Intent(app, Subjects_3.class).putExtra("sub_id", 12));
        // The first page brings 20 rows.
        waitUntil(() -> count(notes, R.id.subjectsRV) == 20);
        // Scrolling to row 19, the last one, is what asks for page 1.
        row(notes, R.id.subjectsRV, 19);
        waitUntil(() -> count(notes, R.id.subjectsRV) == 21);
        // Page 1 brought a single row, making 21. Because 1 is fewer than 20, the screen marks the
        // end.
        assertEquals(1, notes.page);
        assertTrue(notes.reachedEnd);
        // Reaching the new last row, 20, asks for nothing more, so page stays 1.
        row(notes, R.id.subjectsRV, 20);
        assertEquals(1, notes.page);
    }

    @Test
    public void capsuleTileOpensSubjectThenAllInThenCapsule() {
        // Grid position 3 opens Capsule. Its first row is checked by heading before it is tapped.
        Capsule capsule = fromHome(R.id.grid_rv, 3, Capsule.class);
        waitUntil(() -> count(capsule, R.id.capsuleRV) == 2);
        assertEquals("General Knowledge", text(row(capsule, R.id.capsuleRV, 0), R.id.heading));
        row(capsule, R.id.capsuleRV, 0).performClick();

        Capsule_2 second = open(Capsule_2.class, nextStarted(capsule, Capsule_2.class));
        waitUntil(() -> count(second, R.id.capsule_2RV) == 2);
        // The parent header, not a child row, leads to the "all in" listing.
        second.findViewById(R.id.parent).performClick();

        Intent allIn = nextStarted(second, Capsule_3.class);
        // The header's intent carries status 1, which the test asserts before opening Capsule_3.
        assertEquals(1, allIn.getIntExtra("status", 0));
        Capsule_3 third = open(Capsule_3.class, allIn);
        // History's and Geography's capsules, both under General Knowledge
        waitUntil(() -> count(third, R.id.capsule_3RV) == 2);
        // The second of the two capsules is opened, and its heading is checked on Capsule_4.
        row(third, R.id.capsule_3RV, 1).performClick();

        Capsule_4 fourth = open(Capsule_4.class, nextStarted(third, Capsule_4.class));
        assertEquals("Western Ghats", ((TextView) fourth.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void studyMaterialsShowTodaysFilesAndOpenThem() {
        // Grid position 11 opens the study materials. The backend returns one file for today.
        StudyMaterials materials = fromHome(R.id.grid_rv, 11, StudyMaterials.class);
        waitUntil(() -> count(materials, R.id.subjectsRV) == 1);
        assertEquals("Today's GK digest", text(row(materials, R.id.subjectsRV, 0), R.id.heading));
        row(materials, R.id.subjectsRV, 0).performClick();

        Subjects_4 document = open(Subjects_4.class, nextStarted(materials, Subjects_4.class));
        assertEquals("https://files.example/my/uploads/study_materials/gk_digest.pdf", documentUrl(document));
        // The same document screen then receives five finished-page calls, to check that its
        // reloads stop.
        blankPageStopsReloading(document, R.id.progress);

        // A file name with a space, an ampersand or a hash reaches the viewer whole.
        Subjects_4 named = open(Subjects_4.class, new Intent(app, Subjects_4.class).putExtra("file_name", "GK & Maths #1.pdf"));
        // Unescaped, the & would split the viewer's query and the # would cut the address short.
        // The raw name carries only a file_name extra, and the check expects it under the notes
        // folder.
        assertEquals("https://files.example/my/uploads/notes/GK%20%26%20Maths%20%231.pdf", documentUrl(named));
    }

    /** The document address that the viewer page is given. */
    private static String documentUrl(Subjects_4 document) {
        // getQueryParameter decodes the page address once. Escapes such as %20 in the result
        // therefore mean the document address itself stays escaped inside the viewer's address.
        return Uri.parse(shadowOf(document.webView).getLastLoadedUrl()).getQueryParameter("url");
    }

    private static String pageHeading(CurrentAffairs screen, int position) {
        // Reads the pager adapter's list directly, so every page can be checked, not only the ones
        // laid out.
        return screen.pagerAdapter.resultList.get(position).getHeading();
    }

    private static void pickDate(CurrentAffairs screen, int viewId, LocalDate date) {
        screen.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from zero, so one is subtracted from the LocalDate month.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button is what delivers the date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void currentAffairsComeByDateAndTheDatePickersNarrowThem() {
        CurrentAffairs screen = fromHome(R.id.grid_rv, 6, CurrentAffairs.class);
        // Grid position 6 opens Current Affairs, and the pager starts with three items.
        waitUntil(() -> screen.pagerAdapter.getCount() == 3);
        assertEquals("New metro line opened", pageHeading(screen, 0));
        assertEquals("Monsoon reaches Kerala", pageHeading(screen, 2));
        ViewPager pager = screen.findViewById(R.id.currentRV);
        // The first page's view shows the same heading as the first item of the list.
        assertEquals("New metro line opened", text(pager.getChildAt(0), R.id.heading));
        // One tap of the right arrow moves the pager from item 0 to item 1.
        screen.arrowIndicator.rightArrow.performClick();
        assertEquals(1, pager.getCurrentItem());

        // Dates are built from today, so the filters match the backend's data on any day the test
        // runs.
        LocalDate today = LocalDate.now();
        // A from-date two days back leaves two items, the earliest of them the budget item.
        pickDate(screen, R.id.fromLayout, today.minusDays(2));
        waitUntil(() -> screen.pagerAdapter.getCount() == 2);
        assertEquals("State budget presented", pageHeading(screen, 0));
        // A to-date of yesterday then narrows the list to one item. The label shows that date as
        // dd-MM-yyyy.
        pickDate(screen, R.id.toLayout, today.minusDays(1));
        waitUntil(() -> screen.pagerAdapter.getCount() == 1);
        assertEquals(today.minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                screen.toDateText.getText().toString());
    }

    @Test
    public void dailyEventShowsItsQuestions() {
        // Home's cards come newest first: the metro line opened today
        DailyEventsNews news = fromHome(R.id.events_rv, 0, DailyEventsNews.class);
        // The first Home card leads to a screen with two questions. The first answer and today's
        // date in "dd MMM" form are checked.
        waitUntil(() -> count(news, R.id.ca_qnaRV) == 2);
        assertEquals("Kochi", text(row(news, R.id.ca_qnaRV, 0), R.id.answer));
        assertEquals(new java.text.SimpleDateFormat("dd MMM").format(new java.util.Date()), news.timeText.getText().toString());

        // Questions that the server refuses (an error status, so no body) open ConnectionFail.
        ApiClient.token = "expired";
        // Reopening with the same intent now sends the changed token. The refusal produces no
        // body, and the screen starts ConnectionFail.
        nextStarted(open(DailyEventsNews.class, news.getIntent()), ConnectionFail.class);
    }

    @Test
    public void aDailyEventDatedInAnotherFormShowsItsDateAsSent() {
        // The first event's date is replaced by a slash-separated value before a card is bound.
        RecyclerView events = home().findViewById(R.id.events_rv);
        ((DailyEventsAdapter) events.getAdapter()).events.get(0).date = "16/12/2026";
        RecyclerView.ViewHolder card = events.getAdapter().createViewHolder(events, 0);
        events.getAdapter().bindViewHolder(card, 0);
        // The card shows that value exactly as it was given.
        assertEquals("16/12/2026", ((DailyEventsAdapter.EventViewHolder) card).dateView.getText().toString());
    }

    @Test
    public void announcementOpensNews() {
        // The first announcement opens News_2. Its title and author come from that announcement.
        News_2 news = fromHome(R.id.announcements_rv, 0, News_2.class);
        assertEquals("New batch from Monday", ((TextView) news.findViewById(R.id.title)).getText().toString());
        assertEquals("Office", ((TextView) news.findViewById(R.id.author)).getText().toString());
    }

    @Test
    public void bellListsTheInstitutesNotificationsAndOpensOne() {
        Home home = home();
        // Set after Home opens, so the value that counts is the one read when the bell is pressed.
        app.getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        home.findViewById(R.id.notification_bell).performClick();
        Notifications list = open(Notifications.class, nextStarted(home, Notifications.class));
        // Opening the list resets the unread count to 0, and the -1 default would show a missing
        // key.
        assertEquals(0, app.getSharedPreferences("notif", Context.MODE_PRIVATE).getInt("count", -1));
        waitUntil(() -> count(list, R.id.notifRV) == 2);
        // The second notification's title shows on the details screen.
        row(list, R.id.notifRV, 1).performClick();

        NotificationDetails details = open(NotificationDetails.class, nextStarted(list, NotificationDetails.class));
        assertEquals("Class rescheduled", ((TextView) details.findViewById(R.id.titleTV)).getText().toString());
    }

    @Test
    public void notificationDetailsLowerTheUnreadCountAndAType4PushReloads() {
        storeUser(1, 1, "t");
        Notifications list = open(Notifications.class, new Intent(app, Notifications.class));
        waitUntil(() -> list.progressBar.getVisibility() == View.GONE);
        row(list, R.id.notifRV, 0).performClick();
        Intent toDetails = nextStarted(list, NotificationDetails.class);

        // Unlike the bell test, the count is set after the list is open and before the details
        // screen.
        app.getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 2).commit();
        open(NotificationDetails.class, toDetails);
        // Opening one notification lowers the count by one, from 2 to 1.
        assertEquals(1, app.getSharedPreferences("notif", Context.MODE_PRIVATE).getInt("count", -1));

        // sendBroadcastSync runs the receivers before it returns, so a type-4 push shows the
        // spinner at once. The spinner goes again when the reload ends.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("task").putExtra("type", 4));
        assertEquals(View.VISIBLE, list.progressBar.getVisibility());
        waitUntil(() -> list.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void aType9PushWithAnotherSessionsTokenLogsOutOfNotifications() {
        storeUser(1, 1, "t");
        Notifications list = open(Notifications.class, new Intent(app, Notifications.class));
        waitUntil(() -> list.progressBar.getVisibility() == View.GONE);
        // A type-9 push whose token differs from the stored "t" sends the list screen to Login.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("task").putExtra("type", 9).putExtra("token", "other"));
        nextStarted(list, com.alsavia.pscguidance.Login.Login.class);
    }

    @Test
    public void updateHistoryOpensAnUpdatesFeatures() {
        Home home = home();
        // The side menu's update-history item opens UpdateHistory with its two updates.
        home.findViewById(R.id.side_update_history).performClick();
        UpdateHistory history = open(UpdateHistory.class, nextStarted(home, UpdateHistory.class));
        waitUntil(() -> count(history, R.id.updatesRV) == 2);
        row(history, R.id.updatesRV, 0).performClick();

        UpdateDetails details = open(UpdateDetails.class, nextStarted(history, UpdateDetails.class));
        assertEquals("Version 2.1", ((TextView) details.findViewById(R.id.title)).getText().toString());
        // Counted with no wait, so the features are there as soon as the screen opens.
        assertEquals(2, count(details, R.id.featuresRV));
    }

    @Test
    public void aStarredNoteShowsInBookmarksUntilItsStarIsTappedThere() {
        storeUser(1, 1, "t");
        // Type 5 is the note route whose stars show under the notes bookmarks. The second row is
        // starred.
        Subjects_3 notes = open(Subjects_3.class, new Intent(app, Subjects_3.class).putExtra("sub_id", 11).putExtra("type", 5));
        waitUntil(() -> count(notes, R.id.subjectsRV) == 2);
        row(notes, R.id.subjectsRV, 1).findViewById(R.id.bookmark).performClick();
        // The toast text confirms that the backend stored the star before the test looks at
        // bookmarks.
        waitUntil(() -> "Bookmarked...!".equals(ShadowToast.getTextOfLatestToast()));

        Home home = home();
        home.findViewById(R.id.side_bookmark).performClick();
        Bookmark_1 menu = open(Bookmark_1.class, nextStarted(home, Bookmark_1.class));
        tap(menu, app.getString(R.string.bm_notes));
        Intent toNotes = nextStarted(menu, BookmarkNotes.class);
        // The notes bookmark entry sends type 6 to BookmarkNotes.
        assertEquals(6, toNotes.getIntExtra("type", 0));
        BookmarkNotes bookmarks = open(BookmarkNotes.class, toNotes);
        waitUntil(() -> count(bookmarks, R.id.pqRV) == 1);
        assertEquals("Kerala renaissance leaders", text(row(bookmarks, R.id.pqRV, 0), R.id.heading));

        // Tapping the star in the bookmark list removes it.
        row(bookmarks, R.id.pqRV, 0).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> "Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Reopened with the same intent, the empty bookmark list opens PageNotFound instead of
        // rows.
        BookmarkNotes again = open(BookmarkNotes.class, toNotes);
        nextStarted(again, PageNotFound.class);
    }

    @Test
    public void aStarredPreliminaryQuestionShowsInItsLevelsBookmarks() {
        storeUser(1, 1, "t");
        // the intent QuestionAnswer_3's subject row builds on the preliminary route
        QuestionAnswer_4 answers = open(QuestionAnswer_4.class, new Intent(app, QuestionAnswer_4.class)
                .putExtra("sub_id", 11).putExtra("type", 10).putExtra("isPreliminary", true));
        // The route with type 10 and isPreliminary set lists two questions, and the first is
        // starred.
        waitUntil(() -> count(answers, R.id.qstnanswerRV) == 2);
        row(answers, R.id.qstnanswerRV, 0).findViewById(R.id.bookmark).performClick();
        // Any first toast counts here, since only the wait matters.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);

        Bookmark_1 menu = open(Bookmark_1.class, new Intent(app, Bookmark_1.class));
        // The preliminary bookmark entry lists that one starred question by its heading.
        tap(menu, app.getString(R.string.bm_prelims_tenth));
        Intent toQuestions = nextStarted(menu, BookmarkQuestions.class);
        BookmarkQuestions bookmarks = open(BookmarkQuestions.class, toQuestions);
        waitUntil(() -> count(bookmarks, R.id.pqRV) == 1);
        assertEquals("In which year did India become independent?", text(row(bookmarks, R.id.pqRV, 0), R.id.heading));

        row(bookmarks, R.id.pqRV, 0).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> "Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the star is removed, reopening the bookmarks ends on PageNotFound.
        nextStarted(open(BookmarkQuestions.class, toQuestions), PageNotFound.class);

        // A star that the server refuses (an error status, so no body) opens ConnectionFail.
        ApiClient.token = "expired";
        // The first screen is still open, and its second star now carries the changed token.
        row(answers, R.id.qstnanswerRV, 1).findViewById(R.id.bookmark).performClick();
        nextStarted(answers, ConnectionFail.class);
    }

    @Test
    public void previousPaperBookmarksListOnlyTheirOwnType() {
        storeUser(1, 1, "t");
        // With no type extra, starring a note is not counted as a previous-paper bookmark.
        Subjects_3 notes = open(Subjects_3.class, new Intent(app, Subjects_3.class).putExtra("sub_id", 11));
        waitUntil(() -> count(notes, R.id.subjectsRV) == 2);
        row(notes, R.id.subjectsRV, 0).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> "Bookmarked...!".equals(ShadowToast.getTextOfLatestToast()));

        Bookmark_1 menu = open(Bookmark_1.class, new Intent(app, Bookmark_1.class));
        tap(menu, app.getString(R.string.bm_previous_papers));
        Bookmark_Pq papers = open(Bookmark_Pq.class, nextStarted(menu, Bookmark_Pq.class));
        // The previous-paper bookmarks therefore find nothing, and the screen opens PageNotFound.
        nextStarted(papers, PageNotFound.class);
    }
}
