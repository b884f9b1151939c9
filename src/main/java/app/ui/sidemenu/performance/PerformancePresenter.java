/*
 * Sends one performance request with ApiClient.token and reports through Callback. Each call
 * builds the service and enqueues its own anonymous callback, so the presenter keeps no state
 * between calls.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Model.Performance_Response;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the user's totals for one period (1 daily, 2 weekly, 3 monthly) and category (ptype).
 */
public class PerformancePresenter {
    public interface Callback {
        void onPerformanceError(String msg);
        void onPerformanceLoaded(Performance_Response performanceResponse);
    }

    /**
     * The values go to fetchPerformance in the order userId, periodType, ptype.
     */
    public void getPerformance(Callback callback, int userId, int periodType, int ptype) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPerformance(ApiClient.token, userId, periodType, ptype)
                .enqueue(new retrofit2.Callback<Performance_Response>() {
                    @Override
                    public void onResponse(Call<Performance_Response> call, Response<Performance_Response> response) {
                        // Every reply reaches onPerformanceLoaded, even one without a body, so the
                        // callback may receive null.
                        callback.onPerformanceLoaded(response.body());
                    }

                    @Override
                    public void onFailure(Call<Performance_Response> call, Throwable t) {
                        // Only a failed request reaches onPerformanceError, with a fixed message.
                        callback.onPerformanceError("Connection Fail");
                    }
                });
    }
}
