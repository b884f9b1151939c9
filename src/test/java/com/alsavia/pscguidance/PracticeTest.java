/*
 * Exercises the practice screens: level papers that start a timer service, submission and grading
 * through the backend into PracticeSummary, offline attempts saved in AppDatabase with an upload
 * job, review lists, the subject-wise summary, and the Practice and Learning modes.
 * openPlusTwoPaper and submitPlusTwoPaper build on each other, so the grading and review tests
 * share one attempt with one right and one wrong answer. Timed behaviour is driven by idling the
 * Robolectric main looper for set durations rather than by waiting in real time. Summaries are
 * known to be graded once their rank text is filled in.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.exam.AppDatabase;
import app.practice.listeners.PracticeMenuItemListener;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.Home.Practice.CorrectAnswer;
import com.alsavia.pscguidance.Home.Practice.Practice;
import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.Practice.WrongAnswers;
import com.alsavia.pscguidance.Home.PracticeMode.PracticeMode;
import com.alsavia.pscguidance.Home.Preliminary.PreliminarySubjects;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodaysExam_History;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.Model.ResultData_Model;

public class PracticeTest extends AppTest {

    /** From the level screen's Plus Two button, through the popup, to its paper. */
    private Practice_2 openPlusTwoPaper() {
        storeUser(1, 1, "t");
        Practice practice = open(Practice.class, new Intent(app, Practice.class));
        // The Plus Two button opens a popup, and only its start button starts the level-6 paper.
        practice.findViewById(R.id.plustwo).performClick();
        practice.popupWindow.getContentView().findViewById(R.id.popup_start).performClick();
        Intent toPaper = nextStarted(practice, Practice_2.class);
        assertEquals(6, toPaper.getIntExtra("level", 0));
        Practice_2 paper = open(Practice_2.class, toPaper);
        // The paper holds 6 questions; idling lays the RecyclerView out so answer() can find the
        // rows' view holders.
        waitUntil(() -> paper.adapter.getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        return paper;
    }

    /** Picks the option with this number (1-4) on the question at this position. */
    private static void answer(Practice_2 paper, int position, int option) {
        RecyclerView questions = paper.findViewById(R.id.practiceRV);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to the row and the looper idled first.
        questions.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The option number 1-4 maps to index 0-3, so option 2 taps option2Lyt.
        int[] rows = {R.id.option1Lyt, R.id.option2Lyt, R.id.option3Lyt, R.id.option4Lyt};
        questions.findViewHolderForAdapterPosition(position).itemView.findViewById(rows[option - 1]).performClick();
    }

    /** The Plus Two paper (questions 1, 3, 4, 6, 7, 9): first right, second wrong, submitted. */
    private PracticeSummary submitPlusTwoPaper() {
        Practice_2 paper = openPlusTwoPaper();
        // Option 2 on the first question is right and option 1 on the second is wrong, which gives
        // the 0.67 score below.
        answer(paper, 0, 2);
        answer(paper, 1, 1);
        paper.findViewById(R.id.submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PracticeSummary summary = open(PracticeSummary.class, nextStarted(paper, PracticeSummary.class));
        waitUntil(() -> text(summary, R.id.rank).length() > 0);
        return summary;
    }

    /**
     * Idles first so a freshly bound list has view holders; a row that is not laid out would give
     * a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void levelButtonOpensThatLevelsTimedPaper() {
        Practice_2 paper = openPlusTwoPaper();
        // Opening the paper starts TimerService with its length in milliseconds: 75 minutes is
        // 4,500,000 ms.
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertEquals(TimeUnit.MINUTES.toMillis(75), timer.getLongExtra("duration", 0));

        answer(paper, 0, 2);
        // A second tap on the same question changes nothing: attended and correct both stay at 1,
        // so the first choice holds.
        answer(paper, 0, 3);
        assertEquals(1, paper.adapter.attendedCount);
        assertEquals(1, paper.adapter.correctCount);
        assertEquals("(1/100)", text(paper, R.id.countTV));

        // The filter button's menu, picked as its "unanswered" item.
        PopupMenu filter = new PopupMenu(paper, paper.filterButton);
        filter.inflate(R.menu.pop_up_filter);
        new PracticeMenuItemListener(paper).onMenuItemClick(filter.getMenu().findItem(R.id.menu2));
        assertEquals(5, paper.adapter.getItemCount());
    }

    @Test
    public void submittedPaperIsGradedByTheBackend() {
        PracticeSummary summary = submitPlusTwoPaper();
        // One right and one wrong with a third of a mark taken off per wrong answer: 1 - 1/3 =
        // 0.67 to two places.
        assertEquals("0.67", text(summary, R.id.yourScore));
        assertEquals("Very Weak", text(summary, R.id.rank));
        assertEquals("1", text(summary, R.id.correctAnswer));
        assertEquals("1", text(summary, R.id.wrongAnswer));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.piechart).getVisibility());
    }

    @Test
    public void previousAndPreliminaryPapersComeFromTheirOwnEndpoints() {
        storeUser(1, 1, "t");
        // A previous paper's "Exam" button: LD Clerk 2019, Kollam.
        PreviousQuestions_5 paper = open(PreviousQuestions_5.class, new Intent(app, PreviousQuestions_5.class)
                .putExtra("pqexam_id", "1").putExtra("pqyear_id", "1").putExtra("pqdist_id", "2").putExtra("mode", 1));
        click(paper, "Exam");
        Practice_2 pq = open(Practice_2.class, nextStarted(paper, Practice_2.class));
        waitUntil(() -> pq.adapter.getItemCount() == 5);
        assertEquals("5", text(pq, R.id.total_ques));
        answer(pq, 0, 3);
        pq.findViewById(R.id.submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent toSummary = nextStarted(pq, PracticeSummary.class);
        // A previous paper's summary uses TYPE_PRACTICE_TWO, and missed counts the unanswered
        // questions: 5 - 1 = 4.
        assertEquals(PracticeSummary.TYPE_PRACTICE_TWO, toSummary.getIntExtra("type", 0));
        assertEquals(4, toSummary.getIntExtra("missed", 0));
        PracticeSummary summary = open(PracticeSummary.class, toSummary);
        waitUntil(() -> text(summary, R.id.rank).length() > 0);
        // One right answer and no wrong ones give a full mark of 1.
        assertEquals("1.0", text(summary, R.id.yourScore));

        // The plus two preliminary menu's screening test.
        PreliminarySubjects menu = open(PreliminarySubjects.class, new Intent(app, PreliminarySubjects.class).putExtra("type", 12));
        click(menu, "Screening test");
        Practice_2 prelim = open(Practice_2.class, nextStarted(menu, Practice_2.class));
        waitUntil(() -> prelim.adapter.getItemCount() == 5);
        assertEquals(app.getString(R.string.preliminary_screen), text(prelim, R.id.title));
        assertEquals("Which is the longest river of Kerala?", prelim.adapter.results.get(0).getQuestion());
    }

    @Test
    public void offlinePaperIsSavedForUpload() {
        Practice_2 paper = openPlusTwoPaper();
        answer(paper, 0, 2);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the submission is not sent; it is saved to the database and an
        // upload job is scheduled.
        shadowOf(network).setActiveNetworkInfo(null);
        paper.findViewById(R.id.submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The pending job with id 1 is the scheduled upload; the saved row keeps the default type
        // and the paper's exam id.
        waitUntil(() -> jobs.getPendingJob(1) != null);
        Exam saved = AppDatabase.getInstance(app).database.getExamDao().getAll().get(0);
        assertEquals(PracticeSummary.TYPE_DEFAULT, saved.getType());
        assertEquals(paper.examId, saved.getExamId());
        assertTrue(paper.isFinishing());

        // With Wi-Fi back, the job service is created and its job started by hand, which uploads
        // the saved attempt and deletes its row, so the count for this exam id falls to 0.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null);
        waitUntil(() -> AppDatabase.getInstance(app).database.getExamDao().countByExamId(paper.examId) == 0);
    }

    @Test
    public void summaryThatCannotReachTheBackendSavesTheAttempt() {
        storeUser(1, 1, "t");
        // The backend is down before the summary opens, so its grading request must fail.
        backend.stop();
        // As Practice_2 opens it for a level paper: no type, so the default practice type.
        PracticeSummary summary = open(PracticeSummary.class, new Intent(app, PracticeSummary.class)
                .putExtra("attend", 1).putExtra("correct_ans", 1).putExtra("missed", 99).putExtra("exam_id", "5001")
                .putExtra("result", new ArrayList<>(Arrays.asList(answered(1, "1947")))));
        // The summary closes itself once it cannot grade the attempt, after saving it for the
        // upload job.
        waitUntil(summary::isFinishing);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitUntil(() -> jobs.getPendingJob(1) != null);
        Exam saved = AppDatabase.getInstance(app).database.getExamDao().getByExamId("5001");
        assertEquals(PracticeSummary.TYPE_DEFAULT, saved.getType());
        // The saved row keeps the counts passed in the Intent, such as missed 99.
        assertEquals(99, saved.getMiss_qs());
    }

    @Test
    public void reviewListsTheAttemptsWrongAnswers() {
        PracticeSummary summary = submitPlusTwoPaper();
        ((View) summary.findViewById(R.id.wrongAnswer).getParent()).performClick();
        WrongAnswers wrong = open(WrongAnswers.class, nextStarted(summary, WrongAnswers.class));
        // The attempt had one wrong answer, so one row is listed, showing the question and the
        // option that was picked.
        waitUntil(() -> wrong.adapter.getItemCount() == 1);
        View item = row(wrong.findViewById(R.id.wrongAnswersRV), 0);
        assertEquals("Which is the longest river of Kerala?", ((TextView) item.findViewById(R.id.question)).getText().toString());
        assertEquals("Your answer: Pamba", ((TextView) item.findViewById(R.id.reviewSelected)).getText().toString());
    }

    @Test
    public void pscReviewFromHistoryReadsTheStoredAttempt() {
        storeUser(1, 1, "t");
        // As MelvaDor sends a PSC paper: the result list travels as the submitted rows.
        open(PracticeSummary.class, new Intent(app, PracticeSummary.class).putExtra("isPsc", true)
                .putExtra("psc_exam_id", 201).putExtra("type", PracticeSummary.TYPE_FULL)
                .putExtra("result", new ArrayList<>(Arrays.asList(
                        answered(1, "1947"), answered(2, "Sardar Patel")))));
        // History is opened by the same psc_exam_id, so it can only show counts for the attempt
        // the summary stored.
        TodaysExam_History history = open(TodaysExam_History.class, new Intent(app, TodaysExam_History.class)
                .putExtra("psc_exam_id", 201).putExtra("isPsc", true));
        // Of the two rows sent, one is counted correct.
        waitUntil(() -> text(history, R.id.correctAnswer).equals("1"));
        ((View) history.findViewById(R.id.correctAnswer).getParent()).performClick();
        CorrectAnswer correct = open(CorrectAnswer.class, nextStarted(history, CorrectAnswer.class));
        // The correct-answers list holds that one right question.
        waitUntil(() -> correct.answerAdapter.getItemCount() == 1);
        assertEquals("In which year did India become independent?",
                ((TextView) row(correct.findViewById(R.id.correctRV), 0).findViewById(R.id.question)).getText().toString());
    }

    /**
     * Builds a submitted row from a question id and the chosen answer text; the other arguments
     * are fixed, so rows differ only in these two.
     */
    private static ResultData_Model answered(int id, String selected) {
        return new ResultData_Model(id, 0, 0, 3L, 1, selected, null, 0, 1, 1, "201",
                null, null, null, null, null, null, null);
    }

    @Test
    public void subjectWiseSummaryExpandsAndDrillsIntoASubject() {
        PracticeSummary summary = submitPlusTwoPaper();
        // The subject-wise button is found by its text.
        click(summary, summary.getString(R.string.exam_subject_wise));
        PracticeSummerySub_Subwise subjects = open(PracticeSummerySub_Subwise.class, nextStarted(summary, PracticeSummerySub_Subwise.class));
        // The attempt spans three top-level subjects.
        waitUntil(() -> subjects.adapter.getItemCount() == 3);
        RecyclerView list = subjects.findViewById(R.id.subsRV);
        View gk = row(list, 0);
        assertEquals("General Knowledge", ((TextView) gk.findViewById(R.id.name)).getText().toString());
        // Tapping a subject expands it and fetches its result, which is ready once getSubResult is
        // no longer null.
        gk.performClick();
        waitUntil(() -> subjects.adapter.subjects.get(0).getSubResult() != null);
        View open = row(list, 0);
        // The first subject held 3 questions, 1 right and 1 wrong: 1 - 1/3 = 0.67.
        assertEquals("3", ((TextView) open.findViewById(R.id.totalQuest)).getText().toString());
        assertEquals("1", ((TextView) open.findViewById(R.id.correctAnswer)).getText().toString());
        assertEquals("1", ((TextView) open.findViewById(R.id.wrongAns)).getText().toString());
        assertEquals("0.67", ((TextView) open.findViewById(R.id.markPro)).getText().toString());

        // The performance link opens the same activity again, one level down, with parent_id 1;
        // that subject has 2 sub-subjects.
        open.findViewById(R.id.performanceTV).performClick();
        Intent toSub = nextStarted(subjects, PracticeSummerySub_Subwise.class);
        assertEquals(1, toSub.getIntExtra("parent_id", 0));
        PracticeSummerySub_Subwise sub = open(PracticeSummerySub_Subwise.class, toSub);
        waitUntil(() -> sub.adapter.getItemCount() == 2);
        assertEquals("Geography", sub.adapter.subjects.get(1).getSubject());
    }

    /** What a subject's questions-with-answers screen (level 5) starts from its learning or practice button. */
    private Intent modeIntent(Class<? extends Activity> mode, int subId) {
        storeUser(1, 1, "t");
        QuestionAnswer_4 answers = open(QuestionAnswer_4.class, new Intent(app, QuestionAnswer_4.class)
                .putExtra("sub_id", subId).putExtra("level", 5));
        // The learning button is pressed for LearningMode and the practice button for any other
        // class.
        answers.findViewById(mode == LearningMode.class ? R.id.learning : R.id.practice).performClick();
        return nextStarted(answers, mode);
    }

    private <T extends Activity> T openMode(Class<T> mode, int subId) {
        return open(mode, modeIntent(mode, subId));
    }

    @Test
    public void modesLeftMidQuestionStopTheirTimers() {
        // A controller is used so the activity's lifecycle can be driven to destroy.
        ActivityController<PracticeMode> practice = Robolectric.buildActivity(PracticeMode.class,
                modeIntent(PracticeMode.class, 12)).setup();
        waitUntil(() -> practice.get().questionsList.size() == 4);
        // Turned, say: this screen goes and its timer with it.
        practice.pause().stop().destroy();
        // Subject 11 gives the learning mode two questions.
        ActivityController<LearningMode> learning = Robolectric.buildActivity(LearningMode.class,
                modeIntent(LearningMode.class, 11)).setup();
        waitUntil(() -> learning.get().questions.size() == 2);
        // Back on the first question leaves questionIndex at 0, so any later change could only
        // come from a timer that outlived the screen.
        click(learning.get(), learning.get().getString(R.string.mode_back));
        learning.pause().stop().destroy();
        // 45 seconds is longer than a question's time in either mode; counter and questionIndex
        // still at 0 show both timers stopped with their screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(0, practice.get().counter);
        assertEquals(0, learning.get().questionIndex);
    }

    @Test
    public void practiceModeScoresAnAnswerWrittenInHtml() {
        PracticeMode mode = openMode(PracticeMode.class, 12);
        waitUntil(() -> mode.questionsList.size() == 4);
        Pq_Questions_Result second = mode.questionsList.get(1);
        // The stored answer and option 3 of the second question get the same HTML-escaped text.
        second.answer = second.pqOptions.option3 = "Fourteen &amp; no more";
        click(mode, mode.getString(R.string.mode_next));
        // The option is shown decoded, yet tapping it still scores as correct, so the answer check
        // copes with the escaped answer.
        assertEquals("Fourteen & no more", mode.option3Text.getText().toString());
        mode.option3Text.performClick();
        assertEquals("1", text(mode, R.id.correctTV));
    }

    @Test
    public void practiceModeKeepsTheLiveScoreAndSubmitsToTheSummary() {
        PracticeMode mode = openMode(PracticeMode.class, 12);
        waitUntil(() -> mode.questionsList.size() == 4);
        assertEquals("Which is the longest river of Kerala?", text(mode, R.id.question));
        // Option 3 is right on the first question, giving a live score of 1.00.
        mode.findViewById(R.id.option3).performClick();
        assertEquals("1.00", text(mode, R.id.scoreTV));
        // Ten seconds after the answer the mode moves on to the next question by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("How many districts does Kerala have?", text(mode, R.id.question));
        mode.findViewById(R.id.option1).performClick();
        // One right and one wrong: 1 - 1/3.
        assertEquals("0.67", text(mode, R.id.scoreTV));
        // The wrong answer goes to wrongTV.
        assertEquals("1", text(mode, R.id.wrongTV));

        click(mode, mode.getString(R.string.mode_submit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent toSummary = nextStarted(mode, PracticeSummary.class);
        // The summary Intent carries the live counts: 1 correct and 1 wrong.
        assertEquals(1, toSummary.getIntExtra("correct_ans", 0));
        assertEquals(1, toSummary.getIntExtra("wrong", 0));
        PracticeSummary summary = open(PracticeSummary.class, toSummary);
        waitUntil(() -> text(summary, R.id.rank).length() > 0);
        assertEquals("0.67", text(summary, R.id.yourScore));
        // Here the same 0.67 score is ranked Weak.
        assertEquals("Weak", text(summary, R.id.rank));
    }

    @Test
    public void practiceModeSkippedToItsEndCountsEachQuestionOnce() {
        PracticeMode mode = openMode(PracticeMode.class, 12);
        waitUntil(() -> mode.questionsList.size() == 4);
        // Four taps of Next over four questions: the last one, with no question left, goes
        // straight to the summary without a confirmation dialog.
        for (int i = 0; i < 4; i++) click(mode, mode.getString(R.string.mode_next));
        Intent toSummary = nextStarted(mode, PracticeSummary.class);
        // Each question is counted once: 4 missed and 4 result rows.
        assertEquals(4, toSummary.getIntExtra("missed", 0));
        assertEquals(4, ((java.util.List<?>) toSummary.getSerializableExtra("result")).size());
    }

    @Test
    public void learningModeColoursTheTappedOptionAndMovesOn() {
        LearningMode mode = openMode(LearningMode.class, 11);
        waitUntil(() -> mode.questions.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = Integer.parseInt(text(mode, R.id.timerTV));
        // The timer counts down from 30; after 5 seconds it may read 24 or 25, depending on
        // whether the tick at the boundary has run.
        assertTrue("30 s counting down, 5 s gone: " + left, left == 24 || left == 25);
        mode.findViewById(R.id.hint_icon).performClick();
        assertEquals("15 August 1947.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hintText));

        // Option 1 is wrong: it turns red, the right option 2 turns green, and the other options
        // are disabled.
        mode.findViewById(R.id.option1).performClick();
        assertEquals(R.drawable.rounded_corner_red_bg, shadowOf(mode.option1Text.getBackground()).getCreatedFromResId());
        assertEquals(app.getColor(R.color.scert_green), ((ColorDrawable) mode.option2Text.getBackground()).getColor());
        assertFalse(mode.option3Text.isEnabled());

        // Ten seconds later the next question shows with its options enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Who was the first Prime Minister of India?", text(mode, R.id.question));
        assertTrue(mode.option3Text.isEnabled());
        // The last question's 30 seconds run out: past the last page the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(mode.isFinishing());
    }
}
