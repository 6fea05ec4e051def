/*
 * Wraps three Rx requests: content info, the first video of a season, and season info. Each
 * request runs with the version from the version runner. Results are then filtered by whether they
 * came from the cache.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.modelrepository.VersionInfoProvider

@BasePresenterScope
class ContentInfoRepository @Inject constructor(
    private val versionRunner: VersionInfoProvider.Runner
) {
    /**
     * Only results not served from the cache pass, so subscribers see network responses only.
     */
    fun getContentOrCompilationInfoNotFiltered(contentId: Int) =
        versionRunner
            .fromVersion()
            .flatMap { versionInfo ->
                Requester.getContentInfoRx(versionInfo.first, contentId,
                    true, false, false, null,
                    UserlistContent::class.java) as Observable<RequestResult<UserlistContent>>
            }
            .filter { response -> response.fromCache() == false }

    /**
     * Network results always pass, but a cached result passes only when it is non-empty, so an
     * empty cached page is dropped.
     */
    fun getFirstVideoForSeasonNotFiltered(compilationId: Int, season: Int) =
        versionRunner.fromVersion().flatMap { versionInfo ->
            Requester.videosFromCompilationRx(
                versionInfo.first, compilationId, season,
                // only the first video of the season
                0, 1,  true, null, true)
        }.filter { !it.fromCache() || it.notEmpty() }

    /**
     * As with content info, any season info served from the cache is dropped.
     */
    fun getSeasonInfoNotFiltered(seasonId: Int) =
        versionRunner.fromVersion().flatMap { versionInfo -> Requester.getSeasonInfoRx(versionInfo.first, seasonId, null) }
            .filter { !it.fromCache() }
}
