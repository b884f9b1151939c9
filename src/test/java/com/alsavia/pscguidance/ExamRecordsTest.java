/*
 * Drives the side-menu exam record screens end to end under Robolectric. takeExam first runs real
 * attempts through the exam page. The history, expired, rank, all-Kerala, performance and old-exam
 * practice screens are then opened with the intents that the menu or the previous screen sends,
 * and their rows and extras are checked. Every step that depends on loaded data goes through
 * waitUntil, and every started screen is taken with nextStarted before it is opened, so each test
 * checks both what a screen sends and what the next one shows. answerAndSubmit serves both the
 * exam page and the practice screen, since both use the same option rows and submit dialog.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.exam.AppDatabase;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.pscguidance.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pscguidance.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.pscguidance.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDorList;
import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;
import com.alsavia.pscguidance.Home.SideMenu.RankList.ExamList;
import com.alsavia.pscguidance.Home.SideMenu.RankList.RankList;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Home.TodayExam.TodaysExam_History;

/** The side menu's exam records, started with the intents SideMenuClickListener builds. */
public class ExamRecordsTest extends AppTest {

    /** Picks these options (1-4) on the first questions of an exam page and submits it. */
    private static void answerAndSubmit(RecyclerView questions, int... options) {
        // Option numbers 1 to 4 index this array after subtracting one, so a 0 or a value above 4
        // fails with an index error instead of picking nothing.
        int[] rows = {R.id.option1Lyt, R.id.option2Lyt, R.id.option3Lyt, R.id.option4Lyt};
        for (int i = 0; i < options.length; i++) {
            // A RecyclerView binds only the rows near its visible window, and
            // findViewHolderForAdapterPosition returns null for an unbound row.
            questions.scrollToPosition(i);
            // Idling the main looper lets the scroll lay the row out before its holder is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            // Option i is clicked on question i, so the varargs order is the question order, and
            // passing fewer options than questions leaves the rest unanswered.
            questions.findViewHolderForAdapterPosition(i).itemView.findViewById(rows[options[i] - 1]).performClick();
        }
        // Submitting first opens a confirmation dialog, and only its positive button submits, so
        // the latest shown dialog is confirmed next.
        questions.getRootView().findViewById(R.id.submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The user takes exam 101 (today's, or PSC exam 201 from this district) on the exam page. */
    private void takeExam(int userId, boolean psc, int districtId, int... options) {
        // Each take stores its own user first, so consecutive takes by different ids record
        // separate attempts at the same exam.
        storeUser(userId, 1, "t");
        // The flag is static, so a page from an earlier take in the same run would leave its value
        // behind; clearing it makes every take start alike.
        TodayExamPage.examActive = false;
        // Daily exam 101 has 5 questions and PSC exam 201 has 10, and the end time lies far ahead
        // so the exam is still open when the page loads.
        Intent intent = new Intent(app, TodayExamPage.class).putExtra("exam_id", psc ? 201 : 101)
                .putExtra("total_ques", psc ? 10 : 5).putExtra("duration", 20).putExtra("end_time", "2099-01-01 00:00:00")
                .putExtra("exam_type", psc ? PracticeSummary.TYPE_SECTION : PracticeSummary.TYPE_PRACTICE_ONE);
        // Only the PSC route adds the district and the PSC flag, which later lets the all-Kerala
        // screens count attendance per district.
        if (psc) intent.putExtra("isPsc", true).putExtra("district_id", districtId).putExtra("exam_name", "All Kerala Model Exam");
        TodayExamPage page = open(TodayExamPage.class, intent);
        // Questions load asynchronously, so clicking before the adapter has rows would find no
        // view holders.
        waitUntil(() -> page.practiceAdapter.getItemCount() > 0);
        answerAndSubmit(page.findViewById(R.id.practiceRV), options);
        if (psc) {
            // A PSC submit ends in a dialog holding the goHome button instead of a summary screen,
            // so the wait is for that dialog.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.goHome) != null);
        } else {
            // A daily submit starts PracticeSummary instead; waiting for its rank text makes sure
            // the attempt was stored before the next take or screen reads it.
            PracticeSummary summary = open(PracticeSummary.class, nextStarted(page, PracticeSummary.class));
            waitUntil(() -> text(summary.getWindow().getDecorView(), R.id.rank).length() > 0);
        }
    }

    /**
     * Answers 2 and 1 on the first two of 5 questions are both marked correct, so the stored
     * result reads 2 correct and 3 unanswered. The today's-exam tab sends exam_type 1 and lists
     * just this one attempt, with endReached already set.
     */
    @Test
    public void examHistoryListsTheAttemptAndOpensItsResult() {
        takeExam(1, false, 0, 2, 1);
        ExamHistory menu = open(ExamHistory.class, new Intent(app, ExamHistory.class));
        tap(menu, "Today's Exam");
        Intent toDetails = nextStarted(menu, ExamHistoryDetails.class);
        assertEquals(1, toDetails.getIntExtra("exam_type", 0));
        ExamHistoryDetails details = open(ExamHistoryDetails.class, toDetails);
        waitUntil(() -> count(details, R.id.examHistoryRV) == 1);
        View attempt = row(details, R.id.examHistoryRV, 0);
        assertEquals("Daily GK Test", text(attempt, R.id.examName));
        assertTrue(details.endReached);

        attempt.performClick();
        TodaysExam_History result = open(TodaysExam_History.class, nextStarted(details, TodaysExam_History.class));
        // The result screen fills in after its own load, so the wait on the correct count comes
        // before the unanswered count is read.
        waitUntil(() -> text(result.getWindow().getDecorView(), R.id.correctAnswer).equals("2"));
        assertEquals("3", text(result.getWindow().getDecorView(), R.id.unanswered));
    }

    /**
     * The expired list loads 20 rows first and 23 in all. Touching row 19 binds the last row,
     * which fetches the last 3 and sets endReached. A local "task" broadcast of type 1 then
     * reloads from page 0 with the first 20 rows.
     */
    @Test
    public void expiredExamsPageOnScrollAndReloadOnATask() {
        storeUser(1, 1, "t");
        ExpiredExamList list = open(ExpiredExamList.class, new Intent(app, ExpiredExamList.class));
        waitUntil(() -> count(list, R.id.todayitemsRV) == 20);
        assertEquals("Morning English Test", text(row(list, R.id.todayitemsRV, 0), R.id.examName));
        // Binding the last row is what asks for the next page; the returned view itself is not
        // used.
        row(list, R.id.todayitemsRV, 19);
        waitUntil(() -> count(list, R.id.todayitemsRV) == 23);
        assertTrue(list.endReached);

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 1));
        waitUntil(() -> count(list, R.id.todayitemsRV) == 20);
        assertEquals(0, list.page);
    }

    /**
     * User 2 answers five questions and user 1 only the first. The list puts user 2 first, and
     * user 1's own rank reads 2 in both the header and the second row.
     */
    @Test
    public void rankListRanksByScoreWithTheUsersOwnRank() {
        takeExam(2, false, 0, 2, 1, 3, 3, 4);
        // The second take leaves user 1 stored, so the rank screen's header shows user 1.
        takeExam(1, false, 0, 2);
        ExamList exams = open(ExamList.class, new Intent(app, ExamList.class));
        waitUntil(() -> count(exams, R.id.todayitemsRV) > 0);
        View daily = row(exams, R.id.todayitemsRV, 0);
        assertEquals("Daily GK Test", text(daily, R.id.examName));
        daily.performClick();
        RankList ranks = open(RankList.class, nextStarted(exams, RankList.class));
        waitUntil(() -> text(ranks.getWindow().getDecorView(), R.id.rankTV).length() > 0);
        assertEquals("2", text(ranks.getWindow().getDecorView(), R.id.rankTV));
        assertEquals("Anu Test", text(ranks.getWindow().getDecorView(), R.id.nameTV));
        assertEquals("Biju Test", text(row(ranks, R.id.ranklistRV, 0), R.id.name));
        assertEquals("2", text(row(ranks, R.id.ranklistRV, 1), R.id.rank));
    }

    /**
     * The stored user has no attempt at exam 103, so RankList sends the user on to PageNotFound
     * instead of showing ranks.
     */
    @Test
    public void rankListOfAnExamNotTakenOpensPageNotFound() {
        storeUser(1, 1, "t");
        RankList ranks = open(RankList.class, new Intent(app, RankList.class).putExtra("exam_id", 103));
        nextStarted(ranks, PageNotFound.class);
    }

    /** Users 2 and 1 take the PSC exam, and the all-Kerala list shows it. */
    private AllKeralaExamList allKeralaListAfterTwoAttempts() {
        // User 2 sits in district 4 and user 1 in district 3, so the overall count becomes 2 while
        // user 1's district counts only 1. User 1 stays stored for the screens that follow.
        takeExam(2, true, 4, 2, 1);
        takeExam(1, true, 3, 2);
        AllKeralaExamList list = open(AllKeralaExamList.class, new Intent(app, AllKeralaExamList.class));
        waitUntil(() -> count(list, R.id.allKeralaRV) == 1);
        return list;
    }

    /**
     * One attended PSC row leads three ways. Its summary opens the result with psc_exam_id 201.
     * Its rank list first asks overall or district in a dialog, where the district choice sends
     * pscType 2 and ranks user 1 alone at 1. Practice opens MelvaDor flagged as PSC.
     */
    @Test
    public void allKeralaExamsShowAttendanceAndOpenSummaryRanksAndPractice() {
        AllKeralaExamList list = allKeralaListAfterTwoAttempts();
        View exam = row(list, R.id.allKeralaRV, 0);
        assertEquals("Attended", text(exam, R.id.status));

        exam.findViewById(R.id.summeryClick).performClick();
        assertEquals(201, nextStarted(list, TodaysExam_History.class).getIntExtra("psc_exam_id", 0));

        exam.findViewById(R.id.rankListClick).performClick();
        // The overall-or-district choice is a dialog, not a screen, so its counts are read from
        // the latest dialog's views.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2 Attended", text(dialog, R.id.allKeralaCount));
        assertEquals("1 Attended", text(dialog, R.id.districtCount));
        dialog.findViewById(R.id.district).performClick();
        Intent toRanks = nextStarted(list, RankList.class);
        assertEquals(2, toRanks.getIntExtra("pscType", 0));
        RankList ranks = open(RankList.class, toRanks);
        waitUntil(() -> count(ranks, R.id.ranklistRV) == 1);
        assertEquals("1", text(ranks.getWindow().getDecorView(), R.id.rankTV));

        exam.findViewById(R.id.practiceClick).performClick();
        Intent toPractice = nextStarted(list, MelvaDor.class);
        assertTrue(toPractice.getBooleanExtra("isPsc", false));
        assertEquals(201, toPractice.getIntExtra("psc_exam_id", 0));
    }

    /**
     * A practice run of the PSC exam answers 2, 1 and 3 and scores 3.0 on its own summary. The
     * all-Kerala rank list still holds 2 entries with user 1 at 2, so the practice score does not
     * replace the first attempt.
     */
    @Test
    public void pscExamPractisedAgainGetsItsOwnScoreAndTheFirstAttemptStillRanks() {
        AllKeralaExamList list = allKeralaListAfterTwoAttempts();
        View exam = row(list, R.id.allKeralaRV, 0);
        exam.findViewById(R.id.practiceClick).performClick();
        MelvaDor practice = open(MelvaDor.class, nextStarted(list, MelvaDor.class));
        waitUntil(() -> practice.practiceAdapter.getItemCount() == 10);
        answerAndSubmit(practice.findViewById(R.id.practiceRV), 2, 1, 3);
        PracticeSummary summary = open(PracticeSummary.class, nextStarted(practice, PracticeSummary.class));
        waitUntil(() -> text(summary.getWindow().getDecorView(), R.id.rank).length() > 0);
        assertEquals("3.0", text(summary.getWindow().getDecorView(), R.id.yourScore));

        exam.findViewById(R.id.rankListClick).performClick();
        // Choosing all Kerala here, unlike the district button, ranks both users.
        ShadowDialog.getLatestDialog().findViewById(R.id.allKerala).performClick();
        RankList ranks = open(RankList.class, nextStarted(list, RankList.class));
        waitUntil(() -> count(ranks, R.id.ranklistRV) == 2);
        assertEquals("2", text(ranks.getWindow().getDecorView(), R.id.rankTV));
    }

    /**
     * With no attempt stored, the row reads Not Attended and its summary area gets no click
     * listener, so tapping it opens nothing.
     */
    @Test
    public void examNotAttendedIsLabelledSoAndOffersNoSummary() {
        storeUser(1, 1, "t");
        AllKeralaExamList list = open(AllKeralaExamList.class, new Intent(app, AllKeralaExamList.class));
        waitUntil(() -> count(list, R.id.allKeralaRV) == 1);
        View exam = row(list, R.id.allKeralaRV, 0);
        assertEquals("Not Attended", text(exam, R.id.status));
        assertTrue(!exam.findViewById(R.id.summeryClick).hasOnClickListeners());
    }

    /**
     * Answering 2, 1 and 1 gives 2 correct, 1 wrong and 2 unanswered out of 5. The shown score of
     * 1.67 matches 2 marks less a third of a mark for the one wrong answer.
     */
    @Test
    public void performanceShowsTheDailyExamsTotalsBySubject() {
        takeExam(1, false, 0, 2, 1, 1);
        PerformanceFirst first = open(PerformanceFirst.class, new Intent(app, PerformanceFirst.class));
        first.findViewById(R.id.dailyExam).performClick();
        Intent toPeriods = nextStarted(first, Performance_2.class);
        assertEquals(1, toPeriods.getIntExtra("ptype", -1));
        // The activity is built with a controller instead of open so the test can later pause,
        // stop and resume it.
        ActivityController<Performance_2> controller = Robolectric.buildActivity(Performance_2.class, toPeriods).setup();
        Performance_2 performance = controller.get();
        waitUntil(() -> performance.findViewById(R.id.summary) != null);
        View screen = performance.getWindow().getDecorView();
        assertEquals("Exams 1   Score 1.67\nCorrect 2   Wrong 1   Unanswered 2", text(screen, R.id.summary));
        assertEquals("General Knowledge: 2 of 5 correct, 1 wrong, 2 unanswered",
                ((TextView) ((android.view.ViewGroup) screen.findViewById(R.id.parentList)).getChildAt(0)).getText().toString());

        // A period's answer that comes while the screen is in the background is shown on return.
        controller.pause().stop().saveInstanceState(new Bundle());
        // The daily fragment is kept so the wait below can tell when the monthly one has replaced
        // it.
        android.app.Fragment daily = performance.getFragmentManager().findFragmentById(R.id.frameLayout);
        // The tap comes after saveInstanceState, while the activity is stopped, and the fragment
        // swap it causes must still take effect.
        performance.findViewById(R.id.monthly).performClick();
        waitUntil(() -> performance.getFragmentManager().findFragmentById(R.id.frameLayout) != daily);
        // After resuming, the monthly marker shows, the daily marker is invisible and periodType
        // holds 3.
        controller.start().resume();
        assertEquals(View.VISIBLE, performance.findViewById(R.id.monthlyV).getVisibility());
        assertEquals(View.INVISIBLE, performance.findViewById(R.id.dailyV).getVisibility());
        assertEquals(3, performance.periodType);
    }

    /** From the old exams list to a practice run of its first exam (103: plural, antonym, verb). */
    private MelvaDor startPractice() {
        // MelvaDorList pages like the expired list: 20 rows first, and 23 once the last row is
        // bound.
        storeUser(1, 1, "t");
        MelvaDorList list = open(MelvaDorList.class, new Intent(app, MelvaDorList.class));
        waitUntil(() -> count(list, R.id.examHistoryRV) == 20);
        View first = row(list, R.id.examHistoryRV, 0);
        assertEquals("Morning English Test", text(first, R.id.examName));
        first.performClick();
        // The old-exam list passes exam_id as a string, while the summary later receives the same
        // exam as an int.
        Intent toExam = nextStarted(list, MelvaDor.class);
        assertEquals("103", toExam.getStringExtra("exam_id"));
        // The next page is fetched after the click, which shows that paging still works once a
        // practice has been started from the list.
        row(list, R.id.examHistoryRV, 19);
        waitUntil(() -> count(list, R.id.examHistoryRV) == 23);

        MelvaDor exam = open(MelvaDor.class, toExam);
        // Exam 103 has three questions, and the extra idle lets posted startup work on the
        // practice screen run before a test acts on it.
        waitUntil(() -> exam.practiceAdapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return exam;
    }

    /**
     * Answers 3 and 2 on two of the three questions give a score of 2.0, and the summary intent
     * carries today_exam_id 103 as an int.
     */
    @Test
    public void oldExamIsPractisedAndSubmittedForItsSummary() {
        MelvaDor exam = startPractice();
        answerAndSubmit(exam.findViewById(R.id.practiceRV), 3, 2);
        Intent toSummary = nextStarted(exam, PracticeSummary.class);
        assertEquals(103, toSummary.getIntExtra("today_exam_id", 0));
        PracticeSummary summary = open(PracticeSummary.class, toSummary);
        waitUntil(() -> text(summary.getWindow().getDecorView(), R.id.rank).length() > 0);
        assertEquals("2.0", text(summary.getWindow().getDecorView(), R.id.yourScore));
    }

    /**
     * The practice starts TimerService with a 10-minute duration, or 600000 ms. A countdown
     * broadcast of 90 minutes shows as 01 h: 30 m: 0 s. Running the service past 10 minutes and 1
     * second turns the text to Time Out...! and submits without a tap, opening PracticeSummary.
     */
    @Test
    public void practiceRunsOnTheTimerAndSubmitsItselfAtZero() {
        MelvaDor exam = startPractice();
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertEquals(10 * 60000L, timer.getLongExtra("duration", 0));
        // An hour and a half left shows its hour.
        app.sendBroadcast(new Intent("com.alsavia.myinstituter.countdown_br").putExtra("countdown", 90 * 60000L));
        // The receiver runs on the main looper, so the text is set only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01 h: 30 m: 0 s", text(exam.getWindow().getDecorView(), R.id.timerTopTV));
        // Starting the service with the intent the screen sent makes its countdown drive the
        // screen, and idling for the full duration lets every tick run.
        Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        assertEquals("Time Out...!", text(exam.getWindow().getDecorView(), R.id.timerTopTV));
        nextStarted(exam, PracticeSummary.class);
    }

    /**
     * With no active network, the submit stores the answers locally under exam 103, schedules job
     * 1 to send them later and still closes the practice screen.
     */
    @Test
    public void practiceSubmittedOfflineIsSavedAndQueued() {
        MelvaDor exam = startPractice();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the active network info to null takes the connection away before the submit.
        shadowOf(network).setActiveNetworkInfo(null);
        answerAndSubmit(exam.findViewById(R.id.practiceRV), 3);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitUntil(() -> jobs.getPendingJob(1) != null);
        assertEquals(1, AppDatabase.getInstance(app).database.getExamDao().countByExamId("103"));
        assertTrue(exam.isFinishing());
    }
}
