/*
 * Fetches sub-subjects for a subject, type, class and institute through the Retrofit service,
 * sending ApiClient.token. The call returns at once; results reach the listener later through
 * SubjectsResponseCallback.
 */
package app.home.videos;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.List;

import retrofit2.Call;

public class SubjectsRepository {
    public interface SubjectsListener {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subResponse);

        void showError(String errorMessage);
    }

    public void loadSubjects(SubjectsListener listener, int subjectId, int type, int classId, int instituteId) {
        PscGuidanceApi service = ApiClient.getClient().create(PscGuidanceApi.class);
        Call<SubjectsResponse> call = service.fetchSubSubjects(ApiClient.token, subjectId, type, classId, instituteId);
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callback on the main thread, so the listener may update views.
        call.enqueue(new SubjectsResponseCallback(this, listener));
    }


}
