/*
 * Fetches one page of notes for a subject, status and user through the shared API client. It
 * reports through NotesListener once the asynchronous call ends.
 */
package app.guidance.core.features.subjects;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.NotesResponse;
import com.alsavia.pscguidance.Model.NotesResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads one page of notes of a subject. */
public class NotesPresenter {

    public interface NotesListener {
        void onNotesLoaded(List<NotesResult> notes, NotesResponse response);

        void onNotesError(String message);
    }

    public void fetchNotes(NotesListener listener, int subId, int status, int page, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchNotes(ApiClient.token, subId, page, status, userId)
                .enqueue(new Callback<NotesResponse>() {
                    @Override
                    public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                        NotesResponse body = response.body();
                        // On success the listener gets the note list and the whole response. A
                        // null body, a false status flag and a network failure all produce the
                        // same error message instead.
                        if (body != null && body.status) listener.onNotesLoaded(body.notesResults, body);
                        else listener.onNotesError("Something wrong");
                    }

                    @Override
                    public void onFailure(Call<NotesResponse> call, Throwable t) {
                        listener.onNotesError("Something wrong");
                    }
                });
    }
}
