/*
 * Sends the four class-list requests used by the fragments. Each method builds a PscGuidanceApi
 * from ApiClient.getClient(), picks one of two endpoints by type, and passes ApiClient.token with
 * the ids and page. The call is enqueued, so it returns at once, and the result arrives later
 * through a callback object that forwards to the given ClassListener.
 */
package app.classlist;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import com.alsavia.pscguidance.Model.ClassResponse;

import retrofit2.Call;

public class ClassRepository {
    /**
     * Each enqueued call ends in exactly one of these, since its callback calls one of them from
     * onResponse or onFailure.
     */
    public interface ClassListener {
        void onClassesLoaded(ClassResponse response);
        void onError(String message);
    }
    public void loadAudioClasses(ClassListener listener, int userId, int instituteId, int type, int page) {
        PscGuidanceApi apiService = ApiClient.getClient().create(PscGuidanceApi.class);
        // Only type 13 picks fetchInstituteSpecialAudio; every other value, 0 included, picks
        // fetchInstituteTodayAudioClass.
        Call<ClassResponse> call = (type == 13) ? apiService.fetchInstituteSpecialAudio(ApiClient.token, userId, instituteId, page) : apiService.fetchInstituteTodayAudioClass(ApiClient.token, userId, instituteId, page);
        call.enqueue(new AudioClassCallback(this, listener));
    }

    public void loadAudioClassesBySubId(ClassListener listener,int userId, int instituteId, int subId, int type, int page) {
        PscGuidanceApi apiService = ApiClient.getClient().create(PscGuidanceApi.class);
        // Only type 15 picks the public endpoint; all other values fall to the private one.
        Call<ClassResponse> call = type == 15 ? apiService.fetchInstitutePublicAudio(ApiClient.token, userId, instituteId, subId, page): apiService.fetchInstitutePrivateAudio(ApiClient.token, userId, instituteId, subId, page);
        call.enqueue(new AudioSubClassCallback(this, listener));
    }

    public void loadVideoClasses(ClassListener listener, int userId, int instituteId, int type, int page) {
        PscGuidanceApi apiService = ApiClient.getClient().create(PscGuidanceApi.class);
        // Same split on type 13 as the audio list, between the special and today video endpoints.
        Call<ClassResponse> call = (type == 13) ? apiService.fetchInstituteSpecialVideos(ApiClient.token, userId, instituteId, page) : apiService.fetchVideoTodayClass(ApiClient.token, userId, instituteId, page);
        call.enqueue(new VideoClassCallback(this, listener));
    }

    public void loadVideoClassesBySubId(ClassListener listener, int userId, int instituteId, int subId, int type, int page) {
        PscGuidanceApi apiService = ApiClient.getClient().create(PscGuidanceApi.class);
        // Same split on type 15 as the audio list, between the public and private video endpoints.
        Call<ClassResponse> call = type == 15 ? apiService.fetchInstitutePublicVideos(ApiClient.token, userId, instituteId, subId, page): apiService.fetchInstitutePrivateVideos(ApiClient.token, userId, instituteId, subId, page);
        call.enqueue(new VideoSubClassCallback(this, listener));
    }
}
