package com.melrivik.reckitapplication.upload;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the sync server; ApiService's bodies go out as JSON through Gson.
 */
public class RetrofitClient {
    /**
     * Setting that points the sync server's URL elsewhere (a base URL ending in "/"), for
     * instance at the stand-in in stubs/ on this machine. Unset, the app's own URL is used.
     */
    public static final String SYNC_URL_PROPERTY = "reckit.sync.url";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(String baseUrl) {
        String url = System.getProperty(SYNC_URL_PROPERTY, baseUrl);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
