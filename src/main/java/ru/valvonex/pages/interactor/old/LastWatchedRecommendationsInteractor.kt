/*
 * Loads recommendations from the repository, checks each result with checkResultIsEmptyAndError,
 * casts it to an array of CardlistContent, stores non-empty arrays with putResult and queues their
 * thumbnail URLs for prefetch. An empty array is dropped before storing, so it is neither stored
 * nor prefetched.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.pages.repository.old.RecommendationsRepository
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class LastWatchedRecommendationsInteractor @Inject constructor(
        private val mRecommendationsRepository: RecommendationsRepository,
        private val mPrefetcher: Prefetcher
) : ContentInteractor<CardlistContent, LastWatchedRecommendationsInteractor.Parameters>() {
    override fun doBusinessLogic(parameters: Parameters): Observable<Array<CardlistContent>> {
        val extendParams = parameters.extendParams
        // A count of zero or below falls back to 20; for example a count of -1 requests 20 items.
        val count = if(parameters.count > 0) parameters.count else 20
        return mRecommendationsRepository.request(RecommendationsRepository.Parameters(count, extendParams))
                .doOnNext { checkResultIsEmptyAndError(it) }
                .map {
                    // The repository result is untyped, so the array is cast unchecked.
                    @Suppress("UNCHECKED_CAST")
                    it.get() as Array<CardlistContent>
                }
                .filter { ArrayUtils.notEmpty(it) }
                .doOnNext { putResult(it) }
                .doOnNext { mPrefetcher.enque(PosterUtils.getContentThumbUrls(it), false) }
    }

    class Parameters(val count: Int, val extendParams: MutableMap<String, String>)

    companion object
}
