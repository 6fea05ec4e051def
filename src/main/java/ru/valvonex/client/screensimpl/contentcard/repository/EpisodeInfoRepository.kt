/*
 * Loads one episode by its id as a ContentCardEpisode. It waits for version info, then lets
 * EpisodeInfoRequestFunction build and send the request using this repository's mCache. The
 * stack-trace and server-error transformers are composed over the result, in that order.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.RxUtils
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class EpisodeInfoRepository @Inject constructor(
    val mCache: ICacheManager,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
) : Repository<ContentCardEpisode, Int> {
    override fun request(episodeId: Int): Observable<ContentCardEpisode> {
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(EpisodeInfoRequestFunction(episodeId, this))
        // Error and empty answers are left out; each answer's episode goes on.
        return observable
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.filterServerErrors())
    }
}
