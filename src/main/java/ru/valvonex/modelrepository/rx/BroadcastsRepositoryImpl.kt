/*
 * Serves broadcast info, status, streams and lists as RxJava observables. Every method starts from
 * mVersionProvider.fromVersion() and builds its request inside flatMap from the version data's
 * first component, so nothing is requested before a version arrives. The CustomErrorHandling and
 * NotFiltered variants apply only RxUtils.betterErrorStackTrace. All other methods also pass
 * results through RxUtils.filterServerErrors, the range overload by delegating to the map
 * overload. Info and list requests receive mCache, while the stream request passes null in that
 * slot.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.requester.RequesterBroadcasts
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.StringUtils

/**
 * Both fields are exposed as JVM fields; BroadcastWithCustomErrorHandlingFunction reads mCache
 * straight from the repository.
 */
class BroadcastsRepositoryImpl(
    @JvmField val mVersionProvider: VersionInfoProvider.Runner,
    @JvmField val mCache: ICacheManager,
) : BroadcastsRepository {

    /**
     * Requests the info with true as the fourth argument, where getBroadcast passes false. After
     * server-error filtering, a broadcast whose additional_data is null is skipped, so the
     * observable can complete without emitting.
     */
    override fun getAdditionalDataInfo(broadcastId: Int): Observable<*> {
        val result =
            mVersionProvider.fromVersion()
                .flatMap { data -> RequesterBroadcasts.getBroadcastInfo(data.first, broadcastId, mCache, true) }
                .share()
                .compose(RxUtils.filterServerErrors())
                .filter { broadcastInfo: BroadcastInfo -> broadcastInfo.additional_data != null }
                .map { broadcastInfo: BroadcastInfo -> broadcastInfo.additional_data }
        return result.compose(RxUtils.betterErrorStackTrace())
    }

    override fun getBroadcast(broadcastId: Int): Observable<*> {
        // share multicasts one upstream subscription, so subscribers that join while it runs reuse
        // one version lookup and one request instead of each starting their own.
        return mVersionProvider.fromVersion()
            .flatMap { data: VersionData ->
                RequesterBroadcasts.getBroadcastInfo(
                    data.first,
                    broadcastId, mCache, false
                )
            }.share()
            .compose(RxUtils.filterServerErrors())
            .compose(RxUtils.betterErrorStackTrace())
    }

    override fun getBroadcastStatus(broadcastId: Int, isIgnoreErrors: Boolean): Observable<*> {
        val result = mVersionProvider.fromVersion()
            .flatMap { data -> RequesterBroadcasts.getBroadcastStreamStatus(data.first, broadcastId) }
            .flatMap { requestResult ->
                val observable = Observable.just(requestResult)
                // server errors are only turned into exceptions when they are not ignored
                if (isIgnoreErrors) {
                    return@flatMap observable
                }
                // An exception thrown inside doOnNext reaches subscribers as onError and ends the
                // stream before filterServerErrors sees that result.
                observable.doOnNext { ApiException.throwIfAnswerError(it) }
            }
        // Unlike the info, stream and list chains, this one is not shared, so each subscriber
        // subscribes upstream separately.
        return result.compose(RxUtils.filterServerErrors<BroadcastStreamStatus>())
            .compose(RxUtils.betterErrorStackTrace<BroadcastStreamStatus>())
    }

    /**
     * The fields parameter is derived from BroadcastStream's class, and the response is parsed
     * into that class; the request passes null where info and list requests pass the cache.
     */
    override fun getBroadcastStream(broadcastId: Int, clientsWatchId: String?): Observable<*> {
        val toVersion = mVersionProvider.fromVersion()
            .flatMap { data ->
                val params = DefaultParams(data.first)
                // Only a clientsWatchId that StringUtils.nonBlank accepts is sent; any other
                // value, null included, goes as null.
                IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                        RequesterBroadcasts.mBroadcastsApi
                            .getBroadcast(
                                broadcastId,
                                JacksonJsoner.getFieldsParameter(BroadcastStream::class.java),
                                if (StringUtils.nonBlank(clientsWatchId)) clientsWatchId else null,
                                params
                            ),
                        null,
                        BroadcastStream::class.java
                    )
                )
            }.share()
            .compose(RxUtils.filterServerErrors())
            .compose(RxUtils.betterErrorStackTrace())
        return toVersion
    }

    /**
     * The broadcast's request results as they come, server errors included: the caller handles
     * them.
     */
    override fun getBroadcastWithCustomErrorHandling(broadcastId: Int): Observable<RequestResult<BroadcastInfo>> =
        mVersionProvider.fromVersion()
            .flatMap { data -> RequesterBroadcasts.getBroadcastInfo(data.first, broadcastId, mCache, false) }
            .compose(RxUtils.betterErrorStackTrace())

    /** The stream status's request results as they come, server errors included. */
    override fun getBroadcastStatusNotFiltered(broadcastId: Int): Observable<RequestResult<BroadcastStreamStatus>> =
        mVersionProvider.fromVersion()
            .flatMap { data -> RequesterBroadcasts.getBroadcastStreamStatus(data.first, broadcastId) }
            .compose(RxUtils.betterErrorStackTrace())


    /**
     * Turns the numeric ids into strings and puts the bounds under from_date and to_date, then
     * delegates to the map overload. For example, tournament 12, stage 3 and start "a" give
     * tournament_id "12", stage_id "3" and from_date "a".
     */
    override fun getBroadcasts(tournamentId: Int,
                               stageId: Int,
                               startInfo: String?,
                               endInfo: String?,
    ): Observable<*> {
        val rangeParams: HashMap<String, String?> =
            HashMap<String, String?>()


        rangeParams["tournament_id"] = tournamentId.toString()
        rangeParams["stage_id"] = stageId.toString()
        rangeParams["from_date"] = startInfo
        rangeParams["to_date"] = endInfo
        return getBroadcasts(rangeParams.asExtendMap())
    }

    /**
     * Each version emission sends one list request with the given filters wrapped in ExtendParams,
     * BroadcastInfo's fields parameter, two null arguments and the version params. The answer is
     * parsed as an array of BroadcastInfo.
     */
    override fun getBroadcasts(extendParams: Map<String, String>): Observable<*> {
        return mVersionProvider.fromVersion()
            .flatMap { data ->
                val params = DefaultParams(data.first)
                IviHttpRequester.getWithRx(
                    MapiRetrofitArrayRequest(
                        RequesterBroadcasts.mBroadcastsApi.getBroadcasts(
                            ExtendParams(extendParams),
                            JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java),
                            null,
                            null,
                            params
                        ),
                        mCache,
                        BroadcastInfo::class.java
                    )
                )
            }.share()
            .compose(RxUtils.filterServerErrors())
            .compose(RxUtils.betterErrorStackTrace())
    }
}

/** The range map as ExtendParams takes it; null bounds stay in the map as null entries. */
@Suppress("UNCHECKED_CAST")
private fun HashMap<String, String?>.asExtendMap(): Map<String, String> = this as Map<String, String>
