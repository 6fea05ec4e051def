package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.exodownloader.`ExoTask$$ExternalSyntheticOutline0`
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class EpisodesRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager,
) {
    /**
     * Loads episodes from..to of one season. Each call builds a new chain on fresh version info.
     */
    fun loadEpisodes(contentId: Int, season: Int, from: Int, to: Int): Observable<*> {
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(EpisodesLoadFunction(contentId, season, from, to, this))
        return `ExoTask$$ExternalSyntheticOutline0`.m(`ExoTask$$ExternalSyntheticOutline0`.m(observable, observable))
    }
}
