/*
 * Loads one page of catalog cards for the current version and adds it to the items gathered by the
 * paging base class. The page number, the full-page flag and the loading flag live on the use case
 * between calls. Each subscription reads lastLoadedPage before the request and updates it only
 * after a page arrives.
 */
package ru.valvonex.client.tv.domain.usecase.catalog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.version.VersionData
import javax.inject.Inject

class GetCatalogUseCase @Inject constructor(
    val mContentRepository: ContentRepository,
    val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<CardlistContent>, GetCatalogUseCase.Params, CardlistContent>() {
    class Params(
        val catalogInfo: CatalogInfo,
        loadMore: Boolean,
    ) : PagingUseCase.Params(loadMore) {
        companion object
    }

    public override fun buildUseCaseObservable(params: Params?): Observable<List<CardlistContent>> {
        params!!
        return if (!canLoad(params)) {
            // Emits nothing and never completes, so a blocked load just waits and does not fail.
            Observable.never()
        } else {
            // With loadMore the next page is requested (lastLoadedPage 3 gives page 4); otherwise
            // the last loaded page is fetched again.
            val page = if (params.loadMore) lastLoadedPage + 1 else lastLoadedPage
            mRunner.fromVersion().flatMap({ versionInfo: VersionData ->
                val versionId: Int = versionInfo.first
                mContentRepository.getCatalog(
                    versionId,
                    page,
                    params.catalogInfo
                ).doOnNext({ contents ->
                    // a full page means there may be more to load
                    this@GetCatalogUseCase.canLoadElse =
                        contents.size == PAGE_SIZE
                    // Set only after data arrives, so a failed request leaves the counter
                    // unchanged and a retry asks for the same page.
                    this@GetCatalogUseCase.lastLoadedPage = page
                })
                    .map({ values ->
                        this@GetCatalogUseCase.addItems(values.toList())
                    })
                    .doOnLifecycle(Consumer {
                        // Set on subscribe. It is cleared on completion or error and again on dispose, so
                        // cancelling does not leave it stuck at true.
                        this@GetCatalogUseCase.isLoading = true
                    }, Functions.EMPTY_ACTION)
                    .doOnTerminate(Action {
                        this@GetCatalogUseCase.isLoading = false
                    })
                    .doOnLifecycle(
                        Functions.emptyConsumer(),

                        Action {
                            this@GetCatalogUseCase.isLoading = false
                        })
            })
        }
    }

    companion object {
        /**
         * Each response size is compared with this: 20 items keeps loading open, 7 closes it.
         */
        private const val PAGE_SIZE = 20
    }
}
