/*
 * Sends one lesson-page request through the shared Retrofit client with the stored token, then
 * reports back to the LessonView after loadLessons has already returned. On success the view gets
 * the lesson list and also the whole response, so it can read paging details from it. Any other
 * outcome gives the view a fixed message instead.
 */
package app.home.modules.content.scert;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.SCERTResponse;
import com.alsavia.pscguidance.Model.SCERTResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of the SCERT lessons of a subject and class; status 1 takes in its sub-subjects.
 */
public class LessonPresenter {

    /**
     * The caller implements this, and exactly one of the two methods runs for each request.
     */
    public interface LessonView {
        void onLessonsLoaded(List<SCERTResult> lessons, SCERTResponse response);

        void onLessonsFailed(String message);
    }

    /**
     * Every argument goes to the endpoint unchanged and none is checked here, so the caller has to
     * keep its own page counter.
     */
    public void loadLessons(final LessonView view, int subId, int cls, int page, int status, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchScertQuestions(ApiClient.token, subId, cls, page, status, userId)
                .enqueue(new Callback<SCERTResponse>() {
                    @Override
                    public void onResponse(Call<SCERTResponse> call, Response<SCERTResponse> response) {
                        SCERTResponse body = response.body();
                        // A missing body, as on an HTTP error reply, and a body whose status is
                        // false are both treated as failure.
                        if (body != null && body.status) {
                            view.onLessonsLoaded(body.scertResults, body);
                        } else {
                            view.onLessonsFailed("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<SCERTResponse> call, Throwable t) {
                        // Network or parse errors use the same message as a bad reply, so the view
                        // cannot tell them apart.
                        view.onLessonsFailed("Something wrong");
                    }
                });
    }
}
