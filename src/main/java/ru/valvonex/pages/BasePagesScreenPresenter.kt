/*
 * Drives a screen made of content blocks: it loads a page from cache and server, turns the page's
 * blocks into a PagesScreenState, and loads each block through its own block interactor.
 * requestPage shows placeholder blocks, then runs applyAndGetPagesScreenState and requestBlocks
 * for each page result. Each finished block load writes its BlockState into the shared
 * mScreenState, and pagesScreenState() snapshots that state for emission. Block interactors are
 * kept in the factory's mSavedInteractors and reused on every lookup. Focus fields set by
 * onItemFocused drive block visibility and a delayed preview request, and fillPreviewState writes
 * the preview into mainScreenPreviewState.
 */
package ru.valvonex.pages

import ru.valvonex.rocket.RocketUIElement
import android.content.res.Configuration
import android.text.TextUtils

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PreviewEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.screens.ReloadDataHelper
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.MatchShieldFactory
import ru.valvonex.client.uikit.PagesScrollHelper
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.Page
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.IBackgroundHolder
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.MainScreenPreviewState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.PreviewState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.BlockFocusEvent
import ru.valvonex.pages.event.BlockItemActionClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.pages.factory.PagesScreenStateFactory
import ru.valvonex.pages.interactor.BasePagesBlockInteractor
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.appendSepWithText
import ru.valvonex.utils.rearrangeToPreservePosition

@Suppress("TooManyFunctions", "LargeClass", "TooGenericExceptionCaught", "SwallowedException",
    "LongParameterList", "LongMethod")
/**
 * Subclasses supply the page id, the request parameters and optional tabs. The constructor hands
 * the rocket interactor and error handler to BaseCoroutineScreenPresenter, which owns fireState,
 * fireUseCase and cancelUseCase used throughout.
 */
abstract class BasePagesScreenPresenter<InitData : ScreenInitData>(
    screenResultProvider: ScreenResultProvider,
    val mResourcesWrapper: StringResourceWrapper,
    val mUserController: UserController,
    val mPageInteractor: PageInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration,
    val mPagesInteractorFactory: PagesInteractorFactory,
    val mLongClickContentController: LongClickContentController,
    val mBlocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    val mPreviewInteractor: PreviewInteractor,
    val mAbTestsManager: AbTestsManager,
    navigator: Navigator,
    errorHandler: PresenterErrorHandler,
    val screenRocketInteractor: BasePagesRocketInteractor<InitData>,
) : BaseCoroutineScreenPresenter<InitData>(screenResultProvider, screenRocketInteractor, errorHandler, navigator) {

    /**
     * Block that last took focus, or null when nothing is focused. It stays null for
     * landing-button and blocks-carousel blocks, and it is compared with the previous value to
     * choose the preview request tag and delay.
     */
    @Volatile
    var mFocusedBlock: Block? = null
    /**
     * Incremented on each applyAndGetPagesScreenState call and emitted as rocketRecomposeKey, so
     * every applied page gives a new key.
     */
    @Volatile
    var mRequestCount = 0
    /**
     * Null here. Screens with tabs override it, and pagesScreenState uses it for both the emitted
     * tabs and pageIndex.
     */
    open val tabs: Array<TabScreenState>?
        get() = null
    val mReloadDataHelper: ReloadDataHelper = ReloadDataHelper()
    /**
     * Long-lived state that block loads write into through setBlockState. It is never emitted
     * itself: pagesScreenState copies its fields into a new object.
     */
    val mScreenState: PagesScreenState = PagesScreenState()
    val mainScreenPreviewState: MainScreenPreviewState = MainScreenPreviewState()
    /**
     * Profile id seen on the last enter or return. It starts at 0, so the first onEnter treats any
     * nonzero active profile as a change.
     */
    val lastProfileId = AtomicLong(0L)

    /**
     * Routes the factory's data and open-for-result callbacks back to this presenter. Every
     * interactor the factory creates reports through these two lambdas.
     */
    init {
        // The received data goes to onDataReceive, which does nothing unless a subclass overrides
        // it.
        mPagesInteractorFactory.mOnDataReceiver = { data -> onDataReceive(data) }
        mPagesInteractorFactory.mOnOpenScreenForResult = { key, runnable, callback ->
            startForResult(key, runnable, callback)
        }
    }

    /**
     * Index of the focused block, or -1 for none. applyVisibilityForBlocks hides the blocks above
     * this index.
     */
    @Volatile
    var mFocusedBlockPosition: Int = -1
    /**
     * Focused column inside the focused block, or -1. getPagesInteractor passes "no column
     * focused" as the isFocused flag when it creates an interactor, and a click writes this field
     * before the click is throttled.
     */
    @Volatile
    var mFocusedColumn: Int = -1

    open fun onDataReceive(data: Any?) {}

    /**
     * getAndSet swaps in the current profile id and returns the old one. After a profile switch
     * the reload helper gets the new session and the page cache is emptied, so the next
     * requestPage cannot show another profile's blocks. Hidden and loading carousel items are
     * cleared on every enter. Rocket tracking stays off until a page is applied.
     */
    override fun onEnter() {
        val currentUserId = mUserController.activeProfileId
        if (lastProfileId.getAndSet(currentUserId) != currentUserId) {
            mReloadDataHelper.mUserSession = mUserController.currentUserSession
            mPageInteractor.mCachedPages.clear()
        }
        mBlocksCarouselStoreInteractor.hiddenItems.clear()
        mBlocksCarouselStoreInteractor.loadingItems.clear()
        setIsEnabledRocket(false)
    }

    /**
     * Records the user state once the presenter is set up, so that isNeedReloadData in requestPage
     * compares against it.
     */
    override fun onInited() {
        mReloadDataHelper.update(mUserController)
    }

    /**
     * Unlike onEnter, a profile change on return only updates the reload helper and keeps the page
     * cache. requestPage then sees the change through isNeedReloadData.
     */
    override fun onReturned() {
        val currentUserId = mUserController.activeProfileId
        if (lastProfileId.getAndSet(currentUserId) != currentUserId) {
            mReloadDataHelper.update(mUserController)
        }
    }

    /**
     * Stops rocket tracking on every cached block interactor while the screen is not shown.
     */
    override fun onLeave() {
        setIsEnabledRocket(false)
    }

    /**
     * Parameters passed to each PageInteractor.load call. They are read again on every load.
     */
    abstract fun getRequestParameters(): PageInteractor.Parameters

    open fun onPagesFailedToLoad() {}
    open fun onPagesLoaded(page: Page) {}

    /**
     * Called for each page result of the current page, before onPagesLoaded and before the second
     * page-id check.
     */
    open fun onDataReady(page: Page) {}

    abstract val currentPageId: PageId

    /**
     * Blocks of the cached page for currentPageId, or null if that page is not cached yet.
     */
    fun getBlocks(): Array<Block>? {
        return mPageInteractor.mCachedPages[currentPageId]?.blocks
    }

    /**
     * getOrNull returns null for an out-of-range position, so event handlers can pass any position
     * without throwing.
     */
    fun getBlock(blockPosition: Int): Block? {
        return mPageInteractor.mCachedPages[currentPageId]?.blocks?.getOrNull(blockPosition)
    }

    /**
     * The tab the blocks' events are reported under. Screens whose tab depends on what they show
     * (search results, catalog tabs) override this.
     */
    open fun provideRocketTab(): RocketUIElement? = screenRocketInteractor.provideRocketTab()

    /**
     * Returns the block's interactor, creating and caching it on first use. The stored block
     * copies are then refreshed from the given block, so a reused interactor always carries the
     * latest title, items and request parameters.
     */
    fun getPagesInteractor(block: Block, blockPosition: Int): BasePagesBlockInteractor<*> {
        val factory = mPagesInteractorFactory
        val pageId = currentPageId
        // This lambda is called once, at creation, so the interactor gets the value of
        // mFocusedColumn == -1 at that moment and not a live value.
        val isFocused: () -> Boolean = { mFocusedColumn == -1 }
        val rocketInteractor: () -> RocketParents = { screenRocketInteractor.rocketParents(provideRocketTab()) }
        val data = initData
        val savedInteractors = factory.mSavedInteractors
        val type = block.type
        // search blocks are told apart by their request parameters
        val searchHash = if (type != null && type.isSearch()) block.request_params?.hashCode() ?: 0 else 0
        // Example: block id 12 with a request-parameter hash of 5 gives key 17, and a non-search
        // block 12 gives key 12. Two searches in the same block with different parameters
        // therefore get separate interactors.
        val key = block.id + searchHash
        // The lookup and the putIfAbsent are separate steps. If another caller stored an
        // interactor in between, putIfAbsent returns that one and the newly created interactor is
        // dropped, so every caller gets the same instance.
        val interactor = (savedInteractors[key] ?: run {
            val created = factory.create(pageId, block, blockPosition, isFocused(), rocketInteractor(), data)
            savedInteractors.putIfAbsent(key, created) ?: created
        }) as BasePagesBlockInteractor<*>

        // A null request_params map is stored as an empty map in mRequestParams, while mBlock
        // keeps the null.
        interactor.mBlock.request_params = block.request_params
        interactor.mRequestParams = block.request_params ?: emptyMap()

        // The state interactor keeps its own block copy, which is updated here so that its built
        // states use the current title, subtitle and items.
        val stateBlock = interactor.mStateInteractor.mBlock
        stateBlock.title = block.title
        stateBlock.subtitle_place_up = block.subtitle_place_up
        stateBlock.explanation_image = block.explanation_image
        stateBlock.subtitle = block.subtitle
        stateBlock.items = block.items

        // Only blocks with a rocket interactor get these fields. The position is refreshed because
        // a block may move when the page is rearranged.
        interactor.mRocketInteractor?.let { rocket ->
            val rocketBlock = rocket.mBlock
            rocketBlock.title = block.title
            rocketBlock.subtitle_place_up = block.subtitle_place_up
            rocketBlock.explanation_image = block.explanation_image
            rocketBlock.subtitle = block.subtitle
            rocketBlock.groot_params = block.groot_params
            rocketBlock.groot_details = block.groot_details
            rocket.mBlockPosition = blockPosition
        }
        return interactor
    }

    /**
     * Called for each page result in requestPage. It does nothing unless overridden, and
     * updatePageRequest does not call it.
     */
    open fun fireTabsScreenState(page: Page) {}

    /**
     * Callers pass their useRocket flag as preserveFocusedBlock. When the flag is set, the page's
     * blocks are rearranged around the focused block and its position, matched by block id, before
     * states are built.
     */
    open fun applyAndGetPagesScreenState(page: Page, preserveFocusedBlock: Boolean): PagesScreenState {
        mScreenState.pageId = page.id
        mScreenState.title = page.title
        if (preserveFocusedBlock) {
            page.blocks?.let { blocks ->
                page.blocks = blocks.rearrangeToPreservePosition(
                    mFocusedBlock,
                    mFocusedBlockPosition,
                    { block -> block.id },
                    true
                )
            }
        }
        // Under the state's lock, as setBlockState: a block that loads meanwhile is set into the
        // array made here, not into the one this replaces.
        page.blocks?.let { blocks -> synchronized(mScreenState) {
            // One state per block. A block whose interactor already has a BlockState keeps it, so
            // reloads do not flash placeholders. Other blocks get a loading state with scrolling
            // disabled and the interactor's loading view type.
            val states = Array(blocks.size) { index ->
                val stateInteractor = getPagesInteractor(blocks[index], index).mStateInteractor
                var blockState = stateInteractor.mBlockState
                if (blockState == null) {
                    blockState = stateInteractor.createLoadingBlockState()
                    blockState.id = blockState.blockId
                    blockState.isLoading = true
                    blockState.enableBlockScroll = false
                    blockState.viewType = stateInteractor.mLoadingViewType.viewType
                }
                blockState
            }
            mScreenState.blocks = states
            mScreenState.isLoading = false
        } }
        // Enables tracking for the new blocks, bumps the request count behind rocketRecomposeKey,
        // and recomputes visibility before taking the snapshot.
        setIsEnabledRocket(true)
        mRequestCount++
        applyVisibilityForBlocks()
        return pagesScreenState()
    }

    /**
     * Builds a fresh state object for emission. Its blocks field refers to the same array as
     * mScreenState, so the recompose keys set here also land on the stored block states.
     */
    fun pagesScreenState(): PagesScreenState {
        val state = PagesScreenState()
        state.pageId = mScreenState.pageId
        state.title = mScreenState.title
        state.isLoading = mScreenState.isLoading
        state.tabs = tabs
        state.blocks = mScreenState.blocks
        val blockStates = state.blocks
        val userSession = mUserController.currentUserSession
        val activeProfileId = mUserController.activeProfileId
        val pageId = state.pageId
        if (blockStates != null) {
            blockStates.forEachIndexed { blockIndex, blockState ->
                recursiveInitRecomposeKey(
                    blockState,
                    blockIndex,
                    userSession,
                    pageId,
                    activeProfileId
                )
            }
        }
        // Without tabs the index is 0. With tabs, indexOfFirst gives -1 if no tab id matches the
        // current page id.
        var pageIndex = 0
        val tabs = tabs
        if (tabs != null) {
            pageIndex = tabs.indexOfFirst { tab: TabScreenState -> tab.id == mScreenState.pageId }
        }
        state.pageIndex = pageIndex
        state.rocketRecomposeKey = mRequestCount.toString()
        state.screenRecomposeKey = PagesScrollHelper.profileKey
        return state
    }

    /**
     * Sets recomposition keys on a block and its items. A change in session, profile key, page,
     * position, view type or title gives a new key.
     */
    private fun recursiveInitRecomposeKey(
        blockState: BlockState,
        blockIndex: Int,
        userSession: String?,
        pageId: Int,
        activeProfileId: Long
    ) {
        val profileKey = PagesScrollHelper.profileKey
        // Kotlin string concatenation turns a null session into the text "null". Example: session
        // "s", blockId 5, viewType 3, id 5, title "Top", index 0, page 1, profile key "p" give
        // "s_5_3_5_Top_0_1_p".
        blockState.recomposeKey =
            userSession + "_" +
                    blockState.blockId + "_" +
                    blockState.viewType + "_" +
                    blockState.id + "_" +
                    blockState.title + "_" +
                    blockIndex + "_" + pageId + "_" + profileKey
        // Item keys use activeProfileId, while block keys use the helper's profileKey.
        blockState.items?.forEachIndexed { itemIndex, itemState ->
            itemState.recomposeKey =
                userSession + "_" + activeProfileId + "_" +
                        itemState.id + "_" + itemState.viewType + "_" + itemIndex + "_" + pageId
        }
    }

    /**
     * Runs after a page result is cached. The assert documents that the cached page must have
     * blocks, and each block is then loaded with the same load type and without rocket.
     */
    internal fun requestBlocks(loadType: LoadType) {
        Assert.assertTrue(
            "must have some result in `blocks` $loadType $currentPageId",
            mPageInteractor.mCachedPages[currentPageId]?.blocks != null
        )
        // Each block load has its own use-case key, so blocks load independently of each other.
        getBlocks()?.forEachIndexed { index, block ->
            requestBlock(loadType, block, index, false)
        }
    }

    /**
     * Server-only refresh used when the cached page is still valid. It differs from requestPage's
     * server load in that it neither calls fireTabsScreenState nor reports failures through
     * onPagesFailedToLoad.
     */
    private fun updatePageRequest(useRocket: Boolean) {
        val pageId = currentPageId
        fireUseCase(
            mPageInteractor.load(LoadType.ONLY_FROM_SERVER, getRequestParameters())
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
                .filter { pageId == currentPageId }
                .onEach { onDataReady(it) }
                .filter { pageId == currentPageId }
                .onEach { onPagesLoaded(it) }
                .onEach { requestBlocks(LoadType.ONLY_FROM_SERVER) }
                .map { applyAndGetPagesScreenState(it, useRocket) },
            pageId
        )
    }

    /**
     * Without forceUpdate, with cached blocks and no reload needed, only the server refresh runs.
     * Otherwise, if the page has no cached blocks, placeholders are shown first. Then cache and
     * server loads run in parallel, and each result applies the page and requests its blocks.
     */
    fun requestPage(forceUpdate: Boolean = false, useRocket: Boolean = true) {
        val isNeedReloadData = mReloadDataHelper.isNeedReloadData(mUserController)
        if (isNeedReloadData) {
            mReloadDataHelper.update(mUserController)
        }
        // Resets visible-item data on every saved interactor before a new load, so visibility from
        // the previous page is not reported again.
        clearItemsVisibleData()
        val page: Page? = mPageInteractor.mCachedPages[currentPageId]
        val isDataReceived = page?.blocks != null
        if (!forceUpdate && isDataReceived && !isNeedReloadData) {
            updatePageRequest(useRocket)
        } else {
            val pageId = currentPageId
            if (mPageInteractor.mCachedPages[pageId]?.blocks == null) {
                mScreenState.isLoading = true
                // Placeholder block ids are 0 and negative numbers. Array(6) { -it } gives ids 0,
                // -1, -2, -3, -4 and -5. The three catalog pages get null blocks, so no
                // placeholders are shown for them.
                mScreenState.blocks = when (pageId) {
                    PageId.Main,
                    PageId.MainChild -> arrayOf(
                        PagesScreenStateFactory.createLoadingBlockState(
                            0,
                            RecyclerViewTypeImpl.MODERN_PAGES_PROMO_LOADING_BLOCK,
                        ),
                        PagesScreenStateFactory.createLoadingBlockState(-1),
                        PagesScreenStateFactory.createLoadingBlockState(-2),
                        PagesScreenStateFactory.createLoadingBlockState(-3),
                    )

                    PageId.CatalogTvChannels -> Array(6) {
                        PagesScreenStateFactory.createLoadingBlockState(
                            -it,
                            RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_LOADING_BLOCK,
                            RecyclerViewTypeImpl.STUB_SLIM_THUMB_ANIM
                        )
                    }

                    PageId.CatalogSerials,
                    PageId.CatalogFilms,
                    PageId.CatalogCartoons -> null

                    PageId.ProfilesAvatars -> Array(6) {
                        PagesScreenStateFactory.createLoadingBlockState(
                            -it,
                            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK,
                            RecyclerViewTypeImpl.STUB_AVATAR
                        )
                    }

                    PageId.CarouselPage,
                    PageId.CarouselPageChild -> arrayOf(
                        PagesScreenStateFactory.createLoadingBlockState(
                            0,
                            RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK,
                        )
                    )

                    else -> Array(6) { PagesScreenStateFactory.createLoadingBlockState(-it) }
                }

                mScreenState.pageId = pageId.id
                // Emits the placeholders at once, together with the current preview state, before
                // any load returns.
                fireState(pagesScreenState())
                firePreviewState()
            }

            // A cache failure ends in the empty catch, so the server load alone decides whether
            // onPagesFailedToLoad runs.
            val fromCache = mPageInteractor.load(LoadType.ONLY_FROM_CACHE, getRequestParameters())
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
                .filter { pageId == currentPageId }
                .onEach { onDataReady(it) }
                .filter { pageId == currentPageId }
                .onEach { onPagesLoaded(it) }
                .onEach { fireTabsScreenState(it) }
                .onEach { requestBlocks(LoadType.ONLY_FROM_CACHE) }
                .map { applyAndGetPagesScreenState(it, useRocket) }
                .catch { }

            val fromServer = mPageInteractor.load(LoadType.ONLY_FROM_SERVER, getRequestParameters())
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
                .filter { pageId == currentPageId }
                .onEach { onDataReady(it) }
                .filter { pageId == currentPageId }
                .onEach { onPagesLoaded(it) }
                .onEach { fireTabsScreenState(it) }
                .onEach { requestBlocks(LoadType.ONLY_FROM_SERVER) }
                .map { applyAndGetPagesScreenState(it, useRocket) }

            // Both loads share the use-case key pageId, the same key as updatePageRequest. Each
            // result, whether from cache or server, is emitted as it arrives.
            fireUseCase(
                merge(
                    fromCache,
                    FlowUtils.doOnError(fromServer) { onPagesFailedToLoad() }
                ),
                pageId
            )
        }
    }

    /**
     * Loads one block through its cached interactor. On each result for the current page the
     * interactor's BlockState is copied into mScreenState, a snapshot is emitted, and the preview
     * state is emitted again.
     */
    fun requestBlock(
        loadType: LoadType,
        block: Block,
        blockPosition: Int,
        useRocket: Boolean
    ) {
        val pageId = currentPageId
        // The key combines page, block id and load type, so a block's cache and server loads run
        // under different keys.
        val useCaseKey = "${pageId}_${block.id}_$loadType"

        fireUseCase(
            getPagesInteractor(block, blockPosition).load(loadType, useRocket)
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
                .filter { pageId == currentPageId }
                .onEach {
                    // The interactor is looked up again here, and the cache returns the same
                    // instance that ran the load.
                    getPagesInteractor(block, blockPosition).mStateInteractor.mBlockState?.let { blockState ->
                        PagesScreenStateFactory.setBlockState(mScreenState, blockState)
                    }
                }
                .map { pagesScreenState() }
                .onEach { firePreviewState() },
            useCaseKey
        )
    }

    /**
     * Records the new focus, resets the remembered item position of the other blocks, and re-emits
     * screen and preview state. It cancels the pending preview request, and when the cell changed
     * on a screen that hides blocks on focus, it starts a new preview request for the focused
     * item.
     */
    fun onItemFocused(blockPosition: Int, columnPosition: Int) {
        // True when either the block or the column changed. Refocusing the same cell emits state
        // but does not request a new preview.
        val isNeedFireTabsScreenState = mFocusedBlockPosition != blockPosition
                || mFocusedColumn != columnPosition
        mFocusedBlockPosition = blockPosition
        mFocusedColumn = columnPosition
        val prevBlock = mFocusedBlock
        val block = getBlock(blockPosition)
        // Landing-button and blocks-carousel blocks never become mFocusedBlock, so they neither
        // hide blocks above them nor count as preview blocks.
        mFocusedBlock = block.takeIf {
            it?.type != BlockType.LANDING_BUTTONS_BLOCK &&
                it?.type != BlockType.BLOCKS_CAROUSEL
        }
        if (block != null) {
            getPagesInteractor(block, blockPosition).onItemFocused(columnPosition)
            // Each other block gets preserveItemPosition(-1, true). The check compares both index
            // and equality, so a block equal to the focused one is skipped even at another index.
            getBlocks()?.forEachIndexed { index, thisBlock ->
                val isDifferentBlock = index != blockPosition
                        && block != thisBlock
                if (isDifferentBlock) {
                    getPagesInteractor(thisBlock, index)
                        .mContentHolder?.preserveItemPosition(-1, true)
                }
            }
            applyVisibilityForBlocks()
            fireState(pagesScreenState())
            firePreviewState()
            // The tag in use is cancelled first, so quick focus moves drop the preview that was
            // waiting for the previous cell.
            var tag = PREVIEW_REQUEST_TAG
            cancelUseCase(PREVIEW_REQUEST_TAG)
            if (isNeedFireTabsScreenState && changeVisibilityOnFocus()) {
                mPreviewInteractor.currentPreviewState = null
                val blockInteractor = getPagesInteractor(block, blockPosition)
                var position = columnPosition
                val type = block.type
                if (type == BlockType.COLLECTION ||
                    type == BlockType.FAVOURITES && mPreviewInteractor.abTestsManager.isNewWatchLaterTv
                ) {
                    // the cell after the last loaded page item holds no content
                    if (position == mPreviewInteractor.perfSettingsController.getPageSize(block, 20, false)) {
                        position -= 1
                    }
                }
                val contentHolder = blockInteractor.mContentHolder
                val item = contentHolder?.get(position)
                // Favourites items are converted to LightContent only when they are Content. In
                // other blocks only items that already are LightContent are used. A null result is
                // still passed to the preview lambda.
                val lightContent: LightContent? = if (item != null) {
                    if (block.type === BlockType.FAVOURITES) {
                        (item as? Content)?.toLightContent()
                    } else if (item is LightContent) {
                        item
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Entering a preview block from a block without preview uses a tag that the next
                // focus change does not cancel, so the first preview always completes.
                if (!isSupportPreview(prevBlock) && isSupportPreview(mFocusedBlock)) {
                    tag = NON_CANCELABLE_REQUEST_TAG
                }
                // Moving between two preview blocks waits 350 ms, so rapid scrolling cancels the
                // previous request before it runs. Any other move starts the request at once.
                val delay = if (isSupportPreview(prevBlock) && isSupportPreview(mFocusedBlock)) {
                    PREVIEW_REQUEST_DELAY
                } else {
                    Duration.ZERO
                }
                fireUseCase(
                    FlowUtils.flowTimer(delay)
                        .flatMapConcat(PreviewFlowLambda(this, block, lightContent)),
                    tag
                )
            }
        }
    }

    /**
     * Off by default. Visibility changes and preview requests on focus happen only for screens
     * that override this to true.
     */
    open fun changeVisibilityOnFocus() = false

    /**
     * Example: with the focused block at position 3 and preview supported, blocks 0 to 2 become
     * invisible and 3 onward stay visible. If the focused block has no preview, or the position is
     * -1, every block stays visible.
     */
    fun applyVisibilityForBlocks() {
        val hasFocus = changeVisibilityOnFocus()
        if (hasFocus) {
            val isPreviewEnabled = isSupportPreview(mFocusedBlock)

            mScreenState.blocks?.forEachIndexed { blockIndex, block ->
                block.isVisible = blockIndex >= mFocusedBlockPosition || !isPreviewEnabled
                block.isPreviewSupported = isSupportPreview(getBlock(blockIndex))
            }
        }
    }

    /**
     * True only on the Main and MainChild pages, for a block that supports preview, while the
     * develop option does not disable collection preview. A null block gives false.
     */
    fun isSupportPreview(block: Block?): Boolean {
        if (block != null) {
            val supportsPreview = block.supportsPreview(mAbTestsManager.isNewWatchLaterTv)
            if (supportsPreview &&
                !GeneralConstants.DevelopOptions.sIsDisableMainPageCollectionPreview &&
                (currentPageId == PageId.Main || currentPageId == PageId.MainChild)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Emits a new object holding the current and previous previews, so the emitted value is not
     * the shared mainScreenPreviewState.
     */
    fun firePreviewState() {
        val state = MainScreenPreviewState()
        state.previewState = mainScreenPreviewState.previewState
        state.previousPreviewState = mainScreenPreviewState.previousPreviewState
        fireState(state)
    }

    /**
     * Changes one item of a block on a copy of its state, stores that copy both in the block's
     * interactor and in mScreenState, and returns a snapshot. Nothing changes if the block state
     * or its items are null. The items are cast to CollectionItemState, so the block must hold
     * collection items.
     */
    fun updateCollectionItem(blockPosition: Int, index: Int, isFavorite: Boolean): PagesScreenState {
        val blockState = mScreenState.blocks?.get(blockPosition)?.copy() as BlockState?
        if (blockState != null) {
            blockState.items?.also {
                @Suppress("UNCHECKED_CAST")
                val collectionItems = it as Array<CollectionItemState>
                collectionItems[index] = CollectionItemStateFactory.updateAlpha(
                    collectionItems[index],
                    isFavorite
                )
                getBlock(blockPosition)?.let { block ->
                    getPagesInteractor(block, blockPosition).mStateInteractor.mBlockState = blockState
                }
                PagesScreenStateFactory.setBlockState(mScreenState, blockState)
            }
        }
        return pagesScreenState()
    }

    /**
     * Only the first UNFINISHED block is handled, and the method returns after it. With no items
     * nothing is requested, not even the page. With one item the block and the page reload without
     * rocket. With more items the page reloads with rocket. With no such block the page is simply
     * forced to reload.
     */
    fun updateUnfinishedBlock() {
        getBlocks()?.forEachIndexed { blockPosition, block ->
            if (block.type === BlockType.UNFINISHED) {
                // first throws if no block state has this block's id, while a missing items array
                // counts as 0.
                val itemSize = mScreenState.blocks
                    ?.first { it.blockId == block.id }?.items
                    ?.size ?: 0
                when (itemSize) {
                    0 -> {}
                    1 -> {
                        requestBlock(
                            loadType = LoadType.ONLY_FROM_SERVER,
                            block = block,
                            blockPosition = blockPosition,
                            useRocket = false
                        )
                        requestPage(
                            forceUpdate = true,
                            useRocket = false
                        )
                    }
                    else -> {
                        requestBlock(
                            loadType = LoadType.ONLY_FROM_SERVER,
                            block = block,
                            blockPosition = blockPosition,
                            useRocket = false
                        )
                        requestPage(forceUpdate = true)
                    }
                }
                return
            }
        }
        requestPage(forceUpdate = true)
    }

    /**
     * Builds a new preview from the content and the match and makes it current, keeping the old
     * one as previousPreviewState. A null content still gives a state, with empty text fields and
     * the compilation date shield.
     */
    fun fillPreviewState(
        content: PreviewContent?,
        match: ContentCardMatch?
    ) {
        mainScreenPreviewState.previousPreviewState = mainScreenPreviewState.previewState
        val state = PreviewState()
        state.title = content?.title
        // A null or blank short description falls back to the synopsis.
        state.synopsis = if (content?.short_description.isNullOrBlank()) {
            content?.synopsis
        } else {
            content?.short_description
        }
        // Built only from the first title image: its url, the size segment, then the compression
        // level.
        state.titleImageUrl = content?.title_image
            ?.firstOrNull()?.url?.plus("/$TV_COMPILATION_BRAND_SIZE_DEFAULT/")
            ?.let { baseUrl -> baseUrl + PosterUtils.getImageCompressionLevel(true) }
        if (content != null) {
            val iviRating = MetaInfoUtils.getIviRatingByBusinessLogic(
                content.rating,
                content.ivi_rating_10
            )
            state.rating = MetaInfoUtils.formatRating(iviRating)
            // Set only when content exists, so a null content leaves the rating fields at their
            // defaults.
            state.isRatingColorBeirut = iviRating >= 7f
        }
        val genres = buildString {
            ContentUtils.appendGenres(this, content?.genres, "", 2)
        }
        val durationForVideo = MetaInfoUtils.getDurationForVideo(
            content?.localizations?.firstOrNull()?.duration,
            mResourcesWrapper
        )
        // The content's seasons are copied into ContentCardSeason objects, which the compilation
        // duration needs. A missing season id becomes -1.
        val seasons = content?.seasons?.map { info ->
            val season = ContentCardSeason()
            season.season_id = info.season_id ?: -1
            season.fake = info.fake
            season.purchased = info.purchased
            season.ivi_release_info = info.ivi_release_info
            season.episode_count = info.episode_count
            season
        }?.toTypedArray()
        val durationForCompilation = MetaInfoUtils.getDurationForCompilation(seasons, mResourcesWrapper)
        // The parts appear in the order compilation duration, genres, video duration. Blank parts
        // are skipped, and appendSepWithText adds the separator between the remaining ones.
        state.lengthWithGenres = buildString {
            if (!durationForCompilation.isNullOrBlank()) {
                append(durationForCompilation)
            }
            if (genres.isNotBlank()) {
                appendSepWithText(genres)
            }
            if (!durationForVideo.isNullOrBlank()) {
                appendSepWithText(durationForVideo)
            }
        }
        state.previewBackgroundUrl = PosterUtils.getTvMovieDetailBackground(content)
        state.previewBackgroundId = if (content != null) {
            var backgroundId: Int? = null
            // The first promo image whose content format contains the format string wins. If none
            // matches, the horizontal poster's id is used, but only when that poster has a
            // non-empty url.
            if (!ArrayUtils.isEmpty(content.promoImages)) {
                val format = "BackgroundImage-" + "1280x720"
                for (image in content.promoImages!!) {
                    if (image?.content_format?.contains(format) == true) {
                        backgroundId = image.id
                        break
                    }
                }
            }
            if (backgroundId == null) {
                PosterUtils.getImageCompressionLevel(false)
                val image = IBackgroundHolder.getImage(content.posters, ImageType.HORIZONTAL)
                backgroundId = if (image != null && !TextUtils.isEmpty(image.getUrl())) image.id else null
            }
            backgroundId
        } else {
            null
        }

        // Match fields are filled only when the factory returns data for the match value, and
        // otherwise keep their defaults.
        val matchData = MatchShieldFactory.getMatch(match?.match)
        if (matchData != null) {
            state.matchValue = match?.match
            state.match = matchData.text
            state.matchIcon = matchData.icon
        }

        // Content kind 1 gets the movie date shield built from its own release info. Every other
        // case, null content included, gets the compilation shield built from its seasons.
        state.dateShield = if (content != null && content.kind == 1) {
            DateShieldFactory.getMovieDateShield(
                content.ivi_release_info,
                mResourcesWrapper
            )
        } else {
            DateShieldFactory.getCompilationDateShield(
                DateShieldFactory.getCompilationReleaseInfo(
                    content?.seasons as Array<IReleaseInfoHolder>?,
                    true
                ),
                mResourcesWrapper
            )
        }

        // The first season that is real, or fake but purchased, gives the number.
        state.firstSeasonNumber = content?.seasons
            ?.firstOrNull { season -> !season.fake || season.purchased }
            ?.number

        mainScreenPreviewState.previewState = state
        mPreviewInteractor.currentPreviewState = mainScreenPreviewState.previewState
    }

    /**
     * Turns tracking on or off for every block of the current cached page. It is off on enter and
     * leave, and on once a page is applied.
     */
    fun setIsEnabledRocket(isEnabled: Boolean) {
        getBlocks()?.forEachIndexed { index, block ->
            val interactor = getPagesInteractor(
                block = block,
                blockPosition = index
            )
            interactor.mRocketInteractor?.mIsEnabled = isEnabled
        }
    }

    /**
     * Walks all saved interactors, not only those of the current page, and clears both rocket and
     * audit visibility data.
     */
    open fun clearItemsVisibleData() {
        mPagesInteractorFactory.mSavedInteractors.forEach {
            val interactor = it.value as BasePagesBlockInteractor<*>
            interactor.mRocketInteractor?.clearVisibleData()
            interactor.mAuditPagesInteractor?.clearVisibleData()
        }
    }

    /**
     * One flow per screen event type. Block events are ignored when their position has no cached
     * block.
     */
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf<Flow<*>>(
            collectorSession.ofType(TabChangedEvent::class.java)
                .onEach {
                    // A tab change drops the focus so the new page starts unfocused, then loads
                    // it.
                    mFocusedBlock = null
                    mFocusedBlockPosition = -1
                    mFocusedColumn = -1
                    requestPage()
                },
            collectorSession.ofType(BlockFocusEvent::class.java)
                .onEach { event ->
                    onItemFocused(event.blockPosition, event.column)
                },
            FlowUtils.throttleFirst(
                collectorSession.ofType(BlockItemClickEvent::class.java)
                    .onEach { event -> mFocusedColumn = event.position },
                1000L,
                TimeUnit.MILLISECONDS
            ).onEach { event ->
                getBlock(event.blockPosition)?.let { block ->
                    getPagesInteractor(block, event.blockPosition).onClick(event.position)
                }
            },
            collectorSession.ofType(BlockItemLongClickEvent::class.java)
                .filter { event -> getBlock(event.blockPosition) != null }
                .onEach { event ->
                    getBlock(event.blockPosition)?.let { block ->
                        getPagesInteractor(block, event.blockPosition).onLongClick(event.position)
                    }
                }
                .onEach { fireState(pagesScreenState()) },
            collectorSession.ofType(BlockItemActionClickEvent::class.java)
                .onEach { event ->
                    getBlock(event.blockPosition)?.let { block ->
                        getPagesInteractor(block, event.blockPosition).onAdditionalActionClick(event.position)
                    }
                },
            collectorSession.ofType(BlockScrollToEndEvent::class.java)
                .onEach { event ->
                    getBlock(event.blockPosition)?.let { block ->
                        // The next page of the block is loaded and its state shown like any block load.
                        fireUseCase(
                            getPagesInteractor(block, event.blockPosition).loadContinues()
                                .asFlow()
                                .onEach { blockState -> PagesScreenStateFactory.setBlockState(mScreenState, blockState) }
                                .map { pagesScreenState() },
                            "${currentPageId}_${block.id}_continues"
                        )
                    }
                },
            collectorSession.ofType(BlockClickEvent::class.java)
                .onEach { event ->
                    getBlock(event.blockPosition)?.let { block ->
                        getPagesInteractor(block, event.blockPosition).onBlockClick()
                    }
                },
            collectorSession.ofType(ItemsVisibleScreenEvent::class.java)
                .onEach { event ->
                    // The event holds the range of visible blocks: each block checks its position.
                    getBlocks()?.forEachIndexed { index, block ->
                        getPagesInteractor(block, index).onItemsVisible(event)
                    }
                },
            collectorSession.ofType(BlockItemsVisibleScreenEvent::class.java)
                .onEach { event ->
                    getBlock(event.blockPosition)?.let { block ->
                        getPagesInteractor(block, event.blockPosition).onBlockItemsVisible(event)
                    }
                },
            collectorSession.ofType(PreviewEvent::class.java)
                .onEach {
                    // Re-emits the preview only while the focused block supports preview.
                    if (isSupportPreview(mFocusedBlock)) {
                        firePreviewState()
                    }
                },
            collectorSession.ofType(ScrollToTopEvent::class.java)
                .onEach {
                    // After scrolling to top nothing is focused, so visibility and preview choices
                    // start from scratch.
                    mFocusedBlock = null
                    mFocusedBlockPosition = -1
                    mFocusedColumn = -1
                    firePreviewState()
                },
        )
    }

    /**
     * Marks the item at once with isBadAdvice, then applies the server result. true keeps the mark
     * and false inverts it. Example: isBadAdvice true with result false first emits true, then
     * false. Requests run per content id under "bad_advice_" plus that id.
     */
    fun handleBadAdvice(contentId: Int, blockPosition: Int, columnPosition: Int, isBadAdvice: Boolean) {
        fireUseCase(
            mLongClickContentController.badAdviceObservable(contentId)
                .asFlow()
                .flatMapConcat { result ->
                    flowOf(
                        updateCollectionItem(
                            blockPosition,
                            columnPosition,
                            if (result) isBadAdvice else !isBadAdvice
                        )
                    )
                }
                .onStart {
                    emit(updateCollectionItem(blockPosition, columnPosition, isBadAdvice))
                },
            "bad_advice_$contentId"
        )
    }

    companion object {
        /**
         * Delay applied between focus changes inside preview blocks.
         */
        val PREVIEW_REQUEST_DELAY = 350.toDuration(DurationUnit.MILLISECONDS)
        protected const val TV_COMPILATION_BRAND_SIZE_DEFAULT = "x192"
        private const val PREVIEW_REQUEST_TAG = "preview_request_tag"
        private const val NON_CANCELABLE_REQUEST_TAG = "non_cancelable_request_tag"

        /**
         * Example: column_ids 9 gives 4, since 4.5 is truncated by toInt. When isWindowWidth600dp
         * is true in portrait the result is 6, and otherwise it is 4.
         */
        fun getWidthForPages(resourcesWrapper: ResourcesWrapper): Int {
            val columnCount =
                (resourcesWrapper.getInteger(R.integer.column_ids) / 2.0f).toInt()
            val isWindowWidth600dp =
                ScreenUtils.isWindowWidth600dp(resourcesWrapper.getConfiguration())
            val configuration = resourcesWrapper.getConfiguration()
            // The configuration is asserted non-null before its orientation is read.
            Assert.assertNotNull(configuration)
            val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            return if (isWindowWidth600dp && !isLandscape) columnCount + 2
            else columnCount
        }
    }
}
