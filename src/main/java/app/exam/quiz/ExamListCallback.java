package app.exam.quiz;

import com.alsavia.pscguidance.Model.TExamListResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Passes the list on only for a body with isStatus() true. A false status and any call failure
 * both report "Something wrong".
 */
public class ExamListCallback implements d_2<TExamListResponse> {
    public final ExamListApi.ExamListListener listener;

    public ExamListCallback(ExamListApi api, ExamListApi.ExamListListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<TExamListResponse> call, E<TExamListResponse> response) {
        TExamListResponse resp = response.b;

        if (resp != null) {
            if (resp.isStatus()) {
                listener.onExamListLoaded(resp.gettExamListResults());
            } else {
                listener.onError("Something wrong");
            }
        }
    }

    @Override
    public void a(b_2<TExamListResponse> call, Throwable t) {
        t.getMessage();
        listener.onError("Something wrong");
    }
}
