/*
 * Sends an answer's text with the shared token to fetch related questions. It reports through
 * RelatedAnswersView once per call. On a body with status true it passes the list and the
 * response; otherwise it passes a fixed message.
 */
package app.home.modules.content.related;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.Related_Response;
import com.alsavia.pscguidance.Model.Related_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the questions related to an answer.
 */
public class RelatedAnswersPresenter {

    public interface RelatedAnswersView {
        void onRelatedLoaded(List<Related_Result> results, Related_Response response);

        void onRelatedFailed(String message);
    }

    /**
     * Asynchronous: it returns before the reply arrives, and the view gets its callback later, so
     * the view must still be able to take results then.
     */
    public void loadRelated(final RelatedAnswersView view, String answer) {
        ApiClient.getClient().create(PscGuidanceApi.class).fetchRelatedAnswers(ApiClient.token, answer)
                .enqueue(new Callback<Related_Response>() {
                    @Override
                    public void onResponse(Call<Related_Response> call, Response<Related_Response> response) {
                        Related_Response body = response.body();
                        // A null body from an unsuccessful reply counts the same as a status of
                        // false.
                        if (body != null && body.status) {
                            view.onRelatedLoaded(body.related_results, body);
                        } else {
                            view.onRelatedFailed("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Related_Response> call, Throwable t) {
                        // A transport failure uses the same message, so the view cannot tell the
                        // two cases apart.
                        view.onRelatedFailed("Something wrong");
                    }
                });
    }
}
