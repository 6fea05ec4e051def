/*
 * Broadcast requests as RxJava Observables. Each one builds a call on the shared BroadcastsApi,
 * with a fields list and DefaultParams for the site, and runs it through
 * IviHttpRequester.getWithRx. Broadcast info may go through the caller's cache manager, but stream
 * status never gets one.
 */
package ru.valvonex.mapi.requester

import io.reactivex.rxjava3.core.Observable


import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.BroadcastsApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.tools.cache.ICacheManager

object RequesterBroadcasts {
    @JvmField
    val mBroadcastsApi =
        RetrofitServiceGenerator.createRetrofitService(BroadcastsApi::class.java)

    @JvmStatic
    fun getBroadcastInfo(
        siteId: Int, broadcastId: Int,
        cacheManager: ICacheManager?, forPlayer: Boolean
    ): Observable<RequestResult<BroadcastInfo>> {
        // The player asks only for "additional_data". Otherwise every field JacksonJsoner lists
        // for BroadcastInfo is requested.
        val fields =
            if (forPlayer) "additional_data" else JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java)
        val call = mBroadcastsApi.getBroadcastInfo(
            broadcastId,
            fields, DefaultParams(siteId)
        )
        // Results are cached through cacheManager when it is not null.
        val request = MapiRetrofitRequest(call, cacheManager, BroadcastInfo::class.java)
        return IviHttpRequester.getWithRx(request)
    }

    fun getBroadcastStreamStatus(
        siteId: Int,
        broadcastId: Int
    ): Observable<RequestResult<BroadcastStreamStatus>> {
        val fields = JacksonJsoner.getFieldsParameter(BroadcastStreamStatus::class.java)
        val call = mBroadcastsApi.getBroadcastStatus(
            broadcastId,
            fields, DefaultParams(siteId)
        )
        // With no cache manager the status is always fetched and never stored.
        val request = MapiRetrofitRequest(call, null, BroadcastStreamStatus::class.java)
        return IviHttpRequester.getWithRx(request)
    }
}
