/*
 * Fetches info for one TV channel. The version provider's version goes into a general API
 * channel-info call, which runs through the HTTP requester with the injected cache manager.
 * Results that are not successes are logged and then dropped. Only successes whose cache has not
 * expired reach subscribers, so a subscriber may get no items.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.cache.ICacheManager

class TvChannelInfoRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : Repository<TvChannel, Int> {
    override fun request(param: Int): Observable<RequestResult<TvChannel>> {
        // flatMap starts one request for each version value the provider emits and merges all
        // their results into one stream.
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo: VersionData ->
            val version = versionInfo.first

            // -1 requests info without a specific channel id
            val channelId = if (param == -1) {
                null
            } else {
                param
            }

            val mapiApi = Requester.GENERAL_API.getTvChannelInfo(channelId, null, DefaultParams(version))
            IviHttpRequester.getWithRx(MapiRetrofitRequest(mapiApi, mCacheManager, TvChannel::class.java))
        }
                .doOnNext { result ->
                    if (result !is SuccessResult<TvChannel?>) {
                        // Logging runs before the filter below, so failures are recorded even
                        // though subscribers never receive them.
                        L.l5("Unsuccessful try to get ChannelInfo by id $param, got ${result.javaClass}")
                    }
                }
                .filter { (it is SuccessResult<TvChannel?> && !it.cacheExpired()) }

    }
}
