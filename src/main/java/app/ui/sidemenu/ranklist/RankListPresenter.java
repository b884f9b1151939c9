/*
 * Two requests that differ only in endpoint and parameters share one reply handler, RankCallback.
 * Both rank screens therefore get the same success and error rules.
 */
package app.ui.sidemenu.ranklist;

import com.alsavia.pscguidance.Model.RankListResponse;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the rank list of an institute exam, or of a PSC exam in one scope (pscType 1 all Kerala,
 * 2 district, 3 institute).
 */
public class RankListPresenter {
    public interface Callback {
        void onRankError(String msg);
        void onRankLoaded(RankListResponse rankListResponse);
    }

    /**
     * Institute exam: only userId and examId are sent with the token.
     */
    public void getRankList(Callback callback, int userId, int examId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchRankList(ApiClient.token, userId, examId)
                .enqueue(new RankCallback(callback));
    }

    /**
     * All five values are sent in this order, whatever pscType is.
     */
    public void getPscRankList(Callback callback, int userId, int examId, int instituteId, int pscType) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPscRankList(ApiClient.token, userId, examId, instituteId, pscType)
                .enqueue(new RankCallback(callback));
    }

    /** A body whose status is true reaches onRankLoaded; anything else onRankError. */
    public static class RankCallback implements retrofit2.Callback<RankListResponse> {
        /**
         * The screen's callback; each request builds its own RankCallback around it.
         */
        public final Callback callback;

        public RankCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RankListResponse> call, Response<RankListResponse> response) {
            RankListResponse body = response.body();
            // Example: a body with status false reports Something wrong, the same as a missing
            // body, so onRankLoaded always gets a body whose status is true.
            if (body != null && body.status) {
                callback.onRankLoaded(body);
            } else {
                callback.onRankError("Something wrong");
            }
        }

        @Override
        public void onFailure(Call<RankListResponse> call, Throwable t) {
            // Only a failed request reports Connection Fail.
            callback.onRankError("Connection Fail");
        }
    }
}
