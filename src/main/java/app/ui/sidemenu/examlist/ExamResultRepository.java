/*
 * Starts an asynchronous request for the exam list using the shared API token plus id and
 * category_id. Results come back only through the given listener, by way of ExamResultCallback.
 */
package app.ui.sidemenu.examlist;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.AllKeralaExamResponse;
import com.alsavia.pscguidance.Model.AllKeralaExamResult;

import java.util.List;

public class ExamResultRepository {
    public interface ExamResultListener {
        void onSuccess(List<AllKeralaExamResult> examResults, AllKeralaExamResponse response);
        void onError(String error);
    }

    public void fetchResults(ExamResultListener listener, int id, int category_id) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        retrofit2.Call<AllKeralaExamResponse> call = api.fetchPscTodayExamList(ApiClient.token, id, category_id);
        // enqueue returns at once, and on Android Retrofit delivers the callback on the main
        // thread.
        call.enqueue(new ExamResultCallback(this, listener));
    }
}
