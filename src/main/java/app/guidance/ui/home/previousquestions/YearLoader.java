/*
 * Fetches the years of one exam using the shared token and reports to YearListener once. On a
 * reply with a body whose status is true, it passes the year list and the full response. Otherwise
 * it passes a fixed error message.
 */
package app.guidance.ui.home.previousquestions;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Pq_Year_Response;
import com.alsavia.pscguidance.Model.Pq_Year_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the years of one exam, for one subject or, with a null subId, for all.
 */
public class YearLoader {

    public interface YearListener {
        void onYearsLoaded(List<Pq_Year_Result> years, Pq_Year_Response response);

        /**
         * Named apart from the onError of the other loaders' listeners, so one class implementing
         * several of them can handle year failures separately.
         */
        void onYearsError(String message);
    }

    public void loadYears(final YearListener listener, String examId, String subId) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchPqYears(ApiClient.token, examId, subId)
                .enqueue(new Callback<Pq_Year_Response>() {
                    @Override
                    public void onResponse(Call<Pq_Year_Response> call, Response<Pq_Year_Response> response) {
                        Pq_Year_Response body = response.body();
                        // A null body from a non-2xx reply is treated the same as a status of
                        // false.
                        if (body != null && body.status) {
                            listener.onYearsLoaded(body.pq_year_results, body);
                        } else {
                            listener.onYearsError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pq_Year_Response> call, Throwable t) {
                        // A network or parsing failure gives the same message as a rejected reply.
                        listener.onYearsError("Something wrong");
                    }
                });
    }
}
