package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamHistory_Response;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Same outcomes as ExamHistoryCallback. A failed call and a false or missing body both report
 * "Something wrong".
 */
public class ExamHistoryRetryCallback implements d_2<TExamHistory_Response> {
    public final ExamHistoryApi.ExamHistoryListener listener;

    public ExamHistoryRetryCallback(ExamHistoryApi owner, ExamHistoryApi.ExamHistoryListener listener) {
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

    @Override
    public void a(b_2<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
