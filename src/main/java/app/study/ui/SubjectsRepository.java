package app.study.ui;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.List;

/**
 * Starts subject requests. Results reach the listener only through the callbacks, never as return
 * values.
 */
public class SubjectsRepository {

    public interface SubjectsListener {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void onError(String error);
    }

    public void loadPreliminarySubjects(SubjectsListener listener, int level, int type) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);

        // ApiClient.token is read each time a request is made.
        retrofit2.Call<SubjectsResponse> call = api.fetchPrelimSubSubjects(ApiClient.token, level, type);
        call.enqueue(new SubjectsLoadCallback(this, listener));
    }

    /**
     * sub_id and page are sent unchanged. No range checks are done here.
     */
    public void loadSubjects(SubjectsListener listener, int level, int type, int sub_id, int page) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);

        retrofit2.Call<SubjectsResponse> call = api.fetchSubSubjects(ApiClient.token, level, type, sub_id, page);
        call.enqueue(new SubjectsRefreshCallback(this, listener));
    }

    public void fetchSubjects(SubjectsListener listener, int level, int type, int sub_id, int page) {
        loadSubjects(listener, level, type, sub_id, page);
    }
}
