package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamQuestResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Passes the question list and full response on only when the body is present and isStatus() is
 * true. A missing body or false status reports "Something wrong".
 */
public class ExamQuestCallback implements d_2<TExamQuestResponse> {
    public final ExamQuestApi.ExamQuestListener listener;

    public ExamQuestCallback(ExamQuestApi api, ExamQuestApi.ExamQuestListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<TExamQuestResponse> call, E<TExamQuestResponse> response) {
        TExamQuestResponse resp = response.b;

        if (resp != null && resp.isStatus()) {
            listener.onQuestionsLoaded(resp.gettExamQuestResults(), resp);
        } else {
            listener.onError("Something wrong");
        }
    }

    /**
     * Any call failure reports "Connection Fail", without the throwable's details.
     */
    @Override
    public void a(b_2<TExamQuestResponse> call, Throwable t) {
        listener.onError("Connection Fail");
    }
}
