/*
 * Loads recommendations for one content item and prepares their images. doBusinessLogic turns the
 * item into repository parameters and requests a fixed count of 20 cards. It passes the stream
 * through MapiRequestShapes and the shared RxUtils transformer. Each emitted array is then stored
 * in mData and its image URLs are queued with the prefetcher.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class RecommendationsInteractor @Inject constructor(
    private val mRepository: RecommendationsRepository,
    private val mPrefetcher: Prefetcher,
) : Interactor<Array<LightContent>, LightContent> {

    /**
     * Last array emitted by doBusinessLogic; it stays null until the first emission and each later
     * one overwrites it.
     */
    internal var mData: Array<LightContent>? = null

    override fun doBusinessLogic(data: LightContent): Observable<Array<LightContent>> {
        val contentId = data.id
        // Only kind 1 counts as video. For example, kind 1 gives true and the repository sends
        // content type 1, while kind 3 gives false and sends 2.
        val isVideo = data.kind == 1
        val params = RecommendationsRepository.Parameters(contentId, isVideo, REQUIRED_COUNT)
        val observable = mRepository.request(params)

        // The successful results' card arrays pass on.
        return MapiRequestShapes.withCallSiteErrors(observable, observable).compose(RxUtils.applyRxUtil())
            .doOnNext { mData = it }
            .doOnNext { data ->
                data?.let {
                    val prefetchUrls =
                        it.map { data -> with(CollectionItemStateFactory) { data.getImageUrl() } }
                            .toTypedArray()
                    // One URL per card, in array order, goes to the prefetcher in a single call.
                    mPrefetcher.enque(prefetchUrls)
                }
            }
    }

    private companion object {
        const val REQUIRED_COUNT = 20
    }
}
