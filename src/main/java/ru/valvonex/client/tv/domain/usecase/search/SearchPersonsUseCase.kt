/*
 * Loads person search results one page at a time, using paging state and the canLoad and addItems
 * helpers inherited from PagingUseCase. Each call waits for version data, then requests one page
 * of PAGE_SIZE items from the content repository. It records whether more may follow and which
 * page loaded, and emits the list that addItems returns.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.ISearchResultItem

@StabilityInferred(parameters = 0)
class SearchPersonsUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mAppBuildConfiguration: AppBuildConfiguration,
) : PagingUseCase<List<ISearchResultItem?>?, PagesUseCaseParams, ISearchResultItem?>() {

    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<ISearchResultItem?>?> {
        params!!
        // When canLoad rejects the params, the stream never emits or completes, so subscribers
        // simply wait.
        if (!canLoad(params)) {
            return Observable.never()
        }
        // loadMore requests the page after the last loaded one; otherwise the last page is
        // requested again. For example, lastLoadedPage 2 gives page 3 with loadMore and page 2
        // without it.
        val nextPage = if (params.loadMore) lastLoadedPage + 1 else lastLoadedPage
        return mRunner.fromVersion().flatMap { data ->
            mContentRepository
                .searchPerson(
                    data.first,
                    params.extendsParams,
                    nextPage,
                    PAGE_SIZE,
                    0,
                )
                .doOnNext { items: Array<ISearchResultItem> ->
                    // a full page means more results may follow
                    canLoadElse = items.size == PAGE_SIZE
                    // This is set only after a page arrives, so a failed request leaves the next
                    // loadMore aiming at the same page.
                    lastLoadedPage = nextPage
                }
                .map { items -> addItems(items.toList()) }
                .doOnSubscribe { isLoading = true }
                .doOnTerminate { isLoading = false }
                .doOnDispose { isLoading = false }
        }
    }

    private companion object {
        private const val PAGE_SIZE = 20
    }
}
