package app.home.videos;

import com.alsavia.pscguidance.Model.SubjectsResponse;

import m.E;
import m.b_2;
import m.d_2;

/**
 * Unlike the videos callback, a null body calls neither listener method, so the caller gets no
 * signal in that case. A false status or a network failure reports "Something wrong".
 */
public class SubjectsResponseCallback implements d_2<SubjectsResponse> {
    public final SubjectsRepository.SubjectsListener listener;

    public SubjectsResponseCallback(SubjectsRepository repository, SubjectsRepository.SubjectsListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<SubjectsResponse> call, E<SubjectsResponse> response) {
        SubjectsResponse subResponse = response.b;
        if (subResponse != null) {
            if (subResponse.getStatus()) {
                listener.onSubjectsLoaded(subResponse.getSubjectsResults(), subResponse);
            } else {
                listener.showError("Something wrong");
            }
        }
    }

    @Override
    public void a(b_2<SubjectsResponse> call, Throwable t) {
        String errorMessage = t.getMessage();
        listener.showError("Something wrong");
    }
}
