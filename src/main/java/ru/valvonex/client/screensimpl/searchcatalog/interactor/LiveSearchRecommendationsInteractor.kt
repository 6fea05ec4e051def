/*
 * Loads live-search recommendations for a query. It first resolves a version, then asks the
 * repository for recommendations using the version's first component, and casts the emission to
 * RecommendationsContent. It records the title and items in public fields, queues each item's
 * image URL for prefetch, and emits the item array. Callers can read mTitle and mContents after an
 * emission; both start empty.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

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
    private val prefetcher: Prefetcher
) : Interactor<Array<LightContent>, LiveSearchRecommendationsInteractor.Parameters> {

    var mContents: List<LightContent> = ArrayList()
    var mTitle: String = ""

    data class Parameters(
        val query: String,
        val getSearchCookie: Boolean
    )


    override fun doBusinessLogic(params: Parameters): Observable<Array<LightContent>> {
        return versionProvider.fromVersion().flatMap { version ->
            repository.getLiveSearchRecommendations(version.first, params.query, params.getSearchCookie)
        }.cast(RecommendationsContent::class.java).doOnNext {
            mTitle = it.title
        }.doOnNext {
            // Image URLs are derived through CollectionItemStateFactory's getImageUrl extension.
            it.result.forEach { recommendation ->
                prefetcher.enque(with(CollectionItemStateFactory) { recommendation.getImageUrl() })
            }
            mContents = ArrayList()
            mContents = it.result.toList()
        }.map {
            it.result
        }
    }


}
