/*
 * Maps the Retrofit reply for an institute profile onto the listener: onResponse with the body
 * when its status flag is true, otherwise onError. Each reply yields exactly one listener call.
 */
package app.institute;

import com.alsavia.pscguidance.Model.InstituteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstituteCallback implements Callback<InstituteResponse> {

    public final InstituteRepository.InstituteListener listener;

    public InstituteCallback(InstituteRepository repository,
                             InstituteRepository.InstituteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<InstituteResponse> call,
                           Response<InstituteResponse> response) {
        InstituteResponse body = response.body();
        // Retrofit gives a null body for non-2xx replies; those report the error too.
        if (body == null) {
            listener.onError("Something wrong");
            return;
        }
        if (body.isStatus()) {
            listener.onResponse(body);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<InstituteResponse> call, Throwable t) {
        // Retrofit calls this on network or conversion failure; the Throwable is dropped, so the
        // listener sees the same message as for a false status.
        listener.onError("Something wrong");
    }
}
