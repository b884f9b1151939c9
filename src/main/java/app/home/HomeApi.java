/*
 * Starts the home-screen request in the background. It builds the API from the shared ApiClient,
 * sends the token, the user id and the institute id, and leaves the reply to HomeResponseCallback.
 * That callback reports to the given HomeListener with either the loaded parts or an error
 * message.
 */
package app.home;

import com.alsavia.pscguidance.Model.HomeBanner;
import com.alsavia.pscguidance.Model.HomeCurrentAffairResult;
import com.alsavia.pscguidance.Model.HomeNews;
import com.alsavia.pscguidance.Model.HomeResponse;
import com.alsavia.pscguidance.Model.HomeUser;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

public class HomeApi {
    public interface HomeListener {
        void onHomeLoaded(List<HomeCurrentAffairResult> homeCurrentAffairResults, List<HomeBanner> homeBanners, List<HomeNews> homeNewsList, HomeUser homeUser, HomeResponse response);
        void onError(String errorMessage);
    }

    /**
     * userId and instituteId are sent in this order after the shared token.
     */
    public void loadHome(HomeListener listener, int userId, int instituteId) {
        PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
        api.fetchHomeData(ApiClient.token, userId, instituteId)
                .enqueue(new HomeResponseCallback(this, listener));
    }
}
