/*
 * Loads the user's watch history in pages of 30 through the user repository, keyed by the first
 * component of the runner's version data. Paging state lives in fields inherited from
 * PagingUseCase: a guard against overlapping loads, whether more pages remain, and the last loaded
 * page index. Each fetched array passes through addItems before it is emitted.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.version.VersionData

class GetUserWatchHistoryUseCase @Inject constructor(private val mUserRepository: UserRepository,
                                                     private val mRunner: VersionInfoProvider.Runner) : PagingUseCase<MutableList<WatchHistoryContent>, PagingUseCase.Params, WatchHistoryContent>() {

    override fun buildUseCaseObservable(params: Params?): Observable<MutableList<WatchHistoryContent>> {
        params!!
        // Returns an empty stream instead of starting a request when one is already running, or
        // when a further page was asked for but the previous page came back short.
        if (isLoading || (params.loadMore && !canLoadElse)) {
            return Observable.empty<MutableList<WatchHistoryContent>>()
        }

        // A fresh load restarts at page 0, and loading more takes the page after the last one. For
        // example, lastLoadedPage 1 gives page 2 and inclusive bounds 60 to 89.
        val nextPage = if (params.loadMore) lastLoadedPage + 1 else 0
        // isLoading is raised on subscribe and cleared on completion, error or disposal.
        return mRunner.fromVersion()
                .flatMap { response: VersionData ->
                    mUserRepository.getWatchHistory(response.first,
                            PAGE_SIZE * nextPage, PAGE_SIZE * (nextPage + 1) - 1)
                            .doOnNext { a: Array<WatchHistoryContent> ->
                                canLoadElse = a.size == PAGE_SIZE
                                // Only a full page of 30 items leaves canLoadElse true, so any
                                // shorter page ends paging.
                                lastLoadedPage = nextPage
                            }
                            .map { array: Array<WatchHistoryContent> -> addItems(array.toList()) }
                            .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                            .doOnTerminate { isLoading = false }
                            .doOnLifecycle(Functions.emptyConsumer<Any>(), Action { isLoading = false })
                }
    }


    companion object {

        private const val PAGE_SIZE = 30
    }


}
