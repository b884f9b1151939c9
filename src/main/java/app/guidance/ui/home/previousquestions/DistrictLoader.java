/*
 * Wraps one Retrofit request for previous-paper districts. loadDistricts builds the API from
 * ApiClient and sends the shared token with the ids. It then reports back through DistrictListener
 * exactly once per call, with either the result list or an error message.
 */
package app.guidance.ui.home.previousquestions;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Pq_Districts_Response;
import com.alsavia.pscguidance.Model.Pq_Districts_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the districts of one exam and year, for one subject or, with a null subId, for all.
 */
public class DistrictLoader {

    /**
     * Receives the outcome; onDistrictsLoaded also gets the whole response so the caller can read
     * fields beyond the list.
     */
    public interface DistrictListener {
        void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response);

        void onError(String message);
    }

    public void loadDistricts(final DistrictListener listener, String examId, String yearId, String subId) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchPqDistricts(ApiClient.token, examId, yearId, subId)
                .enqueue(new Callback<Pq_Districts_Response>() {
                    @Override
                    public void onResponse(Call<Pq_Districts_Response> call, Response<Pq_Districts_Response> response) {
                        Pq_Districts_Response body = response.body();
                        // A null body, as Retrofit gives for a non-2xx reply, and a body whose
                        // status is false both end in onError.
                        if (body != null && body.status) {
                            listener.onDistrictsLoaded(body.pq_districts_results, body);
                        } else {
                            listener.onError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pq_Districts_Response> call, Throwable t) {
                        // Network and conversion failures give the same message as a rejected
                        // reply, so the listener cannot tell them apart.
                        listener.onError("Something wrong");
                    }
                });
    }
}
