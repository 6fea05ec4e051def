/*
 * Loads a slice of episodes for a season. Unlike the other repositories here, it does not
 * implement Repository and takes its four arguments directly. Each version emission feeds
 * EpisodesLoadFunction, which reads mCacheManager from this instance.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class EpisodesRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager,
) {
    /**
     * Each call starts a new version lookup, so paging through a season takes one call per range.
     */
    fun loadEpisodes(contentId: Int, season: Int, from: Int, to: Int): Observable<Array<ContentCardEpisode>> {
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(EpisodesLoadFunction(contentId, season, from, to, this))
        // Error and empty answers are left out; each answer's episodes go on.
        return observable
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.filterServerErrors())
    }
}
