/*
 * Fetches the playback streams for a channel. The version provider's version goes into a general
 * API getTvChannel call, which takes the channel id and an optional stream priority. The request
 * runs without a cache manager. The results are shared through publish, merged back into one
 * stream and finally filtered, so only SuccessResult items reach subscribers.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.models.version.VersionData

class TvChannelPlayerStreamRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
) : Repository<TvStreams, TvChannelPlayerStreamRepository.Parameters> {
    override fun request(param: Parameters): Observable<RequestResult<TvStreams>> {
        val streamsObservable: Observable<RequestResult<TvStreams>> =
                mVersionInfoProvider.fromVersion().flatMap { versionInfo: VersionData ->
                    val api = Requester.GENERAL_API.getTvChannel(
                        param.channelId,
                        param.streamPriority,
                        DefaultParams(versionInfo.first)
                    )
                    // The cache manager argument is null here, whereas TvChannelInfoRepository
                    // passes its ICacheManager.
                    IviHttpRequester.getWithRx(MapiRetrofitRequest(api, null, TvStreams::class.java))
                }

        // publish shares a single upstream subscription between both filters, so the version
        // lookup and request run once. The merge emits results in arrival order, and the outer
        // filter then keeps only successes.
        return streamsObservable.publish {
            Observable.merge(
                it.filter { it !is SuccessResult<*> },
                it.filter { (it is SuccessResult<*>) }
            )
        }.filter { it is SuccessResult<*> }
    }

    class Parameters @JvmOverloads constructor(
        val channelId: Int,
        val streamPriority: Int? = null,
    )
}
