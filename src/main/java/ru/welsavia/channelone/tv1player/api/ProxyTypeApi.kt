package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.model.ProxyTypeItem

/**
 * The proxy-type check (LiveStreamInfoProvider), whose answer says whether the user is blocked.
 */
interface ProxyTypeApi {

    @GET
    fun getProxyType(
        @Url url: String,
    ): Call<ProxyTypeItem>
}
