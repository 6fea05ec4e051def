package ru.valvonex.client.tv.domain.usecase.pages

import android.util.SparseArray
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.modelrepository.rx.PersonRepository
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.tools.StringResourceWrapper

class PagesUseCaseFactory @Inject constructor(
    val mRunner: VersionInfoProvider.Runner,
    private val mTvChannelsRepository: TvChannelsRepository,
    private val mContentRepository: ContentRepository,
    private val mCategoriesRepository: CategoriesRepository,
    private val mPersonRepository: PersonRepository,
    val mUserRepository: UserRepository,
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mTimeProvider: TimeProvider,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mUserController: UserController,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mNotificationsRepository: NotificationsRepository,
    mAppStatesGraph: AppStatesGraph,
    private val mLandingRepository: LandingRepository,
    private val mSubscriptionController: SubscriptionController,
    mMenuInteractor: MenuInteractor,
    private val mPerfSettingsController: PerfSettingsController,
) {
    /**
     * Entries are stored as Any, but dispose casts each value to UseCase. Putting any other type
     * here makes dispose throw ClassCastException.
     */
    val mUseCases = SparseArray<Any>()

    /**
     * Disposes every cached use case. When needCleanState is true, paging use cases are also reset
     * to an empty state: items are cleared, loading is off, more pages are allowed and
     * lastLoadedPage is 0. When it is false, loaded items and paging position survive for reuse.
     */
    fun dispose(needCleanState: Boolean) {
        // The size is read once, which holds because the loop neither adds nor removes entries.
        val size = mUseCases.size()
        for (i in 0 until size) {
            val useCase = mUseCases.valueAt(i) as UseCase<*, *>
            useCase.dispose()
            if (needCleanState) {
                if (useCase is PagingUseCase<*, *>) {
                    val currentUseCase = useCase
                    currentUseCase.mItems.clear()
                    currentUseCase.canLoadElse = true
                    currentUseCase.isLoading = false
                    currentUseCase.lastLoadedPage = 0
                }
            }
        }
    }
}
