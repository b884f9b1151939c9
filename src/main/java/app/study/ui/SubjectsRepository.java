/*
 * Starts asynchronous subjects requests through the shared API client and its static token, and
 * passes each result to a SubjectsListener through a callback. Preliminary loads send the subject
 * id and type; regular loads also send class and institute ids. Each call returns at once, and the
 * listener fires later, when the request completes.
 */
package app.study.ui;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.List;

public class SubjectsRepository {

    /**
     * Retrofit calls either onResponse or onFailure for each request, and each callback here calls
     * exactly one of these two methods.
     */
    public interface SubjectsListener {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void onError(String error);
    }

    public void loadPreliminarySubjects(SubjectsListener listener, int subjectId, int type) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);

        // A new API proxy is created on every call; the result goes through SubjectsLoadCallback.
        retrofit2.Call<SubjectsResponse> call = api.fetchPrelimSubSubjects(ApiClient.token, subjectId, type);
        call.enqueue(new SubjectsLoadCallback(this, listener));
    }

    /**
     * classId and instituteId are sent unchanged. No range checks are done here.
     */
    public void loadSubjects(SubjectsListener listener, int subjectId, int type, int classId, int instituteId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);

        retrofit2.Call<SubjectsResponse> call = api.fetchSubSubjects(ApiClient.token, subjectId, type, classId, instituteId);
        call.enqueue(new SubjectsRefreshCallback(this, listener));
    }

    /**
     * Calls loadSubjects with the same arguments, so both entry points behave the same.
     */
    public void fetchSubjects(SubjectsListener listener, int subjectId, int type, int classId, int instituteId) {
        loadSubjects(listener, subjectId, type, classId, instituteId);
    }
}
