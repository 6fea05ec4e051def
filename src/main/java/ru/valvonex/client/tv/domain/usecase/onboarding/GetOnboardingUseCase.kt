/*
 * Loads onboarding recommendations page by page for the app's current version and accumulates them
 * through PagingUseCase's shared paging state. Each build first checks canLoad, then resolves the
 * version from the runner and requests one page from the user repository. The response updates
 * canLoadElse and lastLoadedPage and is wrapped into LocalRecommendationModel items. Those items
 * are passed to addItems, and its result is emitted.
 */
package ru.valvonex.client.tv.domain.usecase.onboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

class GetOnboardingUseCase @Inject constructor(
    private val mUserRepository: UserRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : PagingUseCase<List<LocalRecommendationModel>, GetOnboardingUseCase.Params, LocalRecommendationModel>() {

    override fun buildUseCaseObservable(p: Params?): Observable<List<LocalRecommendationModel>> = run { p!!
        if (!canLoad(p)) {
            // When canLoad rejects the params, an observable that never emits or completes is
            // returned, so subscribers receive nothing.
            Observable.never()
        } else {
            // For example, with lastLoadedPage 2, loadMore true requests page 3, while false
            // requests page 2 again.
            val pageToLoad = if (p.loadMore) lastLoadedPage + 1 else lastLoadedPage

            mRunner.fromVersion().flatMap { result ->
                val versionApp = result.first

                // isLoading is true from subscription until the request completes, fails or is disposed.
                mUserRepository.getOnboarding(versionApp, pageToLoad)
                    .doOnNext { contents ->
                        // a full page (20 items) means more pages may follow
                        canLoadElse = (contents.size == 20)
                        // The page is recorded before mapping, so the next loadMore call moves on
                        // from this page.
                        lastLoadedPage = pageToLoad
                    }
                    .map { arrays ->
                        ArrayList<LocalRecommendationModel>(arrays.size).apply {
                            arrays.forEach { add(LocalRecommendationModel(it)) }
                        }
                    }
                    .map { addItems(it) }
                    .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                    .doOnTerminate { isLoading = false }
                    .doOnLifecycle({}, { isLoading = false })
            }
        } }

    companion object

    class Params(loadMore: Boolean) : PagingUseCase.Params(loadMore) {
        companion object
    }
}
