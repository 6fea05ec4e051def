/*
 * Loads collection bundles page by page for the current app version, using PagingUseCase's shared
 * state to track progress. A build checks canLoad, resolves the version, and asks the content
 * repository for 20 collections keyed by extendsParams. The page it requests is chosen from
 * lastLoadedPage and loadMore. Each response updates the paging fields and is passed to addItems,
 * and that result is emitted.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CollectionInfo

class GetBundlesUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<CollectionInfo>, PagesUseCaseParams, CollectionInfo>() {

    override fun buildUseCaseObservable(p: PagesUseCaseParams?): Observable<List<CollectionInfo>> = run { p!!
        if (!canLoad(p)) {
            // A blocked load returns Observable.never(), which neither emits nor completes.
            Observable.never()
        } else {
            // With loadMore true the request moves one page past lastLoadedPage; with false it
            // requests the same page again.
            val page = if (p.loadMore) lastLoadedPage + 1 else lastLoadedPage

            mRunner.fromVersion().flatMap { result ->
                mContentRepository.loadCollections(
                    p.extendsParams,
                    page,
                    20,
                    result.first
                ).doOnNext { infos ->
                    // a full page (20 items) means more pages may follow
                    canLoadElse = (infos.size == 20)
                    // lastLoadedPage is recorded only after a response arrives; isLoading stays
                    // true from subscription until completion, error or disposal.
                    lastLoadedPage = page
                }
                    .map { infos ->
                        addItems(infos.toList())
                    }
                    .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                    .doOnTerminate { isLoading = false }
                    .doOnLifecycle({}, { isLoading = false })
            }
        } }

    companion object
}
