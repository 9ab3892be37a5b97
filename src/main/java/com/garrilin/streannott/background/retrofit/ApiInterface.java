package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.model.content.LiveChannelDTO;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("tablayout")
    Single<TabLayoutContent> getTabLayout();

    /**
     * The channel with the program that is on now.
     */
    @GET("channels/{channelId}/live")
    Single<LiveChannelDTO> getLiveChannel(@Path("channelId") String channelId);

    /**
     * Whether the token's account may play the content, with the content: see ContentData.convertFromJson.
     */
    @GET("access/{type}/{id}")
    Single<JsonObject> checkAccess(@Header("Authorization") String token, @Path("id") String id,
                                   @Path("type") String type, @Query("profileId") String profileId,
                                   @Query("playback") boolean playback);
}
