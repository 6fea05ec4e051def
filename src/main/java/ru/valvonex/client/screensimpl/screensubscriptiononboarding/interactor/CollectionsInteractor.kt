/*
 * Pages through collection content for the onboarding suggestions and keeps every loaded page in
 * mCache. doBusinessLogic(false) resets the paging and fetches page 0. Each doBusinessLogic(true)
 * fetches the next page and appends it. Each result carries the whole accumulated list, not just
 * the new page. isLastPage tells callers when to stop asking.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class CollectionsInteractor @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mPrefetcher: Prefetcher,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
) : Interactor<CollectionsInteractor.SubscriptionRecommendsResult, Boolean> {

    public override fun doBusinessLogic(needLoadNextPage: Boolean): Observable<SubscriptionRecommendsResult> {
        // The index moves before the request, so calls go false→0, true→1, true→2. A failed
        // request leaves the index advanced, so the next true skips that page.
        if (needLoadNextPage) {
            pageIndex++
        } else {
            isLastPage = false
            pageIndex = 0
            mCache = emptyList()
        }

        // versionInfo.first from the version provider is passed to the repository with the page
        // index and no extra parameters.
        return mVersionInfoProvider.fromVersion().flatMap { versionInfo ->
            // The repository hands the page out as a raw ObservableMap, whose members Kotlin sees
            // erased; as an Observable<*> the cast keeps its type.
            (mContentRepository.loadCollectionPage(emptyMap<String, String>(), pageIndex, versionInfo.first) as Observable<*>)
                .cast(Array<CardlistContent>::class.java)
                .map { models ->
                    // a page shorter than 20 items is the last one
                    if (models.size < 20) {
                        // The flag is also raised by an empty page, since 0 is less than 20.
                        isLastPage = true
                    }

                    // An empty page produces isError = true and leaves mCache as it was.
                    if (models.isEmpty()) {
                        SubscriptionRecommendsResult(true)
                    } else {
                        // The new page is appended to the cache. For example, 20 cached plus 20
                        // new gives a list of 40. A null cache simply becomes this page.
                        mCache = mCache?.let { cache ->
                            ArrayList<CardlistContent>(cache.size + models.size).apply {
                                addAll(cache)
                                addAll(models)
                            }
                        } ?: models.toList()

                        // Only the posters of the newly loaded page are queued for prefetching;
                        // earlier pages were queued when they arrived.
                        val posters = PosterUtils.getContentPosterUrls(models)
                        mPrefetcher.enque(posters)

                        // The result carries the whole accumulated list, so callers replace their
                        // list rather than appending to it.
                        val recommends = mCache?.toTypedArray()
                        SubscriptionRecommendsResult(false, recommends)
                    }
                }
        }
    }

    private var pageIndex = 0
    internal var mCache: List<CardlistContent>? = null
    var isLastPage = false
        private set

    data class SubscriptionRecommendsResult(
        val isError: Boolean,
        val recommends: Array<CardlistContent>? = null,
    )
}
