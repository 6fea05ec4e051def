/*
 * Requests a range of episodes from one season of a compilation and parses the answer as an array
 * of ContentCardEpisode. Caching goes through EpisodesRepository.mCacheManager.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.version.VersionData

internal class EpisodesLoadFunction(
    private val contentId: Int,
    private val season: Int,
    private val from: Int,
    private val to: Int,
    private val repository: EpisodesRepository,
) : Function<Any, Observable<RequestResult<Array<ContentCardEpisode>>>> {

    @Throws(Exception::class)
    override fun apply(versionData: Any): Observable<RequestResult<Array<ContentCardEpisode>>> {
        val versionInfo = (versionData as VersionData).first

        // contentId, season, from and to are forwarded unchanged and in that order. For example,
        // loadEpisodes(10, 2, 0, 19) asks for season 2 of content 10 with from 0 and to 19. No
        // bounds are checked here, so the range reaches the API exactly as given.
        val request = RequesterContentCard.mContentCardApi.getVideoFromCompilation(
            contentId,
            season,
            from,
            to,
            true,
            true,
            JacksonJsoner.getFieldsParameter(ContentCardEpisode::class.java),
            DefaultParams(versionInfo),
        )
        // MapiRetrofitArrayRequest is used because the answer is a list of episodes, not a single
        // object.
        return IviHttpRequester.getWithRx(
            MapiRetrofitArrayRequest(
                request,
                repository.mCacheManager,
                ContentCardEpisode::class.java,
            ),
        )
    }
}
