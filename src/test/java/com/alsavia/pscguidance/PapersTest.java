/*
 * Drives the previous-paper, SCERT, questions-with-answers, related-answers and preliminary
 * screens end to end against the backend held in the `backend` field. Each test opens the first
 * screen directly with the extras its caller would send, then follows the chain by opening every
 * activity from the Intent the screen before it started, so ids picked on one screen must survive
 * every hop. tapRow and openPaperByYear walk those chains so tests can start at the screen they
 * check. Failures are forced by stopping the backend and starting it again on the port read from
 * base_url, or by putting a refused value in the static ApiClient.token. Home.preliAttendStatus is
 * also static, and the preliminary test sets it back to 0 at its end.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.StandInBackend;

import app.api.ApiClient;
import app.practice.listeners.HintDialog;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.PracticeMode.PracticeMode;
import com.alsavia.pscguidance.Home.Preliminary.PreliminarySubjects;
import com.alsavia.pscguidance.Home.PreviousQuestions.PQLevels;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_2;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_3;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pscguidance.Home.RelatedAnswers.RelatedAnswers;
import com.alsavia.pscguidance.Home.SCERT.SCERT;
import com.alsavia.pscguidance.Home.SCERT.SCERT_2;
import com.alsavia.pscguidance.Home.SCERT.SCERT_3;
import com.alsavia.pscguidance.Home.SCERT.SCERT_4;

/** Previous papers, SCERT lessons, questions and answers, related answers and preliminary. */
public class PapersTest extends AppTest {

    /** Waits for the list to fill, then taps the row at this position and opens the next screen. */
    private static <T extends Activity> T tapRow(Activity screen, int listId, int position, int rows, Class<T> next) {
        // The rows arrive asynchronously, so the tap must wait until the list holds exactly the
        // expected number of rows; tapping sooner could miss the row. Waiting for an exact count
        // also checks the size of the list the screen received.
        waitUntil(() -> count(screen, listId) == rows);
        // Tapping the row is what starts the next screen; opening that started Intent as a real
        // activity carries its extras on, so the ids chosen so far reach the next request.
        row(screen, listId, position).performClick();
        return open(next, nextStarted(screen, next));
    }

    /** Home's tile 2 opens PQLevels with type 6; the 10th level's year button opens its exams. */
    private PreviousQuestions_5 openPaperByYear() {
        storeUser(1, 1, "t");
        PQLevels levels = open(PQLevels.class, new Intent(app, PQLevels.class).putExtra("type", 6));
        // The year button, not the subject one, leads to the exams-by-year chain, which ends at
        // PreviousQuestions_5 rather than Pq_Sub_5.
        levels.findViewById(R.id.yearTenth).performClick();
        PreviousQuestions_2 exams = open(PreviousQuestions_2.class, nextStarted(levels, PreviousQuestions_2.class));
        // One exam, then two years, then two districts; tapRow waits for those exact counts and
        // always takes position 0.
        PreviousQuestions_3 years = tapRow(exams, R.id.recyclerView, 0, 1, PreviousQuestions_3.class);
        PreviousQuestions_4 districts = tapRow(years, R.id.recyclerView, 0, 2, PreviousQuestions_4.class);
        // The district screen's heading must name the exam and the year picked on the two screens
        // before it.
        assertEquals("LD Clerk in 2019", text(districts.getWindow().getDecorView(), R.id.subParent));
        PreviousQuestions_5 paper = tapRow(districts, R.id.recyclerView, 0, 2, PreviousQuestions_5.class);
        // Only the first page of 20 questions loads on opening; later pages wait for a scroll to
        // the end.
        waitUntil(() -> count(paper, R.id.pq_ResultQstn) == 20);
        return paper;
    }

    @Test
    public void paperByYearShowsItsQuestionsAndStatsAndOpensLearningAndPractice() {
        PreviousQuestions_5 paper = openPaperByYear();
        View first = row(paper, R.id.pq_ResultQstn, 0);
        assertEquals("1. In which year did India become independent?", text(first, R.id.question));
        assertTrue(text(first, R.id.options).contains("B) 1947"));
        assertEquals("1947", text(first, R.id.answer));
        // The paper's stats come with the questions: 1 deleted question and a maximum mark of 25.
        assertEquals("1", ((TextView) paper.findViewById(R.id.deletedQstn)).getText().toString());
        assertEquals("25", ((TextView) paper.findViewById(R.id.maxMark)).getText().toString());

        paper.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(paper, LearningMode.class);
        // A paper reached by year starts learning with type 3 and passes the district id as a
        // string, not an int.
        assertEquals(3, learning.getIntExtra("type", 0));
        assertEquals("1", learning.getStringExtra("pqdist_id"));
        paper.findViewById(R.id.practice).performClick();
        assertEquals(3, nextStarted(paper, PracticeMode.class).getIntExtra("type", 0));
        // The Exam action is found by its text; its Intent flags the attempt as a
        // previous-question paper and carries the exam id "1".
        tap(paper, "Exam");
        Intent exam = nextStarted(paper, Practice_2.class);
        assertTrue(exam.getBooleanExtra("is_pq", false));
        assertEquals("1", exam.getStringExtra("exam"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() {
        PreviousQuestions_5 paper = openPaperByYear();
        NestedScrollView scroll = paper.findViewById(R.id.nestedScroll);
        // A scroll far past the content lands at the bottom of the NestedScrollView, which is what
        // asks for the next page.
        scroll.scrollTo(0, 1000000);
        // The second page brings only 5 questions, so 20 + 5 = 25 rows; a page shorter than 20
        // sets reachedEnd, and loading must be clear so no request stays pending.
        waitUntil(() -> count(paper, R.id.pq_ResultQstn) == 25);
        assertTrue(PreviousQuestions_5.reachedEnd(paper));
        assertFalse(PreviousQuestions_5.isLoading(paper));
        // Numbering runs on across pages, so the last row of the short page reads 25.
        assertEquals("25. What is 16 + 33?", text(row(paper, R.id.pq_ResultQstn, 24), R.id.question));
    }

    @Test
    public void aFailedPageLeavesPagingFreeToRetry() {
        storeUser(1, 1, "t");
        // Pq_Sub_5 is opened directly with all three ids rather than through its chain, so only
        // paging is tested here.
        Pq_Sub_5 paper = open(Pq_Sub_5.class, new Intent(app, Pq_Sub_5.class)
                .putExtra("pqexam_id", "1").putExtra("pqyear_id", "1").putExtra("pqdist_id", "1"));
        waitUntil(() -> count(paper, R.id.pq_ResultQstn) == 20);
        // The port is kept so the backend can later be restarted where the app's base_url still
        // points.
        int port = Uri.parse(app.getString(R.string.base_url)).getPort();
        backend.stop();
        // Reaching the 20th and last row asks for page 2; with the backend stopped that request
        // fails and the screen opens ConnectionFail.
        row(paper, R.id.pq_ResultQstn, 19);
        nextStarted(paper, ConnectionFail.class);
        // After the failure, loading must be false again; if it stayed true, no later scroll could
        // request the page.
        assertFalse(Pq_Sub_5.isLoading(paper));

        backend = StandInBackend.start(port);
        // The retry asks for the page that failed, not the one after it.
        row(paper, R.id.pq_ResultQstn, 0);
        row(paper, R.id.pq_ResultQstn, 19);
        waitUntil(() -> count(paper, R.id.pq_ResultQstn) == 25);
        // Row 20 reading 21 shows the retry fetched page 2; had the failed page counted as loaded,
        // this row would come from page 3.
        assertEquals("21. What is 12 + 25?", text(row(paper, R.id.pq_ResultQstn, 20), R.id.question));

        // A page that the server refuses (an error status, so no body) is reported too.
        PreviousQuestions_5 byYear = openPaperByYear();
        // The working token is kept so it can be put back once the refused request has been seen.
        String key = ApiClient.token;
        // The backend refuses this token, so the next page request gets an error status instead of
        // a body.
        ApiClient.token = "expired";
        NestedScrollView scroll = byYear.findViewById(R.id.nestedScroll);
        scroll.scrollTo(0, 1000000);
        nextStarted(byYear, ConnectionFail.class);
        assertFalse(PreviousQuestions_5.isLoading(byYear));
        // With the token back, scrolling up and down again sends the same page request a second
        // time, and it now succeeds with 25 rows.
        ApiClient.token = key;
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1000000);
        waitUntil(() -> count(byYear, R.id.pq_ResultQstn) == 25);
        // With the token refused again, even a fresh Pq_Sub_5 fails on its very first page and
        // opens ConnectionFail.
        ApiClient.token = "expired";
        nextStarted(open(Pq_Sub_5.class, new Intent(app, Pq_Sub_5.class)
                .putExtra("pqexam_id", "1").putExtra("pqyear_id", "1").putExtra("pqdist_id", "1")), ConnectionFail.class);
    }

    @Test
    public void practiceAndLearningModesGoOnToTheNextPageWithoutSkippingOrRecountingAQuestion() {
        PreviousQuestions_5 paper = openPaperByYear();
        paper.findViewById(R.id.practice).performClick();
        // Both modes are opened from the same paper, so each loads the same first page of 20
        // questions.
        PracticeMode practice = open(PracticeMode.class, nextStarted(paper, PracticeMode.class));
        paper.findViewById(R.id.learning).performClick();
        LearningMode learning = open(LearningMode.class, nextStarted(paper, LearningMode.class));
        waitUntil(() -> practice.questionsList.size() == 20 && learning.questions.size() == 20);
        String next = app.getString(R.string.mode_next);
        // 19 taps of Next move each mode from question 1 to question 20, the last one the first
        // page holds.
        for (int i = 0; i < 19; i++) {
            click(practice, next);
            click(learning, next);
        }
        // The next page fails to come: Next asks for it again.
        int port = Uri.parse(app.getString(R.string.base_url)).getPort();
        backend.stop();
        // The 20th Next needs page 2, which cannot come with the backend down; each mode shows one
        // toast, two in all.
        click(practice, next);
        click(learning, next);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        backend = StandInBackend.start(port);
        // The second pair of taps inside this block must do nothing while page 2 is still on its
        // way; a second request or an extra step would show up below as a skipped question or a
        // wrong count.
        synchronized (backend) {
            click(practice, next);
            click(learning, next);
            // While the page comes, the options wait and Next does nothing.
            assertFalse(practice.option1Text.isEnabled());
            click(practice, next);
            click(learning, next);
        }
        // 20 questions plus a page of 5 gives 25 in each mode.
        waitUntil(() -> practice.questionsList.size() == 25 && learning.questions.size() == 25);
        // The main looper is drained so both screens show the question from the page that just
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        // Question 21 (12 + 25) is on screen, so none of the repeated Next taps skipped a
        // question.
        assertEquals("What is 12 + 25?", text(practice, R.id.question));
        assertEquals("What is 12 + 25?", text(learning, R.id.question));
        // The 20 questions passed with Next count as 20 skipped; the retry taps added nothing to
        // the count.
        assertEquals("20", text(practice, R.id.skippedTV));
        assertTrue(practice.option1Text.isEnabled());
        // Both page counters stand at 1 after the one page that came, so the retries did not
        // advance them.
        assertEquals(1, practice.pageNo);
        assertEquals(1, learning.pageNumber);
    }

    @Test
    public void paperBySubjectKeepsTheSubjectToItsQuestions() {
        storeUser(1, 1, "t");
        PQLevels levels = open(PQLevels.class, new Intent(app, PQLevels.class).putExtra("type", 6));
        // The subject button leads to the subject chain of Pq_Sub screens, which carries a subject
        // id all the way to the paper.
        levels.findViewById(R.id.subjectTenth).performClick();
        Pq_Sub subjects = open(Pq_Sub.class, nextStarted(levels, Pq_Sub.class));
        // Picks the second of three subjects, whose id is "2".
        Pq_Sub_2 exams = tapRow(subjects, R.id.subjectsRV, 1, 3, Pq_Sub_2.class);
        assertEquals("2", exams.subId);
        Pq_Sub_3 years = tapRow(exams, R.id.recyclerView, 0, 1, Pq_Sub_3.class);
        Pq_Sub_4 districts = tapRow(years, R.id.recyclerView, 0, 2, Pq_Sub_4.class);
        Pq_Sub_5 paper = tapRow(districts, R.id.recyclerView, 0, 2, Pq_Sub_5.class);
        // The subject id picked at the start has reached the paper screen through every screen in
        // between.
        assertEquals("2", paper.subId);
        // This subject's paper has only 17 questions, fewer than one full page of 20.
        waitUntil(() -> count(paper, R.id.pq_ResultQstn) == 17);
        assertEquals("1. What is 15% of 200?", text(row(paper, R.id.pq_ResultQstn, 0), R.id.question));
        paper.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(paper, LearningMode.class);
        // A paper by subject starts learning with type 4 and passes the subject id rather than the
        // district id.
        assertEquals(4, learning.getIntExtra("type", 0));
        assertEquals("2", learning.getStringExtra("subject"));
    }

    /** Home's tile 1 opens SCERT with type 1; a class opens its subjects. */
    @Test
    public void scertLessonsOfAClassAndSubjectWithBookmarks() {
        storeUser(1, 1, "t");
        SCERT classes = open(SCERT.class, new Intent(app, SCERT.class).putExtra("type", 1));
        // The ninth class button opens that class's subjects.
        classes.findViewById(R.id.nineth).performClick();
        SCERT_2 subjects = open(SCERT_2.class, nextStarted(classes, SCERT_2.class));
        // One subject row; tapping it opens its child list, which has two rows.
        SCERT_3 children = tapRow(subjects, R.id.scert_2RV, 0, 1, SCERT_3.class);
        assertEquals("All in Social Science", ((TextView) children.findViewById(R.id.subParent)).getText().toString());
        SCERT_4 lessons = tapRow(children, R.id.scert_3RV, 0, 2, SCERT_4.class);
        waitUntil(() -> count(lessons, R.id.scert_4RV) == 2);
        assertEquals("Mahatma Gandhi", text(row(lessons, R.id.scert_4RV, 0), R.id.text2));

        // Tapping the star sets bookmark_status to 1 in the adapter at once, before the server has
        // replied.
        row(lessons, R.id.scert_4RV, 0).findViewById(R.id.bookmark).performClick();
        assertEquals(1, lessons.adapter.items.get(0).getBookmark_status());
        // The toast is shown only once the server has answered the bookmark request.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        lessons.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(lessons, LearningMode.class);
        // SCERT learning uses type 2 and takes the subject id and the class as ints: 41 and 9.
        assertEquals(2, learning.getIntExtra("type", 0));
        assertEquals(41, learning.getIntExtra("sub_id", 0));
        assertEquals(9, learning.getIntExtra("cls", 0));

        // A fresh SCERT_4 for the same subject and class reloads from the server, so status 1 here
        // shows the bookmark was stored there and not only in the adapter.
        SCERT_4 again = open(SCERT_4.class, new Intent(app, SCERT_4.class).putExtra("sub_id", 41).putExtra("cls", 9));
        waitUntil(() -> count(again, R.id.scert_4RV) == 2);
        assertEquals(1, again.adapter.items.get(0).getBookmark_status());
    }

    /** Home's tile 5 opens QuestionAnswer_2 with type 3 and level 5. */
    private QuestionAnswer_4 openArithmetic() {
        storeUser(1, 1, "t");
        // Opened directly with the extras tile 5 sends rather than through Home.
        QuestionAnswer_2 subjects = open(QuestionAnswer_2.class,
                new Intent(app, QuestionAnswer_2.class).putExtra("type", 3).putExtra("level", 5));
        // Second of three subjects, then its single child, whose answers list holds 17 rows.
        QuestionAnswer_3 children = tapRow(subjects, R.id.question_ans_2RV, 1, 3, QuestionAnswer_3.class);
        QuestionAnswer_4 answers = tapRow(children, R.id.question_ans_3RV, 0, 1, QuestionAnswer_4.class);
        waitUntil(() -> count(answers, R.id.qstnanswerRV) == 17);
        return answers;
    }

    @Test
    public void questionsWithAnswersOpenRelatedAnswersAndTheModes() {
        QuestionAnswer_4 answers = openArithmetic();
        View first = row(answers, R.id.qstnanswerRV, 0);
        // text2 holds the answer, "30" for the first question.
        assertEquals("30", text(first, R.id.text2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.hintLyt).getVisibility());
        // A question that has a hint shows hintLyt, and tapping it opens a HintDialog.
        first.findViewById(R.id.hintLyt).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        // Tapping the answer text opens RelatedAnswers for that question, which lists one related
        // question.
        first.findViewById(R.id.text2).performClick();
        RelatedAnswers related = open(RelatedAnswers.class, nextStarted(answers, RelatedAnswers.class));
        waitUntil(() -> count(related, R.id.relatedRV) == 1);
        assertEquals("What is 15% of 200?", text(row(related, R.id.relatedRV, 0), R.id.text1));

        answers.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(answers, LearningMode.class);
        // Learning from a questions-with-answers subject uses type 5 and the subject id 21 as an
        // int.
        assertEquals(5, learning.getIntExtra("type", 0));
        assertEquals(21, learning.getIntExtra("sub_id", 0));
        answers.findViewById(R.id.practice).performClick();
        assertEquals(5, nextStarted(answers, PracticeMode.class).getIntExtra("type", 0));

        // The more button is tapped and the looper drained; the test only needs this to finish
        // without an exception.
        row(answers, R.id.qstnanswerRV, 0).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookmarkStarTogglesOnTheServer() {
        QuestionAnswer_4 answers = openArithmetic();
        // Row 2 is starred once; row 3 is starred and then unstarred, so three requests and three
        // toasts.
        row(answers, R.id.qstnanswerRV, 2).findViewById(R.id.bookmark).performClick();
        row(answers, R.id.qstnanswerRV, 3).findViewById(R.id.bookmark).performClick();
        row(answers, R.id.qstnanswerRV, 3).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);

        // A fresh screen reloads from the server: row 2 keeps 1, and row 3's star and unstar end
        // at 0.
        QuestionAnswer_4 again = open(QuestionAnswer_4.class, new Intent(app, QuestionAnswer_4.class)
                .putExtra("sub_id", 21).putExtra("level", 5).putExtra("type", 3));
        waitUntil(() -> count(again, R.id.qstnanswerRV) == 17);
        assertEquals(1, again.answerAdapter.results.get(2).getBookmark_status());
        assertEquals(0, again.answerAdapter.results.get(3).getBookmark_status());

        // A star that the server refuses (an error status, so no body) opens ConnectionFail.
        ApiClient.token = "expired";
        // The refused token makes the star request fail with an error status.
        row(again, R.id.qstnanswerRV, 0).findViewById(R.id.bookmark).performClick();
        nextStarted(again, ConnectionFail.class);
    }

    @Test
    public void preliminaryOpensTheTestOnceAndTheLearningRoute() {
        storeUser(1, 1, "t");
        // With preliAttendStatus at 0 the screening test opens; at 1 a limit dialog shows instead,
        // as checked below.
        Home.preliAttendStatus = 0;
        PreliminarySubjects menu = open(PreliminarySubjects.class,
                new Intent(app, PreliminarySubjects.class).putExtra("type", 10));
        tap(menu, "Screening test");
        Intent test = nextStarted(menu, Practice_2.class);
        assertEquals(10, test.getIntExtra("type", 0));
        // The screening test is a Practice_2 with the menu's type 10 and the isPreliminary flag.
        assertTrue(test.getBooleanExtra("isPreliminary", false));

        tap(menu, "Learning mode");
        QuestionAnswer_2 subjects = open(QuestionAnswer_2.class, nextStarted(menu, QuestionAnswer_2.class));
        // One subject, then the first of its two children, whose answers list holds 2 rows.
        QuestionAnswer_3 children = tapRow(subjects, R.id.question_ans_2RV, 0, 1, QuestionAnswer_3.class);
        QuestionAnswer_4 answers = tapRow(children, R.id.question_ans_3RV, 0, 2, QuestionAnswer_4.class);
        waitUntil(() -> count(answers, R.id.qstnanswerRV) == 2);
        answers.findViewById(R.id.practice).performClick();
        Intent practice = nextStarted(answers, PracticeMode.class);
        // Practice from the preliminary route uses type 6 and carries the menu's type 10 as
        // preli_type.
        assertEquals(6, practice.getIntExtra("type", 0));
        assertEquals(10, practice.getIntExtra("preli_type", 0));
        PracticeMode mode = open(PracticeMode.class, practice);
        waitUntil(() -> mode.questionsList.size() == 2);

        Home.preliAttendStatus = 1;
        tap(menu, "Screening test");
        // The limit dialog's OK button must close it.
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        limit.findViewById(R.id.preliLimitOkBtn).performClick();
        assertFalse(limit.isShowing());
        // The field is static and outlives this test, so it is set back to 0 for the tests that
        // run after it.
        Home.preliAttendStatus = 0;
    }
}
