/*
 * Loads the watch time of one content item. Once version data arrives, it requests watch times for
 * an array that holds only the content id. It keeps the first entry, or a default
 * ContentCardWatchTime when the answer is empty, and drops any value whose hash was already
 * emitted.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.version.VersionData

@StabilityInferred(parameters = 1)
@BasePresenterScope
class SeasonWatchTimeDataInteractor @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
) : BaseObjectDataInteractor<ContentParams, ContentCardWatchTime>() {

    override fun load(param: ContentParams): Observable<*> {
        val params = param as ContentParams
        // There is no error fallback here, unlike MatchDataInteractor, so a failed request fails
        // the stream.
        return versionProvider.fromVersion().flatMap { versionData: VersionData ->
            RequesterContentCard.getContentWatchTimes(
                versionData.first,
                false,
                intArrayOf(params.contentId),
                true,
                null
            )
        }.compose(RxUtils.betterErrorStackTrace())
            .map { response ->
            response.firstOrNull() ?: ContentCardWatchTime()
        }.distinct { it.hashCode() }
    }
}
