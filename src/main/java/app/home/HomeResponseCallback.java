/*
 * Retrofit callback for the home request that unpacks a successful reply into the listener's five
 * arguments. These are current affairs, banners, news, the user, and the whole reply for its other
 * fields. A missing body, a false status and a failed request all end in the same onError text, so
 * the listener cannot tell them apart.
 */
package app.home;

import com.alsavia.pscguidance.Model.HomeResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class HomeResponseCallback implements Callback<HomeResponse> {
    public final HomeApi.HomeListener listener;

    public HomeResponseCallback(HomeApi homeApi, HomeApi.HomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        HomeResponse res = response.body();
        if (res != null && res.getStatus()) {
            listener.onHomeLoaded(
                    res.getHomeCurrentAffairResults(),
                    res.getHomeBanners(),
                    res.getHomeNews(),
                    res.getHomeUser(),
                    res
            );
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable throwable) {
        throwable.getMessage();
        listener.onError("Something wrong");
    }
}
