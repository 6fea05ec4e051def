/*
 * Fetches broadcast lists, single broadcast info, stream status, streams and purchase options.
 * Most calls build a Retrofit call from the shared BroadcastsApi proxy and wrap it in a MAPI
 * request for IviHttpRequester. Purchase options are built with RequestBuilder instead. Status,
 * stream and purchase-option requests pass no cache manager, while list and info requests use the
 * caller's cache.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiRequest
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.service.BroadcastsApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.StringUtils

object RequesterBroadcasts {
    /**
     * Created once, when the object is first used, and shared by all methods.
     */
    private val mBroadcastsApi = RetrofitServiceGenerator.createRetrofitService(BroadcastsApi::class.java)

    @JvmStatic
    fun getBroadcasts(appVersion: Int, extendParams: Map<String, String>, cache: ICacheManager): Observable<RequestResult<Array<BroadcastInfo>>> {
        // The fields list is taken from the BroadcastInfo mapping, so the server returns the
        // fields that the model maps. The two middle arguments are always passed as null.
        val call = mBroadcastsApi.getBroadcasts(ExtendParams(extendParams), JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java), null, null, DefaultParams(appVersion))
        return IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, cache, BroadcastInfo::class.java))
    }

    @JvmStatic
    fun getBroadcastInfo(appVersion: Int, broadcastId: Int, cache: ICacheManager, isOnlyAdditionalInfo: Boolean): Observable<RequestResult<BroadcastInfo>> {
        // With isOnlyAdditionalInfo true only "additional_data" is requested. Otherwise all mapped
        // BroadcastInfo fields are requested.
        val call = mBroadcastsApi.getBroadcastInfo(broadcastId,
                                                       if (isOnlyAdditionalInfo) "additional_data"
                                                       else JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java),
                                                       DefaultParams(appVersion))
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(call, cache, BroadcastInfo::class.java))
    }

    @JvmStatic
    fun getBroadcastStreamStatus(appVersion: Int, broadcastId: Int): Observable<RequestResult<BroadcastStreamStatus>> {
        val call = mBroadcastsApi.getBroadcastStatus(broadcastId, JacksonJsoner.getFieldsParameter(BroadcastStreamStatus::class.java), DefaultParams(appVersion))
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(call, null, BroadcastStreamStatus::class.java))
    }

    @JvmStatic
    fun getBroadcastPurchaseOptions(appVersion: Int, broadcastId: Int, needAllExceptBought: Boolean): Observable<RequestResult<ProductOptions>>? {
        // Sends the id with three flags: all_except_bought takes the caller's value, and the
        // bundle and affiliate subscription flags are always true.
        val builder = RequestBuilder("https://api.videoplatform.example/mobileapi/billing/v1/purchase/broadcast/options", Requester.getDefaultParamSetters(appVersion))
        builder.putParam(needAllExceptBought, "all_except_bought")
        builder.putParam(broadcastId, "id")
        builder.putParam(true, "with_bundle_subscriptions")
        builder.putParam(true, "with_affiliate_subscriptions")
        // Uses the uncached path with no cache manager, so every subscription queries the server
        // again.
        return IviHttpRequester.getWithRxNoCache(MapiRequest<ProductOptions>(builder, null, ProductOptions::class.java))
    }

    @JvmStatic
    fun getBroadcastStream(appVersion: Int, broadcastId: Int, clientsWatchId: String?): Observable<RequestResult<BroadcastStream>> {
        val call = mBroadcastsApi.getBroadcast(broadcastId,
                                               JacksonJsoner.getFieldsParameter(BroadcastStream::class.java),
                                               if (StringUtils.nonBlank(clientsWatchId)) clientsWatchId else null,
                                               DefaultParams(appVersion))
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(call, null, BroadcastStream::class.java))
    }
}
