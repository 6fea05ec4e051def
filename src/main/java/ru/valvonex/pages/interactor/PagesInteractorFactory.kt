/*
 * Builds the interactor that drives one block of a paged screen, choosing the concrete class from
 * the block's type and, for some types, its version, the page it sits on or its logic name. The
 * factory holds every injected dependency and hands each interactor only the ones its constructor
 * takes. Each branch gets the same shared Rocket instance, and the parents and initData arguments
 * pass through unchanged. Callers must assign mOnDataReceiver before asking for an avatar group
 * block. Unknown block types fall back to a plain text or empty interactor, so create never
 * returns null.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.constants.ScreenResultKeys
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.jvm.functions.Function1
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.entity.WatchLaterController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.BlocksCarouselController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository
import ru.valvonex.modelrepository.rx.PersonRepository
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.PageId
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * One instance per presenter scope, so the callback fields set on it are shared by every block
 * interactor that presenter creates through it.
 */
@BasePresenterScope
class PagesInteractorFactory @Inject constructor(
    private val mAbTestsManager: AbTestsManager,
    private val mRocket: Rocket,
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
    private val mNavigator: Navigator,
    private val mSubscriptionController: SubscriptionController,
    private val mUserController: UserController,
    private val mResourceWrapper: ResourcesWrapper,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mCategoriesRepository: CategoriesRepository,
    private val mAppStatesGraph: AppStatesGraph,
    private val mTimeProvider: TimeProvider,
    private val mPrefetcher: Prefetcher,
    private val mWatchLaterController: WatchLaterController,
    private val mInformerController: UiKitInformerController,
    private val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    private val mUserSettings: UserSettings,
    private val mNotificationsController: NotificationsController,
    private val mBlocksCarouselRocketInteractor: BlocksCarouselRocketInteractor,
    private val mBlocksCarouselController: BlocksCarouselController,
    private val mBlocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    private val mHandleDownloadInteractor: HandleDownloadInteractor,
    private val mDownloadManager: DownloadStorageHandler,
    private val mDialogsController: DialogsController,
    private val mLandingRepository: LandingRepository,
    private val mPersonRepository: PersonRepository,
    private val mTvChannelsRepository: TvChannelsRepository,
    private val mLightCollectionInfoRepository: LightCollectionInfoRepository,
    private val mPreviewInteractor: PreviewInteractor,
    private val mPerfSettingsController: PerfSettingsController,
    private val mAliveRunner: AliveRunner,
    private val mCheckSegmentInteractor: CheckSegmentInteractor
) {

    // Must be non-null before create is called for an AVATAR_GROUP block, because that branch
    // unwraps it with a non-null assertion.
    var mOnDataReceiver: ((Any?) -> Unit)? = null
    var mOnOpenScreenForResult: ((ScreenResultKeys?, Runnable?, ScreenResultCallback?) -> Unit)? = null

    val mSavedInteractors: ConcurrentHashMap<Int, BasePagesBlockInteractor<*>> = ConcurrentHashMap()

    // Maps block.type to a new interactor, and every call builds a fresh one. For FAKE_COLLECTION
    // blocks whose version is neither 2 nor 3, it rewrites the block's type and calls itself once.
    // index is passed on only to the empty fallback interactor, and pageId is read only by the
    // PROMO branch and that fallback.
    fun create(pageId: PageId, block: Block, index: Int, needScrollToLogo: Boolean, parents: RocketParents, initData: ScreenInitData): BasePagesBlockInteractor<*> {
        // Read once into a local so every branch below passes the same reference.
        val rocket = mRocket
        when(block.type) {
            // The lambda reads currentPreviewData each time the interactor calls it, not once at
            // creation, so the interactor always sees the preview interactor's current value.
            BlockType.COLLECTION -> return CollectionPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mResourceWrapper, mPrefetcher, mPerfSettingsController, { mPreviewInteractor.currentPreviewData })
            BlockType.QUICK_LINKS -> return QuickLinksPagesBlockInteractor(block, parents, rocket, mResourceWrapper, mNavigator, mLightCollectionInfoRepository, mPerfSettingsController)
            BlockType.QUICK_LINKS_2 -> return QuickLinksPagesBlockInteractorV2(block, parents, rocket, mResourceWrapper, mNavigator, mLightCollectionInfoRepository, mVersionProvider, mUserController, mPerfSettingsController, mAppStatesGraph)
            BlockType.PERSONS -> return PersonPagesBlockInteractor(block, parents, rocket, mVersionProvider, mNavigator, mPersonRepository, mPrefetcher, mResourceWrapper)
            BlockType.TV_CHANNELS_CATEGORY -> return TvChannelPagesBlockInteractor(block, needScrollToLogo, parents, rocket, mNavigator, mTvChannelsRepository, mResourceWrapper, mTimeProvider, mSubscriptionController, mPerfSettingsController)
            BlockType.PROMO -> {
                // Main and MainChild are compared by equality, but TurkDiziMain uses a type check,
                // so any TurkDiziMain instance, whatever its contents, gets the modern promo
                // interactor. Every other page gets the older promo interactor, which takes no
                // ResourcesWrapper.
                if (pageId == PageId.Main || pageId == PageId.MainChild || pageId is PageId.TurkDiziMain) {
                    return ModernPromoPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mNavigator, mPrefetcher, mResourceWrapper, mPerfSettingsController)
                } else {
                    return PromoPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mNavigator, mPrefetcher, mPerfSettingsController)
                }
            }
            BlockType.UNFINISHED -> return ModernUnfinishedPagesBlockInteractor(block, parents, rocket, mTimeProvider, mNavigator, mCacheManager, mVersionProvider, mResourceWrapper, mUserSettings, mPrefetcher, mHandleDownloadInteractor, mDownloadManager, mDialogsController, mAppBuildConfiguration, mPerfSettingsController)
            // The version picks the variant. Version 3 adds favourites, informer and notification
            // handling. Version 2 is the simpler fake collection. Any other version, such as 1 or
            // 4, is rebuilt as a regular collection.
            BlockType.FAKE_COLLECTION -> return when(block.version) {
                3 -> FakeCollectionWithButtonPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mResourceWrapper, mPrefetcher, mInformerController, mAddOrRemoveFavouriteInteractor, mUserController, mSubscriptionController, mNotificationsController, mPerfSettingsController)
                2 -> FakeCollectionPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mResourceWrapper, mPrefetcher, mPerfSettingsController)
                else -> {
                    // Other versions are handled as a plain collection
                    block.type = BlockType.COLLECTION
                    // The type is set to COLLECTION just above, so this recursive call lands in
                    // the COLLECTION branch and returns after one extra level. The change to
                    // block.type stays on the block, so later code that reads it sees COLLECTION
                    // rather than FAKE_COLLECTION.
                    create(pageId, block, index, needScrollToLogo, parents, initData)
                }
            }
            // Both types only render text and need no navigation or repositories, so the
            // interactor gets just the block, its parents and the rocket.
            BlockType.PLAIN_TEXT, BlockType.COPYRIGHT -> return PlainTextPagesBlockInteractor(block, parents, rocket)
            // Version 4 gives the new content interactor and version 2 the theme interactor. Any
            // other value, for example 1 or 3, falls through to the plain mini promo interactor.
            BlockType.MINI_PROMO -> return when(block.version) {
                4 -> NewContentPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mPrefetcher, mResourceWrapper, mNavigator, mPerfSettingsController)
                2 -> ThemePagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mPrefetcher, mNavigator, mResourceWrapper, mPerfSettingsController)
                else -> MiniPromoPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mNavigator, mPrefetcher, mResourceWrapper, mPerfSettingsController)
            }
            BlockType.GENRES -> return GenrePagesBlockInteractor(block, parents, rocket, mNavigator, mCategoriesRepository, mAppBuildConfiguration, mResourceWrapper, mPerfSettingsController)
            BlockType.SEARCH_EMPTY -> return SearchEmptyPagesBlockInteractor(block, parents, rocket)
            BlockType.SEARCH_TEXT -> return SearchTextPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mPrefetcher)
            BlockType.SEARCH_SEMANTIC -> return SearchSemanticPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mPrefetcher)
            BlockType.SEARCH_RECOMMENDATIONS -> return SearchRecommendationPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mPrefetcher)
            BlockType.SEARCH_PERSONS -> return SearchPersonPagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mPrefetcher, mResourceWrapper)
            BlockType.ADS_CATEGORY -> return BrandingPagesBlockInteractor(block, parents, rocket, mNavigator, mResourceWrapper)
            BlockType.LANDING_BUTTONS_BLOCK -> return LandingButtonsInteractor(block, parents, rocket, mLandingRepository, mAppStatesGraph, mSubscriptionController, mPerfSettingsController)
            // Gets the same lazy preview lookup as collections, plus the watch later controller
            // and the A/B test manager, which no other branch receives.
            BlockType.FAVOURITES -> return FavouritePagesBlockInteractor(block, parents, rocket, mNavigator, mSubscriptionController, mResourceWrapper, mPrefetcher, mWatchLaterController, mPerfSettingsController, mAbTestsManager, { mPreviewInteractor.currentPreviewData })
            // Besides the data receiver, this is the only branch that receives initData, so this
            // block can react to how the screen was opened.
            BlockType.AVATAR_GROUP -> return AvatarGroupPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mUserController, mPrefetcher, mPerfSettingsController, mOnDataReceiver!!, initData)
            BlockType.SPORT_BROADCASTS -> return SportBroadcastsPagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mAppStatesGraph, mPrefetcher, mResourceWrapper, mSubscriptionController, mNavigator, mPerfSettingsController)
            BlockType.BLOCKS_CAROUSEL -> return BlocksCarouselPagesBlockInteractor(block, parents, rocket, mResourceWrapper, mAppStatesGraph, mBlocksCarouselRocketInteractor, mBlocksCarouselController, mPerfSettingsController, mBlocksCarouselStoreInteractor)
            // A hydra block is served by the catalogue interactor unless it matches the top 10
            // case checked below.
            BlockType.HYDRA_BLOCK -> {
                val logicName = block.logic_name
                // Both conditions must hold. For example, version 2 with logic name "top_10" gives
                // the modern top 10 interactor, while version 3 with "top_10", or version 2 with
                // any other name, gives the catalogue interactor. The literal is on the left of
                // the comparison, so a null logic_name simply fails the test.
                return if (block.version == 2 && "top_10" == logicName) {
                    ModernTop10PagesBlockInteractor(block, parents, rocket, mCacheManager, mVersionProvider, mSubscriptionController, mResourceWrapper, mNavigator, mPrefetcher, mPerfSettingsController)
                } else {
                    CataloguePagesBlockInteractor(block, parents, rocket, mNavigator, mCacheManager, mVersionProvider, mSubscriptionController, mResourceWrapper, mPrefetcher, mPerfSettingsController, { mPreviewInteractor.currentPreviewData })
                }
            }
            else -> {
                // This is a nullable Boolean. It is null when subtitle is null, false when
                // subtitle is empty, and true only when subtitle has text.
                val hasSubtitles = block.subtitle?.isNotEmpty()
                // Comparing with true treats null and false alike, so only a non-empty subtitle is
                // shown as plain text.
                if (hasSubtitles == true) {
                    return PlainTextPagesBlockInteractor(block, parents, rocket)
                }
                // The final fallback for unhandled types with no subtitle text. It receives the
                // block's index and page in place of the shared dependencies.
                return EmptyPagesBlockInteractor(block, index, pageId)
            }
        }
    }
}
