/*
 * Holds only the listener interface. A screen implements it and hands it to LiveClassCallback,
 * which calls one of its two methods for each request.
 */
package app.main.core.home.liveclass;

import com.alsavia.pscguidance.Model.LiveClassResponse;
import com.alsavia.pscguidance.Model.LiveClassResult;

import java.util.List;

/**
 * Carries the live-class screen's listener type; the request itself is made by ClassNew.
 */
public class LiveClassPresenter {
    public interface LiveClassListener {
        void onLiveClassesLoaded(List<LiveClassResult> results, LiveClassResponse response);

        void onLiveClassesError(String errorMessage);
    }
}
