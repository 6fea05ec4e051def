/*
 * Builds one page of semantic search results as an RxJava stream. It picks a page number from the
 * paging state and asks the version runner for a value whose first element is passed to the
 * repository. It then records the page and merges the items through addItems. The loading flags
 * wrap the whole chain, including the runner call.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent

@StabilityInferred(parameters = 0)
class SearchSemanticUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<CardlistContent>, SearchSemanticUseCase.Params, CardlistContent>() {

    @StabilityInferred(parameters = 0)
    class Params(
        val query: String?,
        extendsParams: Map<String?, String?>?,
    ) : PagesUseCaseParams(extendsParams) {
        companion object
    }

    /**
     * Returns Observable.never() when canLoad refuses, so subscribers get neither items nor
     * completion.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<List<CardlistContent>> {
        val castedParams = params as Params

        return if (canLoad(castedParams)) {
            // loadMore moves to the next page; otherwise the last loaded page is fetched again.
            // For example, lastLoadedPage 3 gives 4 or 3.
            val page = if (castedParams.loadMore) lastLoadedPage + 1 else lastLoadedPage
            mRunner
                .fromVersion()
                .flatMap {
                    val extendedParams = castedParams.extendsParams
                    // With extra params the query is not sent and the page size 20 is passed
                    // explicitly; without them only the page and the query go.
                    if (extendedParams != null) {
                        mContentRepository.searchSemantic(it.first, extendedParams, null, page, 20)
                    } else {
                        mContentRepository.searchSemantic(it.first, page, castedParams.query)
                    }
                }
                .doOnNext {
                    // A full page of 20 items means more results may follow
                    canLoadElse = it.size == 20
                    // Set only when a response arrives, so a failed request leaves the page
                    // unchanged.
                    lastLoadedPage = page
                }
                .map<List<CardlistContent>> { addItems(it.toList()) }
                .doOnLifecycle({ isLoading = true }, {})
                .doOnTerminate { isLoading = false }
                .doOnLifecycle({}, { isLoading = false })
        } else {
            Observable.never()
        }
    }

    companion object
}
