/*
 * Loads one page of video search results with the same paging rules as the semantic search, always
 * passing extendsParams and a page size of 20. Here the result handling and loading flags sit
 * inside flatMap. As a result, isLoading turns true only after the version runner has emitted and
 * the inner search is subscribed.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.ISearchResultItem

@StabilityInferred(parameters = 0)
class SearchVideoUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<ISearchResultItem>, PagesUseCaseParams, ISearchResultItem>() {

    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<ISearchResultItem>> {
        val castedParams = params as PagesUseCaseParams

        return if (canLoad(castedParams)) {
            // Example: lastLoadedPage 3 with loadMore gives page 4. A reply of 20 items then sets
            // canLoadElse true and lastLoadedPage to 4, while a reply of 12 items sets canLoadElse
            // false.
            val page = if (castedParams.loadMore) lastLoadedPage + 1 else lastLoadedPage
            mRunner
                .fromVersion()
                .flatMap {
                    mContentRepository
                        .searchVideo(it.first, castedParams.extendsParams, null, page, 20)
                        .doOnNext {
                            // A full page of 20 items means more results may follow
                            canLoadElse = it.size == 20
                            lastLoadedPage = page
                        }
                        .map { addItems(it.toList()) }
                        .doOnLifecycle({ isLoading = true }, {})
                        .doOnTerminate { isLoading = false }
                        .doOnLifecycle({}, { isLoading = false })
                }
        } else {
            // Never emits or completes when canLoad refuses.
            Observable.never()
        }
    }

    companion object
}
