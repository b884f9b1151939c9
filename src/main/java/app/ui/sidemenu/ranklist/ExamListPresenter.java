/*
 * Sends one exam-list request with ApiClient.token, userId and instituteId, and maps Retrofit's
 * outcomes onto Callback's two methods.
 */
package app.ui.sidemenu.ranklist;

import com.alsavia.pscguidance.Model.ExamListResponse;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the institute's exams that have rank lists.
 */
public class ExamListPresenter {
    public interface Callback {
        void onExamListError(String msg);
        void onExamListLoaded(ExamListResponse examListResponse);
    }

    public void getExamList(Callback callback, int userId, int instituteId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchExamsList(ApiClient.token, userId, instituteId)
                .enqueue(new retrofit2.Callback<ExamListResponse>() {
                    @Override
                    public void onResponse(Call<ExamListResponse> call, Response<ExamListResponse> response) {
                        // A reply without a body gives Something wrong, while a failed request
                        // gives Connection Fail, so the message tells the two cases apart.
                        if (response.body() != null) {
                            // body() is read a second time; Retrofit returns the same parsed
                            // object, so both reads agree.
                            callback.onExamListLoaded(response.body());
                        } else {
                            callback.onExamListError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamListResponse> call, Throwable t) {
                        callback.onExamListError("Connection Fail");
                    }
                });
    }
}
