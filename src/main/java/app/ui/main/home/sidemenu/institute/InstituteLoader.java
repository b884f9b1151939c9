/*
 * Requests an institute's home data by id and splits the reply into current affairs, banners, news
 * and info for the listener. The request is asynchronous, and each call ends in exactly one
 * listener method.
 */
package app.ui.main.home.sidemenu.institute;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.MyInstiResponse;
import com.alsavia.pscguidance.Model.MyInsti_Banner;
import com.alsavia.pscguidance.Model.MyInsti_CurrentAffair;
import com.alsavia.pscguidance.Model.MyInsti_Info;
import com.alsavia.pscguidance.Model.MyInsti_News;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the institute's home page. Every reply with a body reaches onInstituteLoaded, which
 * checks the lists itself; a missing body or a failed request reaches onFailure.
 */
public class InstituteLoader {

    /**
     * onFailure here is the listener's own method, distinct from the Retrofit callback of the same
     * name below.
     */
    public interface Listener {
        void onInstituteLoaded(List<MyInsti_CurrentAffair> currentAffairs, List<MyInsti_Banner> banners,
                               List<MyInsti_News> news, MyInsti_Info instiInfo, MyInstiResponse response);

        void onFailure(String errorMessage);
    }

    public void loadInstitute(final Listener listener, int instituteId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchInstituteHome(ApiClient.token, instituteId)
                .enqueue(new Callback<MyInstiResponse>() {
                    @Override
                    public void onResponse(Call<MyInstiResponse> call, Response<MyInstiResponse> response) {
                        MyInstiResponse body = response.body();
                        // Retrofit leaves the body null on non-2xx replies, so HTTP errors end
                        // here.
                        if (body == null) {
                            listener.onFailure("Something wrong");
                            return;
                        }
                        // No status flag is read, and the fields are passed as they came, so any
                        // of them may be null.
                        listener.onInstituteLoaded(body.currentAffairs, body.banners, body.news, body.info, body);
                    }

                    @Override
                    public void onFailure(Call<MyInstiResponse> call, Throwable t) {
                        // The throwable is dropped, and the text matches the missing-body case.
                        listener.onFailure("Something wrong");
                    }
                });
    }
}
