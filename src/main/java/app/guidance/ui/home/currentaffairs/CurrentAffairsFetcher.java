/*
 * Requests current affairs for a date range through the shared API client and session token. The
 * CurrentAffairsCallback overload makes the call and checks the reply. The QuestionsCallback
 * overload wraps its callback, calls the first overload and flattens every event's questions into
 * one list before handing them on. Both report failures through showError.
 */
package app.guidance.ui.home.currentaffairs;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Current_Afairs_Questions;
import com.alsavia.pscguidance.Model.Current_Affairs_Response;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the current affairs between two dates (dd-MM-yyyy; null leaves that side open). A
 * QuestionsCallback also gets the questions of all the events in one list.
 */
public class CurrentAffairsFetcher {

    public interface CurrentAffairsCallback {
        void onCurrentAffairsResponse(List<Current_Affairs_Result> results, Current_Affairs_Response response);

        void showError(String error);
    }

    public interface QuestionsCallback {
        void onQuestionsResponse(List<Current_Affairs_Result> results, List<Current_Afairs_Questions> questions,
                                 Current_Affairs_Response response);

        void showError(String message);
    }

    public void fetch(CurrentAffairsCallback callback, String fromDate, String toDate) {
        // Each fetch builds a fresh call, because a Retrofit call can be enqueued only once.
        call(fromDate, toDate).enqueue(new Callback<Current_Affairs_Response>() {
            @Override
            public void onResponse(Call<Current_Affairs_Response> call, Response<Current_Affairs_Response> response) {
                Current_Affairs_Response body = response.body();
                // Success needs a body whose status is true; the callback then gets the results
                // and the whole response.
                if (body != null && body.isStatus())
                    callback.onCurrentAffairsResponse(body.getCurrent_affairs_results(), body);
                else callback.showError("Something wrong");
            }

            @Override
            public void onFailure(Call<Current_Affairs_Response> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }

    public void fetch(QuestionsCallback callback, String fromDate, String toDate) {
        fetch(new CurrentAffairsCallback() {
            @Override
            public void onCurrentAffairsResponse(List<Current_Affairs_Result> results, Current_Affairs_Response response) {
                // Questions are gathered in result order. Two events holding 3 and 2 questions
                // give a list of 5, with the first event's 3 first. Events with no question list
                // add nothing.
                List<Current_Afairs_Questions> questions = new ArrayList<>();
                // A null result list is passed on as it is, together with an empty question list.
                if (results != null)
                    for (Current_Affairs_Result result : results)
                        if (result.getCurrent_afairs_questions() != null) questions.addAll(result.getCurrent_afairs_questions());
                callback.onQuestionsResponse(results, questions, response);
            }

            @Override
            public void showError(String error) {
                // Errors pass straight through with the same message.
                callback.showError(error);
            }
        }, fromDate, toDate);
    }

    /**
     * Builds the API service on every call and sends both dates to the server unchanged.
     */
    public Call<Current_Affairs_Response> call(String fromDate, String toDate) {
        return ApiClient.getClient().create(PscGuidanceApi.class).fetchCurrentAffairsByDate(ApiClient.token, fromDate, toDate);
    }
}
