/*
 * Acts as the Retrofit callback itself for two gallery requests whose reply types extend
 * MyInsti_Gallery_Response. Each static loader builds the API service, sends ApiClient.token with
 * one id and enqueues a new loader bound to the listener. Either reply is then read through
 * galleryResults from the shared base type. The type parameter T lets one callback class match
 * both calls' reply types.
 */
package app.ui.main.home.sidemenu.institute.gallery;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.MyInsti_GalleryResult;
import com.alsavia.pscguidance.Model.MyInsti_Gallery_Response;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an institute's albums or one album's images. A reply with a body reaches onGalleryLoaded,
 * which checks the list itself; a missing body or a failed request reaches onFailure.
 */
public class GalleryLoader<T extends MyInsti_Gallery_Response> implements Callback<T> {

    public interface Listener {
        void onGalleryLoaded(List<MyInsti_GalleryResult> results);

        void onFailure(String errorMessage);
    }

    /**
     * The only state; each static load creates a fresh loader holding it.
     */
    public final Listener listener;

    public GalleryLoader(Listener listener) {
        this.listener = listener;
    }

    public static void loadAlbums(Listener listener, int instituteId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchInstituteAlbums(ApiClient.token, instituteId).enqueue(new GalleryLoader<>(listener));
    }

    public static void loadImages(Listener listener, int albumId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchInstituteGallery(ApiClient.token, albumId).enqueue(new GalleryLoader<>(listener));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A reply without a body is reported like a failed request.
        if (body == null) {
            listener.onFailure("Something wrong");
            return;
        }
        // galleryResults is passed on unchecked and may be null or empty.
        listener.onGalleryLoaded(body.galleryResults);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The Throwable is dropped in favour of a fixed message.
        listener.onFailure("Something wrong");
    }
}
