/*
 * Loads the user's watch-later queue from the user repository in pages of 30 and keeps the
 * combined result in the item list inherited from PagingUseCase. Each call first takes version
 * data from the runner and passes its first value to every queue request. A load-more call fetches
 * the page after the last one loaded and appends it, while a refresh fetches every page loaded so
 * far again and rebuilds the list in order. The shared isLoading, canLoadElse and lastLoadedPage
 * fields decide whether a new request starts at all.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.MathUtils

class GetUserWatchLaterUseCase @Inject constructor(
    private val mUserRepository: UserRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<UserlistContent>, GetUserWatchLaterUseCase.Params, UserlistContent>() {

    override fun buildUseCaseObservable(useCaseParams: Params?): Observable<List<UserlistContent>> {
        // A null argument throws here, before any loading check.
        useCaseParams!!
        val params = useCaseParams as Params
        // A call made while a request is in flight, or a load-more after the last page came back
        // short, gets an observable that never emits.
        return if (!isLoading && (!params.loadMore || canLoadElse)) {
            mRunner.fromVersion().flatMap { data: VersionData ->
                if (params.loadMore) {
                    // Appends the next page to the items loaded so far
                    val nextPage = lastLoadedPage + 1
                    // Only a full page allows another load-more: 30 items set canLoadElse to true,
                    // 12 set it to false.
                    mUserRepository.getQueue(data.first, nextPage, PAGE_SIZE)
                        .doOnNext { contents: Array<UserlistContent> -> canLoadElse = contents.size == PAGE_SIZE; lastLoadedPage = nextPage }
                        .map { contents: Array<UserlistContent> -> addItems(contents.toList()) }
                        .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                        .doOnTerminate { isLoading = false }
                        .doOnLifecycle(Functions.emptyConsumer<Any>()) { isLoading = false }
                } else {
                    // Reloads every page loaded so far and rebuilds the list from scratch
                    val curPage = if (mItems.isEmpty()) 1 else MathUtils.divideAndCeil(mItems.size, PAGE_SIZE)
                    // The zip emits once every page request has answered, keeping page order. Pages
                    // are numbered from 1 (the first load-more asks for page 1), and their count is
                    // rounded up: 45 loaded items give pages 1 and 2, and an empty list still
                    // reloads page 1.
                    Observable.zip(
                        Observable.range(1, curPage)
                            .map({ page: Int -> mUserRepository.getQueue(data.first, page, PAGE_SIZE) })
                            .blockingIterable()
                    ) { response: Array<Any> ->
                        mItems.clear()
                        canLoadElse = true
                        isLoading = false
                        lastLoadedPage = 0
                        for (wrapper in response) {
                            @Suppress("UNCHECKED_CAST")
                            addItems((wrapper as Array<UserlistContent>).toList())
                        }
                        // The shared item list itself is emitted, not a copy.
                        mItems
                    }
                        .doOnNext { list: List<UserlistContent?> ->
                            canLoadElse = list.size % PAGE_SIZE == 0
                            lastLoadedPage =
                                MathUtils.divideAndCeil(list.size, PAGE_SIZE)
                        }
                        .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                        .doOnTerminate { isLoading = false }
                        .doOnLifecycle(Functions.emptyConsumer<Any>()) { isLoading = false }
                }
            }
        } else {
            Observable.never()
        }
    }

    class Params(loadMore: Boolean) : PagingUseCase.Params(loadMore)

    companion object {
        /**
         * Used both as the requested page size and as the full-page test for whether more pages
         * exist.
         */
        private const val PAGE_SIZE = 30
    }
}
