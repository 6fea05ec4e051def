/*
 * Requests suggestion cards for the given meta-genre ids, passes each result through
 * RxUtils.throwApiExceptionIfServerError and maps it to a SubscriptionRecommendsResult. A non-null
 * card array is cached, and its posters are queued on the prefetcher before the result is emitted.
 * A null array yields a result with isError set to true.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SuggestionsInteractor @Inject constructor(
    private val mOnBoardingRecommendationsRepository: SuggestionsRepository,
    private val mPrefetcher: Prefetcher
) : Interactor<SuggestionsInteractor.SubscriptionRecommendsResult, SuggestionsInteractor.Parameters> {

    data class Parameters(
        val metaGenres: IntArray,
    )

    /**
     * isError is true exactly when recommends is null. An empty array still counts as success and
     * caches an empty array.
     */
    data class SubscriptionRecommendsResult(
        val isError: Boolean,
        val recommends: Array<CardlistContent>? = null
    )

    /**
     * Holds the last non-null card array. A null result leaves the previous value in place rather
     * than clearing it.
     */
    internal var mCache: Array<CardlistContent>? = null//позволяет интерактору хранить данные

    override public fun doBusinessLogic(parameters: Parameters): Observable<SubscriptionRecommendsResult> {
        // This local shadows the incoming parameters, and only metaGenres is carried into the
        // repository request.
        val parameters = SuggestionsRepository.Parameters(parameters.metaGenres)
        // The repository's stream is untyped; its items are the request results of the card array.
        return mOnBoardingRecommendationsRepository.request(parameters)
            .cast(RequestResult::class.java)
            .compose(RxUtils.throwApiExceptionIfServerError())
            .map { result ->
                val recommends = result.get() as Array<CardlistContent>?
                if (recommends != null) {
                    mCache = recommends
                    val posterUrl: Array<String> = PosterUtils.getContentPosterUrls(recommends)
                    // All poster URLs of the array are queued in a single call, before the success
                    // result leaves the map.
                    mPrefetcher.enque(posterUrl)
                    SubscriptionRecommendsResult(isError = false, recommends = recommends)
                } else {
                    SubscriptionRecommendsResult(isError = true)
                }
            }
    }
}
