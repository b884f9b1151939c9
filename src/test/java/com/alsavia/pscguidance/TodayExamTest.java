/*
 * Exercises the day's exam screens. TodayExamList shows three exams by start time and opens the
 * running one through a popup. TodayExamPage then loads its questions, starts TimerService, and
 * submits either online or offline. Online it goes to PracticeSummary or a result dialog; offline
 * it goes into ExamDao, with a JobScheduler job that uploads it later. Tests share the stored
 * user, the backend's exams 101 to 103 and 201, the exam database, and statics such as
 * ApiClient.token and TodayExamPage.examActive. Most steps wait for a background load, then idle
 * the main looper so RecyclerView rows are bound before they are read.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.exam.AppDatabase;
import app.exam.ExamDao;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Home.TodayExam.TodaysExam_History;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

public class TodayExamTest extends AppTest {

    private ExamDao dao() {
        // The app's exam database, where offline submissions are kept under the exam id as a
        // string.
        return AppDatabase.getInstance(app).database.getExamDao();
    }

    private TodayExamList openList() {
        storeUser(1, 1, "t");
        TodayExamList list = open(TodayExamList.class, new Intent(app, TodayExamList.class));
        // The exams load in the background; once all three have arrived, idling lets the
        // RecyclerView lay out its rows.
        waitUntil(() -> list.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Rows come by start time: 103 (over), 101 (running), 102 (later today). */
    private static View row(TodayExamList list, int position) {
        RecyclerView rows = list.findViewById(R.id.todayitemsRV);
        // A row has a view holder only once it is laid out, so the list scrolls to it and idles
        // first; otherwise findViewHolderForAdapterPosition gives null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the list's running exam, through the popup, to the exam page with its questions. */
    private TodayExamPage startRunningExam() {
        storeUser(1, 1, "t");
        ActivityController<TodayExamList> controller = Robolectric.buildActivity(TodayExamList.class,
                new Intent(app, TodayExamList.class)).setup();
        TodayExamList list = controller.get();
        waitUntil(() -> list.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is exam 101, the running one. Its start button opens a popup, and the popup's
        // own start button opens the exam.
        row(list, 1).findViewById(R.id.start).performClick();
        list.popupWindow.getContentView().findViewById(R.id.popup_start).performClick();
        // The list finishes behind the exam, and its popup goes with it.
        controller.pause().stop();
        assertFalse(list.popupWindow.isShowing());
        Intent toPage = nextStarted(list, TodayExamPage.class);
        // The intent carries the chosen exam's id, 101.
        assertEquals(101, toPage.getIntExtra("exam_id", 0));
        TodayExamPage page = open(TodayExamPage.class, toPage);
        // Exam 101 has five questions.
        waitUntil(() -> page.practiceAdapter.getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Picks the option with this number (1-4) on the question at this position. */
    private static void answer(TodayExamPage page, int position, int option) {
        RecyclerView questions = page.findViewById(R.id.practiceRV);
        questions.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Option numbers map to rows as option - 1, so option 1 is the first row; a number outside
        // 1 to 4 throws.
        int[] rows = {R.id.option1Lyt, R.id.option2Lyt, R.id.option3Lyt, R.id.option4Lyt};
        questions.findViewHolderForAdapterPosition(position).itemView.findViewById(rows[option - 1]).performClick();
    }

    private static void submit(TodayExamPage page) {
        // Submitting asks for confirmation, and the positive button carries it out.
        page.findViewById(R.id.submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listCountsDownEachExamOfTheDay() {
        TodayExamList list = openList();
        // Row 0 has ended and shows No Exam, row 1 can be started, and row 2 starts later today.
        assertEquals("No Exam", text(row(list, 0), R.id.countDown));
        assertEquals("Start Exam", text(row(list, 1), R.id.startText));
        assertEquals("Exam not started yet", text(row(list, 2), R.id.startText));

        // Start on an exam that has not begun opens nothing.
        row(list, 2).findViewById(R.id.start).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());

        // A row rebound to another exam keeps no countdown of the exam it showed before.
        RecyclerView.ViewHolder later = ((RecyclerView) list.findViewById(R.id.todayitemsRV)).findViewHolderForAdapterPosition(2);
        list.adapter.onBindViewHolder(later, 0);
        // Two seconds give any countdown still tied to the row time to tick before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("No Exam", text(later.itemView, R.id.countDown));
        // A date in another form is shown as the server sent it.
        list.adapter.exams.get(2).date = "16/12/2026";
        list.adapter.notifyItemChanged(2);
        assertEquals("16/12/2026", text(row(list, 2), R.id.date));

        // After the list is emptied, a type 1 task broadcast reloads it to three exams.
        list.adapter.exams.clear();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 1));
        waitUntil(() -> list.adapter.getItemCount() == 3);

        // A reload that the server refuses (an error status, so no body) opens ConnectionFail.
        ApiClient.token = "expired";
        list.onListRefresh();
        nextStarted(list, ConnectionFail.class);
    }

    @Test
    public void examRunsOnTheServiceTimerAndSubmitsItselfAtZero() {
        TodayExamPage page = startRunningExam();
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        // The timer runs for the exam's duration, not until its end time. 20 minutes is 1,200,000
        // ms, and the lower bound allows up to one minute already used.
        long duration = timer.getLongExtra("duration", 0);
        assertTrue("the exam's 20 minutes, not the 50 left to its end", duration <= 20 * 60000L && duration > 19 * 60000L);

        answer(page, 0, 2);
        // The counter shows answered questions out of the total.
        assertEquals("(1/5)", ((TextView) page.findViewById(R.id.countTV)).getText().toString());
        // With setShowAll off, the adapter lists 4 of the 5 questions once one has been answered.
        page.practiceAdapter.setShowAll(false);
        assertEquals(4, page.practiceAdapter.getItemCount());

        // Robolectric records started services without running them, so the timer service is
        // created and started by hand. Idling for its duration plus one second lets it reach zero.
        Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration + 1000));
        Intent toSummary = nextStarted(page, PracticeSummary.class);
        // The page submits itself: option 2 on the first question counts as correct, and the other
        // four questions as missed.
        assertEquals(1, toSummary.getIntExtra("correct_ans", -1));
        assertEquals(4, toSummary.getIntExtra("missed", -1));
    }

    @Test
    public void timeThatRanOutWhilePausedSubmitsOnReturn() {
        // examActive is static. It is false while the page is set up, then set to true while the
        // page is paused, so resume alone leads to the summary. The end time lies far in the
        // future, so it is not what ends the exam.
        TodayExamPage.examActive = false;
        storeUser(1, 1, "t");
        ActivityController<TodayExamPage> controller = Robolectric.buildActivity(TodayExamPage.class,
                new Intent(app, TodayExamPage.class).putExtra("exam_id", 101).putExtra("total_ques", 5)
                        .putExtra("duration", 20).putExtra("end_time", "2099-01-01 00:00:00")
                        .putExtra("exam_type", PracticeSummary.TYPE_PRACTICE_ONE)).setup();
        TodayExamPage page = controller.get();
        waitUntil(() -> page.practiceAdapter.getItemCount() == 5);
        controller.pause();
        TodayExamPage.examActive = true;
        controller.resume();
        nextStarted(page, PracticeSummary.class);
    }

    @Test
    public void examOutsideItsWindowShowsTheBackendsMessage() {
        storeUser(1, 1, "t");
        // Exam 102 has not begun. The page shows the backend's message as the dialog title, loads
        // no questions and starts no timer.
        TodayExamPage page = open(TodayExamPage.class, new Intent(app, TodayExamPage.class).putExtra("exam_id", 102));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Exam not started yet", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals(0, page.practiceAdapter.getItemCount());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void onlineSubmissionIsGradedByTheBackend() {
        TodayExamPage page = startRunningExam();
        answer(page, 0, 2);
        answer(page, 1, 2);
        submit(page);
        PracticeSummary summary = open(PracticeSummary.class, nextStarted(page, PracticeSummary.class));
        // The grading comes from the backend, so the test waits until the rank is filled in.
        waitUntil(() -> text(summary.getWindow().getDecorView(), R.id.rank).length() > 0);
        View screen = summary.getWindow().getDecorView();
        // Option 2 is right on the first question and wrong on the second, and the other three
        // questions are unanswered.
        assertEquals("0.67", text(screen, R.id.yourScore));
        assertEquals("Very Weak", text(screen, R.id.rank));
        assertEquals("1", text(screen, R.id.correctAnswer));
        assertEquals("1", text(screen, R.id.wrongAnswer));
        assertEquals("3", text(screen, R.id.unanswered));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.piechart).getVisibility());
    }

    @Test
    public void offlineSubmissionIsSavedAndUploadedWhenTheNetworkIsBack() {
        TodayExamPage page = startRunningExam();
        answer(page, 0, 2);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the submission goes to the database instead of the server.
        shadowOf(network).setActiveNetworkInfo(null);
        submit(page);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job has id 1 and needs any network. The exam is saved once under 101, and the page
        // closes.
        waitUntil(() -> jobs.getPendingJob(1) != null);
        assertEquals(1, dao().countByExamId("101"));
        JobInfo job = jobs.getPendingJob(1);
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        assertTrue(page.isFinishing());

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JobSchedulerService service = Robolectric.buildService(JobSchedulerService.class).create().get();
        // Returning true tells the system that work goes on after onStartJob returns. The job is
        // marked finished once the saved exam has been uploaded and deleted.
        assertTrue("the uploads finish after onStartJob returns", service.onStartJob(null));
        waitUntil(() -> dao().countByExamId("101") == 0);
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void retryOnAListRowUploadsTheSavedExamAndClearsTheRow() {
        // A saved submission for exam 101 makes that exam's row show a retry control.
        dao().insert(new Exam(1, 30, 1, 4, 1, 0, "[]", PracticeSummary.TYPE_PRACTICE_ONE, "101", "", "", 0, 1));
        TodayExamList list = openList();
        View row = row(list, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.retryLyt).getVisibility());
        assertEquals("Daily GK Test", text(row, R.id.examName));
        // The date is today's, in dd MMM yyyy form under the default locale.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date()), text(row, R.id.date));
        row.findViewById(R.id.retry).performClick();
        waitUntil(() -> dao().countByExamId("101") == 0);
        // The row is looked up again, since it is rebound after the upload.
        waitUntil(() -> row(list, 1).findViewById(R.id.retryLyt).getVisibility() == View.GONE);
    }

    @Test
    public void pscExamIsSubmittedAndItsResultShown() {
        storeUser(1, 1, "t");
        // Exam 201 is a PSC exam opened directly, with its details as extras: ten questions, a
        // total of ten marks, and 30 minutes.
        TodayExamPage page = open(TodayExamPage.class, new Intent(app, TodayExamPage.class)
                .putExtra("exam_id", 201).putExtra("total_ques", 10).putExtra("total_mark", 10)
                .putExtra("duration", 30).putExtra("end_time", "2099-01-01 00:00:00")
                .putExtra("exam_name", "All Kerala Model Exam").putExtra("district_id", 3)
                .putExtra("isPsc", true).putExtra("exam_type", PracticeSummary.TYPE_SECTION));
        waitUntil(() -> page.practiceAdapter.getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the started service here consumes it, so the null check after submission means
        // no second timer was started.
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        answer(page, 0, 2);
        submit(page);
        // The submission ends in a dialog with a goHome button rather than on the summary screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.goHome) != null);
        assertNull("no countdown runs after the submission", shadowOf(app).getNextStartedService());

        // The result is fetched by psc_exam_id. One correct answer out of ten gives a score of
        // 1.0, with nine unanswered.
        TodaysExam_History history = open(TodaysExam_History.class, new Intent(app, TodaysExam_History.class)
                .putExtra("psc_exam_id", 201).putExtra("isPsc", true));
        View screen = history.getWindow().getDecorView();
        waitUntil(() -> text(screen, R.id.correctAnswer).equals("1"));
        assertEquals("0", text(screen, R.id.wrongAnswer));
        assertEquals("9", text(screen, R.id.unanswered));
        assertEquals("1.0", text(screen, R.id.yourScore));
        assertEquals("Very Weak", text(screen, R.id.rank));
    }

    @Test
    public void questionIssueIsReported() {
        storeUser(1, 1, "t");
        // con_id and type identify what is reported, and the text sent is recorded for user 1.
        ExamPopup popup = open(ExamPopup.class, new Intent(app, ExamPopup.class).putExtra("con_id", 3).putExtra("type", 5));
        ((TextView) popup.findViewById(R.id.issue)).setText("Option B is misspelt");
        // Done sends the report, and the popup closes once the report is accepted.
        popup.findViewById(R.id.done).performClick();
        waitUntil(popup::isFinishing);
        assertEquals("Option B is misspelt", backend.lastIssue(1));

        // A report that the server refuses (an error status, so no body) says so and stays open.
        ApiClient.token = "expired";
        ExamPopup refused = open(ExamPopup.class, new Intent(app, ExamPopup.class).putExtra("con_id", 3).putExtra("type", 5));
        ((TextView) refused.findViewById(R.id.issue)).setText("Option C is missing");
        refused.findViewById(R.id.done).performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        ExamPopup other = open(ExamPopup.class, new Intent(app, ExamPopup.class).putExtra("con_id", 3).putExtra("type", 5));
        // Cancel closes the popup without sending anything.
        other.findViewById(R.id.cancel).performClick();
        assertTrue(other.isFinishing());
    }
}
