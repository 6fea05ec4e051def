/*
 * Fetches one batch of search recommendations without paging. The app version is resolved first
 * and passed to ContentRepository.searchRecommendations together with LIMIT_SIZE. The result is
 * stored with putResult and its poster URLs are passed to the Prefetcher before it is emitted as a
 * non-null CardlistContent array.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SearchRecommendationInteractor @Inject constructor(private val mContentRepository: ContentRepository,
                                                         private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                         private val mPrefetcher: Prefetcher) : ContentInteractor<CardlistContent, SearchRecommendationInteractor.Parameters>() {

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<CardlistContent>> {
        // flatMap waits for fromVersion to emit and uses the first element of the emitted pair as
        // the version. Each emission starts its own repository request.
        return mVersionInfoProvider.fromVersion().flatMap { mContentRepository.searchRecommendations(it.first, parameters.extendParams, LIMIT_SIZE) }
                .doOnNext { putResult(it) }
                .doOnNext { mPrefetcher.enque(PosterUtils.getContentPosterUrls(it), false) }
                .map { toArrayNotNull(CardlistContent::class.java) }
    }

    /**
     * A null extendParams is passed to the repository unchanged.
     */
    class Parameters(val extendParams: Map<String, String>?)

    companion object {
        private var LIMIT_SIZE = 20
    }
}
