/*
 * Holds the app-wide Retrofit instance and the two settings it needs. init copies the base URL and
 * API key from string resources into static fields and clears any built client. getClient then
 * builds the client lazily from baseUrl and caches it. Presenters pass token as the key on every
 * request.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alsavia.pscguidance.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the whole app. The base URL and the x-api-key value are settings
 * (string resources base_url and api_key), read once when the application starts.
 */
public class ApiClient {

    /** The x-api-key header value. */
    public static String token;
    public static String baseUrl;

    private static Retrofit retrofit;

    /**
     * Must run before the first getClient, since the builder reads baseUrl.
     */
    public static void init(Context context) {
        baseUrl = context.getString(R.string.base_url);
        token = context.getString(R.string.api_key);
        // Clearing the cache makes the next getClient rebuild with the freshly read baseUrl.
        retrofit = null;
    }

    /**
     * Synchronized, so two threads racing on the first call still share one instance.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, as Retrofit does on Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
