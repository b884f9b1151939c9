/*
 * Requests the video list for a subject, course, level and user through the Retrofit service,
 * sending ApiClient.token. The call returns at once, and VideosResponseCallback later reports the
 * result to the given VideosListener.
 */
package app.home.videos;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.VideosResponse;
import com.alsavia.pscguidance.Model.VideosResult;

import java.util.List;

import retrofit2.Call;

public class VideosRepository {
    public interface VideosListener {
        void onVideosLoaded(List<VideosResult> videosResults, VideosResponse videosResponse);

        void showError(String errorMessage);
    }

    public void loadVideos(VideosListener listener, int subId, int courseId, int levelId, int userId) {
        // A new service proxy is created from ApiClient's client on every load.
        PscGuidanceApi service = ApiClient.getClient().create(PscGuidanceApi.class);
        Call<VideosResponse> call = service.fetchVideos(ApiClient.token, subId, courseId, levelId, userId);
        call.enqueue(new VideosResponseCallback(this, listener));
    }


}
