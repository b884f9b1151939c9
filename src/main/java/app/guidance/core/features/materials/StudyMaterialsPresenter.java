/*
 * Fetches the study materials for an institute, date and user through the shared API client and
 * session token. It reports through StudyMaterialsListener once the asynchronous call ends.
 */
package app.guidance.core.features.materials;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.StudyMaterialResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the institute's study materials of one date (yyyy-MM-dd). */
public class StudyMaterialsPresenter {

    public interface StudyMaterialsListener {
        void onMaterialsLoaded(StudyMaterialResponse response);

        void onMaterialsError(String errorMsg);
    }

    public void loadMaterials(StudyMaterialsListener listener, int instituteId, String date, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchStudyMaterials(ApiClient.token, instituteId, date, userId)
                .enqueue(new Callback<StudyMaterialResponse>() {
                    @Override
                    public void onResponse(Call<StudyMaterialResponse> call, Response<StudyMaterialResponse> response) {
                        StudyMaterialResponse body = response.body();
                        // A null body and a reply whose status flag is false both count as errors.
                        // On success the listener gets the whole response rather than just the
                        // list.
                        if (body != null && body.status) listener.onMaterialsLoaded(body);
                        else listener.onMaterialsError("Something wrong");
                    }

                    @Override
                    public void onFailure(Call<StudyMaterialResponse> call, Throwable t) {
                        // A network failure and a false status share the same message, so the
                        // caller cannot tell them apart.
                        listener.onMaterialsError("Something wrong");
                    }
                });
    }
}
