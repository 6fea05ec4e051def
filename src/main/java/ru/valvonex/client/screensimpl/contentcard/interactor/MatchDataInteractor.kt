/*
 * Loads the match data for one content card. It waits for version data, then sends the match
 * request with the version's first value, the content id, the video flag and the cache manager,
 * and reduces each answer to a single ContentCardMatch.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.cache.ICacheManager

@StabilityInferred(parameters = 1)
@BasePresenterScope
class MatchDataInteractor @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : BaseObjectDataInteractor<ContentParams, ContentCardMatch>() {

    override fun load(param: ContentParams): Observable<*> {
        val params = param as ContentParams
        // flatMap sends a fresh request for every version value and merges all the answers. The
        // distinct step below remembers every hash seen for the life of the stream, not just the
        // last one, so a match that returns to an earlier state is not emitted again.
        return mVersionProvider.fromVersion().flatMap { versionData: VersionData ->
            RequesterContentCard.getMatch(
                versionData.first,
                params.contentId,
                mCacheManager,
                params.isVideo,
            )
        }
            // Only answered matches come here. An empty array yields a default ContentCardMatch.
            // Repeats are dropped by hash, and any error ends the stream with a default
            // ContentCardMatch instead of failing.
            .compose(RxUtils.betterErrorStackTrace())
            .map { it.firstOrNull() ?: ContentCardMatch() }
            .distinct { it.hashCode() }
            .onErrorReturnItem(ContentCardMatch())
    }
}
