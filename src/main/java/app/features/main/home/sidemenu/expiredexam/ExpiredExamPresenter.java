/*
 * Requests one page of expired exams for a user and institute through the shared API client and
 * its session token, and reports back through ExpiredExamListener. The call runs asynchronously
 * through Retrofit's enqueue, so exactly one listener method is called later, once the call ends.
 */
package app.features.main.home.sidemenu.expiredexam;

import com.alsavia.pscguidance.Model.ExpiredExamListResponse;
import com.alsavia.pscguidance.Model.TExamListResult;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page (20 rows) of the institute's exams whose time is over.
 */
public class ExpiredExamPresenter {
    public interface ExpiredExamListener {
        void onExamListLoaded(List<TExamListResult> results);
        void onConnectionError(String errorString);
    }

    public void getExpiredExams(ExpiredExamListener listener, int userId, int instituteId, int page) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchExpiredExamList(ApiClient.token, userId, instituteId, page)
                .enqueue(new Callback<ExpiredExamListResponse>() {
                    @Override
                    public void onResponse(Call<ExpiredExamListResponse> call, Response<ExpiredExamListResponse> response) {
                        // Retrofit leaves the body null for a non-success HTTP code, so that case
                        // lands on the error branch. A non-null body is accepted without checking
                        // any status flag.
                        ExpiredExamListResponse body = response.body();
                        if (body != null) {
                            listener.onExamListLoaded(body.gettExamListResults());
                        } else {
                            listener.onConnectionError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpiredExamListResponse> call, Throwable t) {
                        // A network or parsing failure gives the listener a fixed message, not the
                        // throwable.
                        listener.onConnectionError("Connection Fail");
                    }
                });
    }
}
