package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamHistory_Response;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Hands on the parent-wise results, the history result and the whole response, but only for a
 * present body with isStatus() true.
 */
public class ExamHistoryCallback implements d_2<TExamHistory_Response> {
    public final ExamHistoryApi.ExamHistoryListener listener;

    public ExamHistoryCallback(ExamHistoryApi owner, ExamHistoryApi.ExamHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<TExamHistory_Response> call, E<TExamHistory_Response> response) {
        TExamHistory_Response resp = response.b;

        if (resp != null && resp.isStatus()) {
            listener.onHistoryLoaded(resp.getPracticeResult_parentwises(), resp.gettExamHistory_result(), resp);
        } else {
            listener.onError("Something wrong");
        }
    }

    /**
     * The throwable's message is read and discarded, so the listener cannot tell a failed call
     * from a rejected response.
     */
    @Override
    public void a(b_2<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
