/*
 * Flow versions of the broadcast requests, built on one BroadcastsApi service and handed to
 * FlowRequester. Broadcast info picks the cached or uncached path depending on whether a cache
 * manager is given. Stream status always takes the uncached path. The two getBroadcasts overloads
 * share the API call and differ in what fills its middle arguments.
 */
package ru.valvonex.mapi.requester

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.BroadcastsApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.tools.cache.ICacheManager

object RequesterBroadcastsFlow {
    /**
     * Created once, when the object initializes, and shared by every request below.
     */
    val broadcastsApi =
        RetrofitServiceGenerator.createRetrofitService(BroadcastsApi::class.java)

    fun getBroadcastInfo(
        siteId: Int, broadcastId: Int,
        cacheManager: ICacheManager?
    ): Flow<RequestResult<BroadcastInfo>> {
        // The fields parameter is always the full BroadcastInfo list, with no player variant as in
        // the Rx requester.
        val fields = JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java)
        val call = broadcastsApi.getBroadcastInfo(
            broadcastId,
            fields, DefaultParams(siteId)
        )
        val request = MapiRetrofitRequest(call, cacheManager, BroadcastInfo::class.java)
        // A null cache manager switches to getWithFlowNoCache, so this method never hands
        // getWithFlow a request without a cache.
        return if (cacheManager != null)
            FlowRequester.getWithFlow(request)
           else
            FlowRequester.getWithFlowNoCache(request, true)
    }

    /** The broadcast's stream status, never cached (as the Rx requester asks for it). */
    fun getBroadcastStreamStatus(appVersion: Int, broadcastId: Int): Flow<RequestResult<BroadcastStreamStatus>> {
        // The int is passed straight to DefaultParams, as the site id is in the other methods.
        val call = broadcastsApi.getBroadcastStatus(
            broadcastId,
            JacksonJsoner.getFieldsParameter(BroadcastStreamStatus::class.java), DefaultParams(appVersion)
        )
        return FlowRequester.getWithFlowNoCache(MapiRetrofitRequest(call, null, BroadcastStreamStatus::class.java), true)
    }

    /**
     * The broadcasts of a compilation. availability is the app's availability code for the
     * request (44 for the live streams card); the broadcasts request has no parameter for it, so
     * only the compilation filters the answer.
     */
    fun getBroadcasts(
        version: Int,
        cache: ICacheManager?,
        availability: Int,
        compilationId: Int,
    ): Flow<RequestResult<Array<BroadcastInfo>>> {
        // Offset, limit and online are not taken from the caller in this overload.
        val call = broadcastsApi.getBroadcasts(
            JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java), null, compilationId, null,
            DefaultParams(version)
        )
        // The array request goes through getWithFlow even when cache is null.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cache, BroadcastInfo::class.java))
    }

    fun getBroadcasts(
        siteId: Int,
        cacheManager: ICacheManager?,
        offset: Int?,
        limit: Int?,
        online: Boolean?,
    ): Flow<RequestResult<Array<BroadcastInfo>>> {
        // The fields list is the same full BroadcastInfo list as getBroadcastInfo uses.
        val fields = JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java)
        // The nullable paging and online arguments reach the API unchanged.
        val call = broadcastsApi.getBroadcasts(
            fields, offset, limit, online, DefaultParams(siteId)
        )
        val request = MapiRetrofitArrayRequest(call, cacheManager, BroadcastInfo::class.java)
            // This calls getWithFlow whatever cacheManager is, unlike getBroadcastInfo, which
            // switches paths on null.
            return FlowRequester.getWithFlow(request)
    }
}
