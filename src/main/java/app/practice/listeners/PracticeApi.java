/*
 * Sends practice or exam results to the server through Retrofit and reports the outcome
 * asynchronously through a PracticeResultListener. Each submit method builds a fresh API proxy
 * from ApiClient, attaches ApiClient.token, picks one endpoint, and enqueues the call with a
 * callback object that is given both this instance and the listener. Nothing waits on the result:
 * control returns as soon as the call is enqueued.
 */
package app.practice.listeners;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResult;
import com.alsavia.pscguidance.Model.PracticeSummery_Parent;

import java.util.List;

import retrofit2.Call;

public class PracticeApi {

    /**
     * Receiver for the outcome of a submission: showSummary with the parsed summary parts and the
     * full response, or showError with a message.
     */
    public interface PracticeResultListener {
        void showSummary(List<PracticeResult_Parentwise> parentwise, List<PracticeSummery_Parent> summaryParent, PracticeSummeryResult result, PracticeSummeryResponse practiceSummeryResponse);
        void showError(String message);
    }

    /**
     * The timer flag chooses the endpoint: with it, mins and secs are sent too; without it, they
     * are ignored. Here paperlength is an int and goes before result in both calls.
     */
    public void submitPracticeWithTimer(final PracticeResultListener listener, int id, int time, int attend, int missed, int correct, int wrong, String result, int parentId, int paperlength, boolean timer, int mins, int secs) {
        Call<PracticeSummeryResponse> fetchPractice;
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        if (timer) {
            fetchPractice = api.submitPscExamSummary(
                    ApiClient.token,
                    id,
                    time,
                    attend,
                    missed,
                    correct,
                    wrong,
                    paperlength,
                    result,
                    parentId,
                    mins,
                    secs
            );

        } else {
            fetchPractice = api.submitTodayExamSummary(
                    ApiClient.token,
                    id,
                    time,
                    attend,
                    missed,
                    correct,
                    wrong,
                    paperlength,
                    result,
                    parentId
            );
        }

        // enqueue runs the request in the background, so any work that depends on the result
        // belongs in the listener.
        fetchPractice.enqueue(new PracticeTimerResultCallback(this, listener));
    }

    public void submitPracticeResult(final PracticeResultListener listener, int id, int time, int attend, int missed, int correct, int wrong, String result, int parentId, String paperlength) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // Unlike the other endpoints, this one takes paperlength as a String in the last position,
        // after result and parentId.
        Call<PracticeSummeryResponse> fetchPractice = api.submitPracticeExamSummary(ApiClient.token, id, time, attend, missed, correct, wrong, result, parentId, paperlength);
        fetchPractice.enqueue(new PracticeExamSummaryCallback(this, listener));
    }

    public void submitPracticeResultWithNote(final PracticeResultListener listener, int id, int time, int attend, int missed, int correct, int wrong, String result, int parentId, String paperlength, String note) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // Same counts as the plain submission, plus a note, sent to the endpoint that takes an
        // original id.
        Call<PracticeSummeryResponse> fetchPractice = api.submitTodayExamSummaryWithOriginalId(ApiClient.token, id, time, attend, missed, correct, wrong, paperlength, result, parentId, note);
        fetchPractice.enqueue(new PracticeNoteResultCallback(this, listener));
    }

    /**
     * Maps the stored exam onto the same endpoint as the untimed submission. The exam's examId
     * fills the paper-length slot and its type fills the parent-id slot.
     */
    public void submitExam(final PracticeResultListener listener, Exam exam) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        Call<PracticeSummeryResponse> fetchPractice = api.submitTodayExamSummary(
                ApiClient.token,
                exam.getId(),
                exam.getTime(),
                exam.getAttend_qs(),
                exam.getMiss_qs(),
                exam.getCorrect_ans(),
                exam.getWrong_ans(),
                exam.getExamId() != null ? Integer.parseInt(exam.getExamId()) : 0,
                exam.getResult(),
                exam.getType());
        fetchPractice.enqueue(new PracticeSubmitCallback(this, listener));
    }

    public void submitPracticeResultSwapped(final PracticeApi.PracticeResultListener listener, int id, int time, int attend, int missed, int correct, int wrong, String result, int parentId, String paperlength, String note) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        // Sends the same values as the note variant, but to the PQ practice summary endpoint with
        // its own callback.
        Call<PracticeSummeryResponse> fetchPractice = api.submitPqPracticeSummary(ApiClient.token, id, time, attend, missed, correct, wrong, paperlength, result, parentId, note);
        fetchPractice.enqueue(new PracticeSwappedResultCallback(this, listener));
    }
}
