/*
 * Builds a Retrofit client for the ad-config server's getList endpoint. It sends the package name
 * and a key as query parameters and parses the JSON answer into MotgoApps_ListModel with Gson. The
 * base URL is read once, when the service is constructed, so the property must be set before that.
 */
package com.prisazo.callerlocation.developers.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the app's ad-config server. Its base URL is the setting "adconfig.url" (a system
 * property). Answers are handed back on the main thread.
 */
public class MotgoApps_ListApiService {

    interface ListApi {
        @GET("getList")
        Call<MotgoApps_ListModel> getList(@Query("package") String packageName, @Query("key") String key);
    }

    private final ListApi api;

    public MotgoApps_ListApiService() {
        // Posting callbacks to the main looper lets callers of an enqueued call update views and
        // the static ad settings directly.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("adconfig.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ListApi.class);
    }

    public Call<MotgoApps_ListModel> getList(String packageName, String key) {
        return api.getList(packageName, key);
    }
}
