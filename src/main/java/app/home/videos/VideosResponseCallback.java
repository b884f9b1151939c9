/*
 * Turns a Retrofit reply for videos into a VideosListener call. Only a non-null body with a true
 * status reaches onVideosLoaded, with its results and the whole response; a null body, a false
 * status or a network failure all report the same fixed text.
 */
package app.home.videos;

import com.alsavia.pscguidance.Model.VideosResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VideosResponseCallback implements Callback<VideosResponse> {
    public final VideosRepository.VideosListener listener;

    public VideosResponseCallback(VideosRepository repository, VideosRepository.VideosListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
        VideosResponse videosResponse = response.body();
        // The null check comes first, so getStatus is never called on a missing body; body() is
        // also null for non-2xx replies.
        if (videosResponse != null && videosResponse.getStatus()) {
            listener.onVideosLoaded(videosResponse.getVideosResults(), videosResponse);
        } else {
            listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<VideosResponse> call, Throwable t) {
        String errorMessage = t.getMessage();
        listener.showError("Something wrong");
    }
}
