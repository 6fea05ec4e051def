/*
 * Builds the video info request for one episode and sends it with the cache of the owning
 * EpisodeInfoRepository, mapping the answer to ContentCardEpisode.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.version.VersionData

internal class EpisodeInfoRequestFunction(private val episodeId: Int, private val repository: EpisodeInfoRepository) : Function<Any, Observable<RequestResult<ContentCardEpisode>>> {
    @Throws(Exception::class)
    override fun apply(versionData: Any): Observable<RequestResult<ContentCardEpisode>> {
        // The input must be a VersionData, or the cast throws ClassCastException. Only its first
        // part is used, and it becomes the DefaultParams of the request.
        val versionInfo = (versionData as VersionData).first
        val request = RequesterContentCard.mContentCardApi.getVideoInfo(
            episodeId,
            true,
            JacksonJsoner.getFieldsParameter(ContentCardEpisode::class.java),
            GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(),
            DefaultParams(versionInfo),
        )
        return IviHttpRequester.getWithRx(MapiRetrofitRequest(request, repository.mCache, ContentCardEpisode::class.java))
    }
}
