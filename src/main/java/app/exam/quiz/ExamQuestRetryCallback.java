package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamQuestResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Same outcomes as ExamQuestCallback. A body with isStatus() true reaches onQuestionsLoaded and
 * anything else reaches onError. A failed call reports "Connection Fail".
 */
public class ExamQuestRetryCallback implements d_2<TExamQuestResponse> {
    public final ExamQuestApi.ExamQuestListener listener;

    public ExamQuestRetryCallback(ExamQuestApi api, ExamQuestApi.ExamQuestListener listener) {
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

    @Override
    public void a(b_2<TExamQuestResponse> call, Throwable t) {
        listener.onError("Connection Fail");
    }
}
