/*
 * Creates one page use case per block id and caches it, giving each one the repositories and
 * controllers it needs from the injected set. Every getter goes through the shared cache map, so a
 * second call with the same block id returns the same instance, which keeps its paging state.
 * dispose walks that map to stop every cached use case. When asked, it also resets the paging
 * state so blocks load again from the first page. dispose does not empty the map, so the instances
 * are reused after it.
 */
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
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchPersonsUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchRecommendationsUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchVideoUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsUseCase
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
     * The map is keyed by block id. Values are typed Any because different block kinds store
     * different use case classes. One block id must therefore always stay with a single use case
     * type.
     */
    val mUseCases = SparseArray<Any>()

    /**
     * Disposes each cached use case in map order. When needCleanState is true, paging use cases
     * also drop their loaded items and return to page 0, with loading allowed again. Other use
     * cases are only disposed.
     */
    fun dispose(needCleanState: Boolean) {
        val size = mUseCases.size()
        for (i in 0 until size) {
            // Every value is taken to be a UseCase. Anything else put into the public map makes
            // this cast throw ClassCastException.
            val useCase = mUseCases.valueAt(i) as UseCase<*, *>
            useCase.dispose()
            if (needCleanState) {
                if (useCase is PagingUseCase<*, *, *>) {
                    // The four assignments together form the paging state. Clearing the items,
                    // setting canLoadElse to true, setting isLoading to false and setting
                    // lastLoadedPage to 0 leave the use case as if nothing had loaded.
                    useCase.mItems.clear()
                    useCase.canLoadElse = true
                    useCase.isLoading = false
                    useCase.lastLoadedPage = 0
                }
            }
        }
    }

    /**
     * Each block's use case is made once and kept under the block id, so that paging and
     * dispose reach the one that loaded it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <U : Any> useCase(blockId: Int, create: () -> U): U {
        var useCase = mUseCases.get(blockId)
        // A missing key returns null, so the create lambda runs only the first time a block id is
        // seen.
        if (useCase == null) {
            useCase = create()
            mUseCases.put(blockId, useCase)
        }
        // This cast is unchecked. Example: getPromoUseCase(5) followed by getFavoritesUseCase(5)
        // returns the cached GetPromoUseCase, and the call site then fails with
        // ClassCastException.
        return useCase as U
    }

    /**
     * The getters differ only in their constructor call. The block id alone decides which cached
     * instance is returned.
     */
    fun getPromoUseCase(blockId: Int): GetPromoUseCase =
        useCase(blockId) { GetPromoUseCase(mContentRepository, mRunner, mPerfSettingsController) }

    /**
     * blockVersion is used only when the use case is first built for this block id. Later calls
     * with another version get the instance built with the first version.
     */
    fun getMiniPromoUseCase(blockId: Int, blockVersion: Int): GetMiniPromoUseCase =
        useCase(blockId) { GetMiniPromoUseCase(mContentRepository, mRunner, blockVersion, mPerfSettingsController) }

    fun getBroadCastUseCase(blockId: Int): GetBroadcastsUseCase =
        useCase(blockId) { GetBroadcastsUseCase(mBroadcastsRepository) }

    fun getUnfinishedUseCase(blockId: Int): GetUnfinishedUseCase =
        useCase(blockId) { GetUnfinishedUseCase(mUserRepository, mRunner, mPerfSettingsController) }

    fun getFavoritesUseCase(blockId: Int): GetFavoritesUseCase =
        useCase(blockId) { GetFavoritesUseCase(mUserRepository, mRunner, mPerfSettingsController) }

    fun getPersonsUseCase(blockId: Int): GetPersonsUseCase =
        useCase(blockId) { GetPersonsUseCase(mPersonRepository, mRunner) }

    fun getBundlesUseCase(blockId: Int): GetBundlesUseCase =
        useCase(blockId) { GetBundlesUseCase(mContentRepository, mRunner) }

    fun getSearchVideoUseCase(blockId: Int): SearchVideoUseCase =
        useCase(blockId) { SearchVideoUseCase(mContentRepository, mRunner) }

    fun getSearchPersonsUseCase(blockId: Int): SearchPersonsUseCase =
        useCase(blockId) { SearchPersonsUseCase(mContentRepository, mRunner, mAppBuildConfiguration) }

    fun getSearchRecommendationsUseCase(blockId: Int): SearchRecommendationsUseCase =
        useCase(blockId) { SearchRecommendationsUseCase(mContentRepository, mRunner) }

    fun getSearchSemanticUseCase(blockId: Int): SearchSemanticUseCase =
        useCase(blockId) { SearchSemanticUseCase(mContentRepository, mRunner) }

    fun getQuickLinksUseCase(blockId: Int): GetQuickLinksUseCase =
        useCase(blockId) { GetQuickLinksUseCase(mRunner, mContentRepository, mPerfSettingsController) }

    fun getCategoriesUseCase(blockId: Int): GetCategoriesUseCase =
        useCase(blockId) { GetCategoriesUseCase(mCategoriesRepository) }

    fun getCollectionsUseCase(blockId: Int): GetPagesCollectionUseCase =
        useCase(blockId) { GetPagesCollectionUseCase(mContentRepository, mRunner, mPerfSettingsController) }

    fun getTvChannelsCategoryUseCase(blockId: Int): GetTvChannelsUseCase =
        useCase(blockId) { GetTvChannelsUseCase(mTvChannelsRepository, mTimeProvider, mPerfSettingsController) }

    fun getLandingButtonsUseCase(blockId: Int): GetLandingButtonsUseCase =
        useCase(blockId) { GetLandingButtonsUseCase(mSubscriptionController, mLandingRepository) }
}
