/*
 * Retrofit GET of video.php, resolved against the base URL, returning a String.
 */
package com.selvozo.selvozo.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    /**
     * Compile-time constant, as the annotation value requires.
     */
    String video = "video.php";

    @GET(video)
    Call<String> getVideo();
}
