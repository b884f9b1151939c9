package app.ui.sidemenu.examlist;

import com.alsavia.pscguidance.Model.AllKeralaExamResponse;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;

import java.util.List;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Reduces a response to exactly one listener call. onSuccess fires only when a body exists and its
 * status flag is true.
 */
public class ExamResultCallback implements d_2<AllKeralaExamResponse> {
    public final ExamResultRepository.ExamResultListener listener;

    public ExamResultCallback(ExamResultRepository repository,
                       ExamResultRepository.ExamResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<AllKeralaExamResponse> call, E<AllKeralaExamResponse> response) {
        AllKeralaExamResponse body = response.b;
        if (body != null && body.isStatus()) {
            List<AllKeralaExamResult> results = body.getAllKeralaExamResults();
            listener.onSuccess(results, body);
        } else
            listener.onError("Something wrong");
    }

    /**
     * The Throwable is not passed on. Callers get the same generic message as for a bad body.
     */
    @Override
    public void a(b_2<AllKeralaExamResponse> call, Throwable t) {
        listener.onError("Something wrong");
    }
}
