/*
 * Wraps the meta-genres API call for the given defaultOrchId in an array request that carries the
 * injected cache manager and the MetaGenre element class. The request goes through
 * IviHttpRequester.getWithRx and then ExoTaskRequests.requestOneShotAsyncWithCache, and callers
 * only get results whose notEmpty check passes.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterMetaGenres
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.metagenre.MetaGenre
import ru.valvonex.tools.cache.ICacheManager

class MetaGenresRepository @Inject constructor(private val mCacheManager: ICacheManager) : Repository<Array<MetaGenre>, Int> {
    override fun request(defaultOrchId: Int): Observable<RequestResult<Array<MetaGenre>>> {
        val retrofitRequest = MapiRetrofitArrayRequest(
            RequesterMetaGenres.mMetaGenresApi.getMetaGenres(DefaultParams(defaultOrchId)),
            mCacheManager,
            MetaGenre::class.java,
        )
        // Results for which notEmpty is false are dropped, so subscribers never see them.
        return ExoTaskRequests
            .requestOneShotAsyncWithCache(IviHttpRequester.getWithRx(retrofitRequest))
            .filter(RequestResult<*>::notEmpty)
    }
}
