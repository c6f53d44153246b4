package com.news.fatafat.httpclient;

import com.news.fatafat.model.ShortsActivityModel;
import com.news.fatafat.model.ShortsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shorts endpoints.
 */
public interface Api {
    /**
     * Retrofit resolves the relative endpoint paths against this, so it must end with a slash. A
     * null last_video_id leaves that query parameter out.
     */
    String BASE_URL = "https://api.example/v21/";

    /** The videos after last_video_id (0: from the start), video_id being the one the screen opened with. */
    @GET("shorts.php")
    Call<List<ShortsModel>> getShorts(@Query("video_id") String video_id, @Query("last_video_id") Integer last_video_id);

    /** Records a viewer's activity on a video: "1" shared, "2" up vote, "3" down vote. */
    @GET("shorts_activity.php")
    Call<List<ShortsActivityModel>> shortsActivity(@Query("activity") String activity, @Query("video_id") String video_id);
}
