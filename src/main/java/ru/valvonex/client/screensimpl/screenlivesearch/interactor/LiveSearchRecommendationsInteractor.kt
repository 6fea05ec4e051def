/*
 * Fetches live-search recommendations for a query, using the first value of the version provider's
 * result, and emits the items as an array. On each response it stores the title and items on the
 * interactor and queues every item's image for prefetching, so these fields show the latest
 * response only after it arrives.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.RecommendationsContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class LiveSearchRecommendationsInteractor @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val repository: ContentRepositoryImpl,
    private val prefetcher: Prefetcher,
) : Interactor<Array<LightContent>, LiveSearchRecommendationsInteractor.Parameters> {

    /**
     * Replaced, never appended, on each response; empty until the first one.
     */
    var mContents: List<LightContent> = ArrayList()
    var mTitle: String = ""

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<LightContent>> {
        return versionProvider.fromVersion()
            // The Java repository hands back a raw mapped Observable of the recommendations.
            .flatMap { data ->
                @Suppress("UNCHECKED_CAST")
                repository.getLiveSearchRecommendations(data.first, parameters.query, parameters.getSearchCookie) as Observable<RecommendationsContent>
            }
            .doOnNext { content: RecommendationsContent ->
                mTitle = content.title
            }
            .doOnNext { content: RecommendationsContent ->
                for (item in content.result) {
                    // The image URL comes from an extension on CollectionItemStateFactory, brought
                    // into scope with `with`.
                    val url = with(CollectionItemStateFactory) { item.getImageUrl() }
                    prefetcher.enque(url)
                }
                mContents = ArrayList<LightContent>()
                // toList copies the array, so later changes to the response's array don't reach
                // mContents.
                mContents = content.result.toList()
            }
            .map { it.result }
    }

    /**
     * getSearchCookie goes straight to the repository as its third argument.
     */
    data class Parameters(val query: String, val getSearchCookie: Boolean)

}
