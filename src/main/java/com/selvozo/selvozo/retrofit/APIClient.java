package com.selvozo.selvozo.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit instance for the backend folder; APIInterface's paths resolve against it, and
 * replies come as plain strings.
 */
public class APIClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Built once and reused. Retrofit rejects a base URL without its trailing slash, and
        // APIInterface paths resolve under it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-server.example/webs/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
