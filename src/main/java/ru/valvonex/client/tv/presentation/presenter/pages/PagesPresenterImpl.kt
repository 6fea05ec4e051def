/*
 * Presenter for a screen of content rows whose layout depends on an injected page type. initialize
 * shows placeholder rows. onStart sets the menu row, then either fetches tabs first (page types 2
 * and 5) or loads the page directly. PagesObserver replaces the rows with one row per block of the
 * loaded page and starts a separate use case for each block. The per-block observers then fill
 * that row or remove it, always addressing the row by the block id. Tab, block, selection and
 * force-update state live in volatile fields shared between these callbacks, and a tab switch
 * disposes the running loads before the next page is requested.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import ru.valvonex.client.R
import io.reactivex.rxjava3.core.ObservableSource

import java.util.Collections

import javax.inject.Inject
import javax.inject.Named

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.model.LocalLandingButtonsModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetCatalogTabsUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetCategoriesUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesCollectionUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalCollectionInfo
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel
import ru.valvonex.client.tv.presentation.model.common.LocalGenreModel
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel
import ru.valvonex.client.tv.presentation.model.common.LocalShowAllModel
import ru.valvonex.client.tv.presentation.model.common.LocalUpcomingModel
import ru.valvonex.client.tv.presentation.utils.SubscriptionStatus
import ru.valvonex.client.tv.presentation.view.pages.PagesView
import ru.valvonex.client.tv.ui.utils.BaseTipGuideController
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.GrootParams
import ru.valvonex.models.Page
import ru.valvonex.models.PageTab
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.Genre
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.recommendationSettingsResult.RecommendationSettingsResult
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ParseUtils

/**
 * All collaborators arrive through injection; the named integers and the query fix which page,
 * tab, page type and category this instance serves for its whole life.
 */
class PagesPresenterImpl @Inject constructor(
    private val mGetMenuUseCase: GetMenuUseCase,
    private val mGetPagesUseCase: GetPagesUseCase,
    private val mGetCatalogTabsUseCase: GetCatalogTabsUseCase,
    private val mPagesUseCaseFactory: PagesUseCaseFactory,
    private val mPagesRowsCreator: PagesRowsCreator,
    private val mStrings: StringResourceWrapper,
    private val mPagesClickHelper: PagesClickHelper,
    private val mResultProvider: ScreenResultProvider,
    private val mNavigator: Navigator,
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController,
    private val mRocketSender: PagesRocketSender,
    private val mPagesUtils: PagesUtils,
    private val mLongTapGuideController: LongTapGuideController,
    private val mPerfSettingsController: PerfSettingsController,
    @param:Named("PageId") private val mPageId: Int,
    @param:Named("TabId") private val mTabId: Int,
    @param:Named("PageType") private val mPageType: Int,
    @param:Named("CategoryId") private val mCategoryId: Int,
    @param:Named("Query") private val mQuery: String?,
    @param:Named("IsVoiceSearch") private val mIsVoiceSearch: Boolean,
) : PagesPresenter() {

     /**
      * Tabs last passed to setTabs; onTabClicked treats a row id as an index into this array, so
      * it must match the titles the view was given.
      */
     @Volatile
     private var mCurrentTabs: Array<PageTab>? = null
     /**
      * Blocks of the last page that arrived; null until then, which makes onRocketAction ignore
      * events and keeps paging in onItemSelected from finding any block.
      */
     @Volatile
     private var mCurrentBlocks: List<Block>? = null
     /**
      * Row of the most recent selection, reused by the long-click dialog callback to refresh the
      * item it changed.
      */
     @Volatile
     private var mCurrentRowId: Int = 0
     /**
      * Tab whose request parameters drive loadPages for page types 2, 3 and 5 and the category
      * passed on item clicks; setTabs replaces it whenever a non-null tab array arrives.
      */
     @Volatile
     private var mSelectedTab: PageTab? = null

     /**
      * Holds the subscription state read at construction; onStart feeds it the current state and
      * keeps the flag that update returns.
      */
     private val mHasSubscription =
         SubscriptionStatus(mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases))
     /**
      * Recomputed on every onStart and passed to setItemsForRow by CollectionObserver, so
      * collection rows are redrawn according to the last subscription comparison.
      */
     @Volatile
     private var mForceUpdate = false

    /**
     * Finds the index of current in tabs and falls back to index 0 when it is absent or null, so a
     * non-null array always ends with a selected tab; for example, three tabs with an unmatched
     * current give activePos 0 and mSelectedTab = tabs[0]. With null tabs, activePos stays -1,
     * titles stay null and mSelectedTab is left as it was.
     */
    private fun setTabs(tabs: Array<PageTab>?, current: PageTab?) {
        mCurrentTabs = tabs
        var activePos = -1
        var titles: Array<String?>? = null
        if (mCurrentTabs != null) {
            activePos = ArrayUtils.indexOf(mCurrentTabs, current)
            if (activePos == -1) activePos = 0
            mSelectedTab = mCurrentTabs!![activePos]
            titles = arrayOfNulls(mCurrentTabs!!.size)
            for (i in titles.indices) {
                titles[i] = mCurrentTabs!![i].title
            }
        }

        // Only page types 2, 3 and 5 pass the tabs to the view; the search variant also gets the
        // query and a header string, while other types just keep the state.
        when (mPageType) {
            // catalog
            2 -> {
                (view as PagesView).setTabs(activePos, titles)
            }

            // search
            3 -> {
                (view as PagesView).setTabs(mQuery, mStrings.getString(R.string.pages),
                    titles, activePos)
            }

            // tv plus
            5 -> {
                (view as PagesView).setTabs(activePos, titles)
            }
        }
    }

    /**
     * Stops the tab load, the page load and every block use case held by the factory, then hides
     * any tip; the factory gets false here, whereas onTabClicked passes true.
     */
    override fun dispose() {
        mGetCatalogTabsUseCase.dispose()
        mGetPagesUseCase.dispose()
        mPagesUseCaseFactory.dispose(false)
        mLongTapGuideController.dismiss()
    }

    /**
     * Builds a fixed skeleton of rows per page type so the screen has structure before data
     * arrives; PagesObserver later swaps the whole list through setRows. An unknown page type
     * yields an empty list.
     */
    override fun initialize() {
        val rows = ArrayList<Any?>()
        when (mPageType) {
            1 -> {
                rows.add(mPagesRowsCreator.createForMenu(MenuTypes.MY_IVI))
                // Single rows come from a static creator call, while list rows come from the
                // injected instance.
                rows.add(PagesRowsCreator.createRow(BlockType.PROMO))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
            }

            2 -> {
                rows.add(mPagesRowsCreator.createForMenu(MenuTypes.CATALOG))
                rows.add(PagesRowsCreator.createRow(BlockType.SIMPLE_TABS))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.MINI_PROMO))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.GENRES))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
            }

            4 -> {
                rows.add(PagesRowsCreator.createRow(BlockType.TITLE))
                rows.add(PagesRowsCreator.createRow(BlockType.PROMO))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
            }

            3 -> {
                // This is the only list row created with false as its first argument; every other
                // page type passes true.
                rows.add(PagesRowsCreator.createRow(BlockType.TABS))
                rows.add(mPagesRowsCreator.createListRow(false, BlockType.COLLECTION))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.COLLECTION))
            }

            5 -> {
                rows.add(mPagesRowsCreator.createForMenu(MenuTypes.TV_PLUS))
                rows.add(PagesRowsCreator.createRow(BlockType.SIMPLE_TABS))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.TV_CHANNELS_CATEGORY))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.TV_CHANNELS_CATEGORY))
                rows.add(mPagesRowsCreator.createListRow(true, BlockType.TV_CHANNELS_CATEGORY))
            }
        }

        (view as PagesView).setRows(rows)
    }

    /**
     * Back always returns to the root screen, whatever page or tab is shown.
     */
    override fun onBackPressed() {
        mNavigator.popupToRoot()
    }

    /**
     * The category is -1 when no tab is selected or the tab has no request parameters; otherwise
     * it is parsed from the tab's category entry, with 0 given as the parse call's first argument.
     */
    override fun onItemClicked(item: Any?) {
        val categoryId =
            if (mSelectedTab?.request_params != null) ParseUtils.tryParseInt(0, mSelectedTab!!.request_params["category"]) else -1
        mPagesClickHelper.onItemClicked(categoryId, item)
    }

    /**
     * When the selection is within the last six items (current >= all - 6), paged block types
     * reload with their previous parameters marked loadMore. For example, with all = 20 this
     * triggers for positions 14 to 19, and with all = 5 it triggers for every position.
     */
    override fun onItemSelected(rowId: Int, current: Int, all: Int, selected: Any?) {
        mCurrentRowId = rowId
        // close to the end of the row: load the next page of a paged block
        if (current >= all - 6) {
            // The row id doubles as the block id; only PERSONS, BUNDLE and SEARCH_SEMANTIC blocks
            // page, and only after their use case has run once and stored mLastParams.
            val block = PagesUtils.getBlockById(rowId, mCurrentBlocks)
            if (block != null) {
                when (block.type) {
                    BlockType.PERSONS -> {
                        val useCase = mPagesUseCaseFactory.getPersonsUseCase(block.id)
                        val lastParams = useCase.mLastParams
                        if (lastParams != null) {
                            lastParams.loadMore = true
                            useCase.execute(BlockObserver(block), lastParams)
                        }
                    }

                    BlockType.BUNDLE -> {
                        val useCase = mPagesUseCaseFactory.getBundlesUseCase(block.id)
                        val lastParams = useCase.mLastParams
                        if (lastParams != null) {
                            lastParams.loadMore = true
                            useCase.execute(BlockObserver(block), lastParams)
                        }
                    }

                    BlockType.SEARCH_SEMANTIC -> {
                        val useCase = mPagesUseCaseFactory.getSearchSemanticUseCase(block.id)
                        val lastParams = useCase.mLastParams
                        if (lastParams != null) {
                            lastParams.loadMore = true
                            useCase.execute(BlockObserver(block), lastParams)
                        }
                    }

                    else -> {
                        /* NOP */
                    }
                }
            }
        }
        // Any visible tip is dismissed on every selection and offered again only for content
        // cards; the guide controller decides whether show is called, and that callback both shows
        // the tip and reports it.
        mLongTapGuideController.dismiss()
        if (selected is LocalContent || selected is CardlistContent) {
            val tipText = mStrings.getString(R.string.movie_detail_3)
            mLongTapGuideController.checkAndShowTipGuide(object : BaseTipGuideController.OnTipGuideListener {
                override fun show() {
                    (view as PagesView).showTipGuide()
                    mRocketSender.onLongClickToolTipShown()
                }
            }, tipText)
        }
    }

    /**
     * Only page type 1 listens for the dialog result: the item is disabled when the user marks it
     * not interesting, then refreshed in the last selected row.
     */
    override fun onLongItemClicked(model: LocalBaseModel<*>?) {
        if (mPageType == 1) {
            mPagesClickHelper.onLongItemClicked(model,
                DialogNavigator.DialogResultListener { dialogResult ->
                    // The recommendation settings dialog answers with its settings result.
                    val result = dialogResult as RecommendationSettingsResult
                    if (model != null) {
                        model.isEnabled = !result.isNotInterested
                    }
                    (view as PagesView).updateItem(model, mCurrentRowId)
                    // A watch-later change alters page content, so the whole page reloads without
                    // sending a page impression.
                    if (result.isWatchLaterChanged) {
                        loadPages(false)
                    }
                })
        } else {
            mPagesClickHelper.onLongItemClicked(model)
        }
    }

    /**
     * Checked in order, so a click or long click on the empty-results item is reported as a click;
     * the retry report fires only when neither click flag is set, and any other event counts as an
     * impression.
     */
    override fun onRocketAction(event: RowRocketEvent) {
        val currentBlocks = mCurrentBlocks
        if (currentBlocks != null) {
            if (event.mIsClick) {
                mRocketSender.onItemClicked(event, currentBlocks, false)
            } else if (event.mIsLongClick) {
                mRocketSender.onItemClicked(event, currentBlocks, true)
            } else if (event.mCurrentItem is LocalEmptyResultsModel) {
                mRocketSender.onRetrySearchClicked()
            } else {
                mRocketSender.keyImpression(event, currentBlocks)
            }
        }
    }

    /**
     * A pending filter result takes priority: the genre screen opens and the rest of onStart,
     * including any loading, is skipped.
     */
    override fun onStart() {
        val filter = mResultProvider
            .consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW) as Filter?
        if (filter != null) {
            mNavigator.showGenreFragment(filter)
            return
        }

        // Comparing the fresh subscription state with the stored one sets mForceUpdate before any
        // collection row is filled by this start.
        val subStatus =
            mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
        mForceUpdate = mHasSubscription.update(subStatus)
        (view as PagesView).setIsNeedCallLongClick(!mUserController.isActiveProfileChild)
        // The same three page types that get a menu placeholder in initialize get their menu items
        // here, with the menu type chosen per page type.
        if (mPageType == 1 || mPageType == 2 || mPageType == 5) {
            val menuType = when (mPageType) {
                2 -> MenuTypes.CATALOG
                5 -> MenuTypes.TV_PLUS
                else -> MenuTypes.MY_IVI
            }
            (view as PagesView).setMenuRow(mGetMenuUseCase.buildMenuItems(menuType))
        }

        // Catalog and TV pages need a selected tab before loadPages can build a request, so they
        // fetch tabs first and TabsObserver(true) loads the page afterward; catalog asks with
        // (true, -1, -1), while the TV page passes its own page and tab ids. Every other type
        // loads at once with an impression.
        when (mPageType) {
            2 -> {
                mGetCatalogTabsUseCase.execute(TabsObserver(true),
                    GetCatalogTabsUseCase.Params(true, -1, -1))
            }

            5 -> {
                mGetCatalogTabsUseCase.execute(TabsObserver(true),
                    GetCatalogTabsUseCase.Params(
                        false,
                        mPageId,
                        mTabId
                    ))
            }

            else -> {
                loadPages(true)
            }
        }
    }

    /**
     * Ignores a null tab list, an index past its end, or a click on the tab already selected.
     * Otherwise it cancels the page load and the block use cases before the new tab's page is
     * requested, so late results from the old tab cannot fill the new rows.
     */
    override fun onTabClicked(rowId: Int) {
        if (mCurrentTabs != null && rowId < mCurrentTabs!!.size) {
            val tab = mCurrentTabs!![rowId]
            if (tab != mSelectedTab) {
                mGetPagesUseCase.dispose()
                mPagesUseCaseFactory.dispose(true)
                mSelectedTab = tab
                loadPages(false)
            }
        }
    }

    /**
     * Builds the page request for the current page type; catalog and TV load nothing until a tab
     * is selected, and unknown page types load nothing.
     */
    fun loadPages(isNeedSendPageImpression: Boolean) {
        when (mPageType) {
            1 -> {
                // Page type 1 always requests page id 1.
                mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                    GetPagesUseCase.Params.create(1, false))
            }

            // Catalog takes the page id from the selected tab's id parameter, parsed with 0 given
            // as the first argument.
            2 -> {
                if (mSelectedTab != null) {
                    mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                        GetPagesUseCase.Params.create(ParseUtils.tryParseInt(0,
                            mSelectedTab!!.request_params["id"]), false))
                }
            }

            4 -> {
                mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                    GetPagesUseCase.Params.create(mPageId, false))
            }

            // The first search load has no tab yet, so it sends the query with 5 as its first
            // value; once the page supplies tabs, later loads send the selected tab's parameters
            // instead.
            3 -> {
                if (mSelectedTab != null && mSelectedTab!!.request_params != null) {
                    mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                        GetPagesUseCase.Params(0, null, mSelectedTab!!.request_params, false))
                } else {
                    mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                        GetPagesUseCase.Params(5, mQuery, null, false))
                }
            }

            // The TV page requests the selected tab's own page id and passes true as the second
            // argument, where the other page types pass false.
            5 -> {
                if (mSelectedTab != null) {
                    mGetPagesUseCase.execute(PagesObserver(isNeedSendPageImpression),
                        GetPagesUseCase.Params.create(
                            mSelectedTab!!.page_id,
                            true
                        ))
                }
            }
        }
    }

    /**
     * Обсервер для повторного обновления блоков
     * Используется когда нужно обновить блок несколько раз
     */
    private inner class BlockObserver<T>(private val currentBlock: Block) : DefaultObserver<List<T>?>() {
        /**
         * A failed block load removes its row rather than leaving the placeholder visible.
         */
        override fun onError(error: Throwable) {
            (view as PagesView).removeRow(currentBlock.id)
        }

        /**
         * An empty list removes the row, so the type checks below can assume at least one element.
         */
        override fun onNext(result: List<T>?) {
            // The search use cases give their lists as nullable; every block use case gives one.
            val data = result!!
            if (data.isEmpty()) {
                (view as PagesView).removeRow(currentBlock.id)
                return
            }
            when (currentBlock.type) {
                // Promo rows are explicitly notified after their items are set; the other branches
                // only set items.
                BlockType.PROMO -> {
                    (view as PagesView).setItemsForRow(currentBlock.id, data)
                    (view as PagesView).notifyRowById(currentBlock.id)
                }

                // Only Genre elements are converted; anything else in the list is dropped, and
                // each genre keeps its id, title, category id and 32-size icon name.
                BlockType.GENRES -> {
                    val genreNamesList: MutableList<Any?> = ArrayList()
                    for (item in data) {
                        if (item is Genre) {
                            val builder = LocalGenreModel.Builder()
                            builder.mGenreID = item.id
                            builder.mGenreTitle = item.title
                            builder.mCategoryID = item.category_id
                            builder.mIconName = item.icons.icon_32
                            genreNamesList.add(LocalGenreModel(builder))
                        }
                    }
                    (view as PagesView)
                        .setItemsForRow(
                            currentBlock.id,
                            genreNamesList
                        )
                }

                // The row always starts with an id-0 link titled from a string resource and is
                // followed by each CollectionInfo in the data, so even a list with no links still
                // shows one entry.
                BlockType.QUICK_LINKS -> {
                    val quickLinks: MutableList<Any?> = ArrayList()
                    // leading link to all collections
                    val allLink = CollectionInfo()
                    allLink.title = mPagesUtils.mStrings.getString(R.string.finish_purchase_8)
                    allLink.id = 0
                    quickLinks.add(LocalQuickLinkModel(allLink))
                    for (link in data) {
                        if (link is CollectionInfo) {
                            quickLinks.add(LocalQuickLinkModel(link))
                        }
                    }
                    (view as PagesView)
                        .setItemsForRow(
                            currentBlock.id,
                            quickLinks
                        )
                }

                else -> if (data[0] is CardlistContent) {
                    // The first element decides the branch, and every element is then cast to
                    // CardlistContent and wrapped with grid type 10.
                    val cardlists = data.map { element ->
                        LocalContent(element as CardlistContent).apply { gridType = 10 }
                    }
                    (view as PagesView).setItemsForRow(currentBlock.id,
                        cardlists)
                } else {
                    (view as PagesView).setItemsForRow(currentBlock.id,
                        data)
                }
            }
        }
    }

    /**
     * Fills a landing-button row from a single button model, or removes the row when there is
     * nothing to show.
     */
    private inner class LandingButtonsObserver(private val currentBlock: Block) :
        DefaultObserver<LocalLandingButtonsModel>() {
        override fun onError(error: Throwable) {
            (view as PagesView).removeRow(currentBlock.id)
        }

        override fun onNext(buttons: LocalLandingButtonsModel) {
            // A row without a visible caption or without an action would do nothing when clicked,
            // so it is removed.
            if (buttons.button?.caption.isNullOrBlank() ||
                buttons.button?.action == null
            ) {
                (view as PagesView).removeRow(currentBlock.id)
            } else {
                // The block itself takes the button's tracking identifiers and caption, so later
                // reports and the row title use them.
                currentBlock.groot_params = GrootParams().apply {
                    ui_id = buttons.button?.grootIdentifier
                    ui_type = buttons.button?.uiType
                }
                currentBlock.title = buttons.button?.caption
                (view as PagesView)
                    .setItemsForRow(
                        currentBlock.id,
                        listOf(buttons),
                        true
                    )
            }
        }
    }

    /**
     * Fills collection rows from a collection plus its contents, removing the row when either is
     * missing or the contents are empty.
     */
    private inner class CollectionObserver(private val currentBlock: Block) :
        DefaultObserver<LocalCollectionInfo>() {

        override fun onError(e: Throwable) {
            (view as PagesView).removeRow(currentBlock.id)
        }

        override fun onNext(localCollectionInfo: LocalCollectionInfo) {
            val collectionInfo = localCollectionInfo.mCollectionInfo
            val contents = localCollectionInfo.mContents
            if (collectionInfo == null || contents == null || contents.isEmpty()) {
                (view as PagesView).removeRow(currentBlock.id)
                return
            }
            when (currentBlock.type) {
                BlockType.COLLECTION -> {
                    val list: MutableList<Any?> = ArrayList()
                    for (content in contents) {
                        list.add(LocalContent(content).apply { gridType = 10 })
                    }
                    // a full page means there may be more: add the "show all" item
                    val pageSize = mPerfSettingsController.getPageSize(currentBlock, 20, false)
                    if (list.size >= pageSize) {
                        val showAllInfo = CollectionInfo()
                        showAllInfo.id = collectionInfo.id
                        showAllInfo.title = currentBlock.title
                        showAllInfo.extendParams = currentBlock.request_params
                        list.add(LocalShowAllModel(showAllInfo, mStrings.getString(R.string.pages_2)))
                    }
                    (view as PagesView).setItemsForRow(currentBlock.id, list, mForceUpdate)
                }

                /**
                 * collection which is using to stub
                 */
                BlockType.FAKE_COLLECTION -> {
                    // Stub collections show upcoming-item models and never get a show-all entry.
                    val list = contents.map { LocalUpcomingModel(it) }
                    (view as PagesView).setItemsForRow(
                        currentBlock.id,
                        list,
                        mForceUpdate
                    )
                }

                else -> { /* NOP */ }
            }
        }
    }

    /**
     * Picks the tab to select and hands it to setTabs. An existing selection is kept across
     * reloads; otherwise catalog matches the tab whose category parameter parses to the injected
     * category id, and TV takes the first active tab. When neither matches, setTabs falls back to
     * index 0. Other page types without a selection skip setTabs entirely.
     */
    private inner class TabsObserver(private val isNeedLoadPages: Boolean) :
        RetryObserver<Array<PageTab>>() {
        override fun onNext(tabs: Array<PageTab>) {
            if (mSelectedTab != null) {
                setTabs(tabs, mSelectedTab)
            } else if (mPageType == 2) {
                var current: PageTab? = null
                for (tab in tabs) {
                    val categoryId = ParseUtils.tryParseInt(tab.request_params["category"])
                    if (categoryId != null && categoryId == mCategoryId) {
                        current = tab
                        break
                    }
                }
                setTabs(tabs, current)
            } else if (mPageType == 5) {
                var selected: PageTab? = null
                for (tab in tabs) {
                    if (tab.is_active) {
                        selected = tab
                        break
                    }
                }
                setTabs(tabs, selected)
            }
            // onStart passes true; the tab block inside a loaded catalog page passes false, so
            // refreshing tabs from a page does not request that page again.
            if (isNeedLoadPages) {
                loadPages(true)
            }
        }

        /**
         * Errors are routed to the presenter's retry prompt, and the source it returns is what the
         * retry waits on.
         */
        override fun retryWhen(error: Throwable): ObservableSource<*> {
            return showErrorWithRetry(error)
        }
    }

    private inner class PagesObserver(private val isNeedSendPageImpression: Boolean) :
        RetryObserver<Page>() {
        /**
         * A page without blocks is ignored entirely: no report is sent, and the skeleton rows and
         * mCurrentBlocks stay as they were.
         */
        override fun onNext(page: Page) {
            val blocks = page.blocks
            if (blocks == null || blocks.isEmpty()) {
                return
            }
            mRocketSender.onPageLoaded(page, isNeedSendPageImpression, mQuery, mIsVoiceSearch, mSelectedTab)
            // Blocks are stored before rows are set, so selection paging and reporting look up the
            // same blocks the rows were built from.
            mCurrentBlocks = blocks.toList()
            (view as PagesView).setRows(mPagesRowsCreator.createRowsForPages(blocks))
            // Search tabs come inside the page itself: the first active tab is selected, or index
            // 0 if none is active, and a page without tabs clears them, which gives the view
            // position -1 and no titles.
            if (mPageType == 3) {
                val tabs = page.tabs
                if (tabs != null && tabs.isNotEmpty()) {
                    val tab = tabs.firstOrNull { it.is_active }
                    setTabs(tabs, tab)
                } else {
                    setTabs(null, null)
                }
                mRocketSender.onSearchLoaded(tabs, mQuery, mIsVoiceSearch, mSelectedTab, blocks)
            }
            for (block in blocks) {
                // Blocks without a type cannot be routed to a loader, so their rows are removed.
                if (block.type == null) {
                    (view as PagesView).removeRow(block.id)
                    continue
                }
                // A missing parameter map becomes an empty one, so every use case below gets
                // non-null parameters.
                val params = block.request_params ?: HashMap()
                when (block.type) {
                    BlockType.PROMO -> {
                        mPagesUseCaseFactory.getPromoUseCase(block.id)
                            .execute(BlockObserver(block), PagesUseCaseParams(params, block))
                    }

                    BlockType.MINI_PROMO -> {
                        mPagesUseCaseFactory.getMiniPromoUseCase(block.id, block.version)
                            .execute(BlockObserver(block), PagesUseCaseParams(params, block))
                    }

                    BlockType.SPORT_BROADCASTS -> {
                        mPagesUseCaseFactory.getBroadCastUseCase(block.id)
                            .execute(BlockObserver(block), GetBroadcastsUseCase.Params(params, false))
                    }

                    BlockType.UNFINISHED -> {
                        mPagesUseCaseFactory.getUnfinishedUseCase(block.id)
                            .execute(BlockObserver(block), PagesUseCaseParams(params, block))
                    }

                    BlockType.FAVOURITES -> {
                        mPagesUseCaseFactory.getFavoritesUseCase(block.id)
                            .execute(BlockObserver(block), PagesUseCaseParams(params, block))
                    }

                    // Only catalog refreshes its tabs here, and without reloading the page; other
                    // page types leave the tab row as built.
                    BlockType.TABS, BlockType.SIMPLE_TABS -> {
                        if (mPageType == 2) {
                            mGetCatalogTabsUseCase.execute(TabsObserver(false),
                                GetCatalogTabsUseCase.Params(true, -1, -1))
                        }
                    }

                    BlockType.TITLE -> {
                        (view as PagesView).setTitleRow(block.id, block.title)
                    }

                    BlockType.PERSONS -> {
                        mPagesUseCaseFactory.getPersonsUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params))
                    }

                    BlockType.BUNDLE -> {
                        mPagesUseCaseFactory.getBundlesUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params))
                    }

                    BlockType.SEARCH_TEXT -> {
                        mPagesUseCaseFactory.getSearchVideoUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params))
                    }

                    BlockType.SEARCH_PERSONS -> {
                        mPagesUseCaseFactory.getSearchPersonsUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params))
                    }

                    BlockType.SEARCH_RECOMMENDATIONS -> {
                        mPagesUseCaseFactory.getSearchRecommendationsUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params))
                    }

                    BlockType.SEARCH_SEMANTIC -> {
                        mPagesUseCaseFactory.getSearchSemanticUseCase(block.id)
                            .execute(BlockObserver(block),
                                SearchSemanticUseCase.Params(null, params))
                    }

                    // Search with no results shows a single placeholder, which onRocketAction
                    // reports as a retry when it is not clicked.
                    BlockType.SEARCH_EMPTY -> {
                        (view as PagesView).setItemsForRow(block.id,
                            Collections.singletonList(LocalEmptyResultsModel()))
                    }

                    BlockType.QUICK_LINKS -> {
                        mPagesUseCaseFactory.getQuickLinksUseCase(block.id)
                            .execute(BlockObserver(block),
                                PagesUseCaseParams(params, block))
                    }

                    BlockType.GENRES -> {
                        // The category id comes from the block's id parameter, parsed with 0 given
                        // as the first argument.
                        val categoryId = ParseUtils.tryParseInt(0, params["id"])
                        mPagesUseCaseFactory.getCategoriesUseCase(block.id)
                            .execute(BlockObserver(block),
                                GetCategoriesUseCase.Params(categoryId, false))
                    }

                    BlockType.COLLECTION, BlockType.FAKE_COLLECTION -> {
                        val collectionId = ParseUtils.tryParseInt(0, params["id"])
                        // Regular collections ask for 20 items and stub collections ask for 30.
                        val pageSize = if (block.type == BlockType.COLLECTION) 20 else 30
                        mPagesUseCaseFactory.getCollectionsUseCase(block.id)
                            .execute(CollectionObserver(block),
                                GetPagesCollectionUseCase.Params(collectionId, pageSize, params, block))
                    }

                    BlockType.TV_CHANNELS_CATEGORY -> {
                        mPagesUseCaseFactory.getTvChannelsCategoryUseCase(block.id)
                            .execute(BlockObserver(block), PagesUseCaseParams(params, block))
                    }

                    // Blocks for unavailable sport content make the view offer a subscription
                    // instead of loading items.
                    BlockType.SPORT_UNAVAILABLE -> {
                        mUserController.currentUser.activeProfile
                        (view as PagesView).setAddSubscription()
                    }

                    // Landing buttons use their own observer because the result is a single button
                    // model, not a list.
                    BlockType.LANDING_BUTTONS_BLOCK -> {
                        mPagesUseCaseFactory.getLandingButtonsUseCase(block.id)
                            .execute(LandingButtonsObserver(block),
                                PagesUseCaseParams(params))
                    }

                    else -> {
                        /* NOP */
                    }
                }
            }
        }

        /**
         * Page load errors use the same retry prompt as the tab load.
         */
        override fun retryWhen(error: Throwable): ObservableSource<*> {
            return showErrorWithRetry(error)
        }
    }
}
