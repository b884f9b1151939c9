/*
 * Turns the outcome of a loadAudioClasses request into one ClassListener call, so the fragment
 * only ever sees loaded data or a short error message.
 */
package app.classlist;

import com.alsavia.pscguidance.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioClassCallback implements Callback<ClassResponse> {
    public final ClassRepository.ClassListener listener;

    public AudioClassCallback(ClassRepository repository, ClassRepository.ClassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        ClassResponse classResponse = response.body();
        // Retrofit returns a null body for a non-2xx reply, so that case and a reply whose status
        // is false both end up as "Something wrong".
        if (classResponse != null && classResponse.getStatus()) {
            listener.onClassesLoaded(classResponse);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<ClassResponse> call, Throwable t) {
        // Reached when no HTTP reply was processed, such as on a network error.
        listener.onError("Connection Fail");
    }
}
