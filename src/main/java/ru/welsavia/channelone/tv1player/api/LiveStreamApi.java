/*
 * Retrofit API with three GET calls for the live stream list, a stream session and the advertising
 * stream. Each takes its full request URL through @Url and returns a Call.
 */
package ru.welsavia.channelone.tv1player.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import ru.welsavia.channelone.tv1player.api.entries.AdvertStream;
import ru.welsavia.channelone.tv1player.api.model.LiveStreamList;
import ru.welsavia.channelone.tv1player.api.model.LiveStreamSession;

public interface LiveStreamApi {

    @GET
    Call<LiveStreamList> getStreamList(@Url String url);

    @GET
    Call<LiveStreamSession> getLiveStreamSession(@Url String url);

    @GET
    Call<AdvertStream> getAdvertisingForLiveSteaming(@Url String url);

}
