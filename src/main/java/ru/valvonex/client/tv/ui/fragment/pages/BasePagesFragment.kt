/*
 * Shows a paged TV screen as Leanback rows: user events go to an injected PagesPresenter, and that
 * presenter pushes row content back through the PagesView callbacks. initializeDaggerComponent
 * builds a PagesModule from the fragment arguments and injects the fields. addPresenterSelectors
 * then creates the row and card presenters that createRow, createListRow and setTabs depend on.
 * Fixed row ids in the companion let the menu, tabs and subscription rows be found and refreshed
 * in place. Lifecycle hooks bind, start, dispose and unbind the presenter, replay selection on
 * cached promo rows at start and cancel their posted callbacks at stop.
 */
package ru.valvonex.client.tv.ui.fragment.pages

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.leanback.widget.SinglePresenterSelector

import java.util.Collections

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.model.LocalLandingButtonsModel
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.LocalPromoModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.presenter.PromoViewPresenter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.row.SimpleTabsRow
import ru.valvonex.client.arch.uicomponent.row.TabsRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.SimpleTabsRowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.TabsRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.pages.DaggerPagesComponent
import ru.valvonex.client.tv.di.pages.PagesModule
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.presentation.model.common.LocalGenreModel
import ru.valvonex.client.tv.presentation.model.common.LocalLastWatchedModel
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel
import ru.valvonex.client.tv.presentation.model.common.LocalShowAllModel
import ru.valvonex.client.tv.presentation.model.common.LocalUpcomingModel
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenter
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.view.pages.PagesView
import ru.valvonex.client.tv.ui.components.presenter.broadcast.BroadcastViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.catalog.CollectionViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.catalog.GenreViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.catalog.PersonViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.common.ShowAllViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.links.QuickLinkViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.myivi.ContinueWatchViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.myivi.LandingButtonsPresenter
import ru.valvonex.client.tv.ui.components.presenter.myivi.MenuCurrentScreenTitleViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.myivi.MiniPromoPresenterSelector
import ru.valvonex.client.tv.ui.components.presenter.myivi.WatchLaterViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.search.SearchEmptyViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.tvchannels.TvChannelsViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.upcoming.UpcomingViewPresenter
import ru.valvonex.client.tv.ui.components.rows.common.presenter.MenuRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.row.MenuListRow
import ru.valvonex.client.tv.ui.components.rows.promo.PromoListRow
import ru.valvonex.client.tv.ui.components.rows.promo.PromoListRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.client.tv.ui.fragment.search.SearchFullFragment
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

/**
 * Implements BackPressHandler and OnItemLongClickListener so back presses and card long clicks
 * reach this fragment. Subclasses can swap the tabs row presenter through createTabRowPresenter.
 */
abstract class BasePagesFragment : BaseRowsFragment(), PagesView,
    BackPressHandler, OnItemLongClickListener {
    @Inject
    lateinit var mStrings: StringResourceWrapper
    @Inject
    lateinit var mTimeProvider: TimeProvider
    @Inject
    lateinit var mSubscriptionController: SubscriptionController
    @Inject
    lateinit var mPagesPresenter: PagesPresenter
    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector
    /**
     * One selector serves LocalContent, CardlistContent and UserlistContent cards, so its
     * long-click listener and long-click flag apply to all three.
     */
    @Inject
    lateinit var mPosterPresenterSelector: PosterPresenterSelector
    @Inject
    lateinit var mShowAllViewPresenter: ShowAllViewPresenter
    /**
     * Not injected: addPresenterSelectors builds it from the activity and the injected time
     * provider, strings and subscription controller, so it is unset until that method runs.
     */
    lateinit var mTvChannelsViewPresenter: TvChannelsViewPresenter
    @Inject
    lateinit var mWatchLaterViewPresenter: WatchLaterViewPresenter
    @Inject
    lateinit var mLongTapGuideController: LongTapGuideController
    /**
     * All three are created in addPresenterSelectors. setTabs, createRow and the start and stop
     * hooks read them, so those calls must come after it or the lateinit access throws.
     */
    lateinit var mTabsRowPresenter: TabsRowPresenter
    lateinit var mSimpleTabsRowPresenter: SimpleTabsRowPresenter
    lateinit var mPromoListRowPresenter: PromoListRowPresenter

    override fun setTitleRow(position: Int, title: String) {
    }

    override fun setTabs(defaultSelectedTabPosition: Int, tabs: Array<String>) {
        // Nothing happens when no row with this id exists yet; the row is only ever created
        // through createRow with RowType.SIMPLE_TABS.
        val tabsRow = getRowById(SIMPLE_TABS_ROW_ID) as SimpleTabsRow?
        if (tabsRow != null) {
            // A throwaway row holding the new tabs is compared with the existing one, so an
            // unchanged tab set skips the notify and the impression, as far as SimpleTabsRow's
            // equality tells them apart.
            val newTabsRow = SimpleTabsRow(SIMPLE_TABS_ROW_ID)
            newTabsRow.tabs = tabs
            if (tabsRow != newTabsRow) {
                // The default tab goes on the shared presenter rather than the row, so it must be
                // set before notifyRowById rebinds the row.
                mSimpleTabsRowPresenter!!.defaultSelectedTabPosition = defaultSelectedTabPosition
                tabsRow.id = SIMPLE_TABS_ROW_ID.toLong()
                tabsRow.tabs = tabs
                notifyRowById(SIMPLE_TABS_ROW_ID)
                // Reports a section impression only after the tabs row has actually changed.
                sectionImpression()
            }
        }
    }

    override fun setTabs(title: String?, subtitle: String?, tabs: Array<String>?, defaultSelectedTabPosition: Int) {
        // Same flow as the simple tabs overload, except that title and subtitle also take part in
        // the change check and are copied onto the existing row.
        val tabsRow = getRowById(TABS_ROW_ID) as TabsRow?
        if (tabsRow != null) {
            val newTabsRow = TabsRow(TABS_ROW_ID)
            newTabsRow.title = title
            newTabsRow.subtitle = subtitle
            newTabsRow.tabs = tabs
            if (tabsRow != newTabsRow) {
                mTabsRowPresenter!!.defaultSelectedTabPosition = defaultSelectedTabPosition
                tabsRow.id = TABS_ROW_ID.toLong()
                tabsRow.title = title
                tabsRow.subtitle = subtitle
                tabsRow.tabs = tabs
                notifyRowById(TABS_ROW_ID)
                sectionImpression()
            }
        }
    }

    /**
     * Must run after injection, because it reads the injected time provider, strings, subscription
     * controller and selectors. Row presenters are keyed by row class and card presenters by item
     * class, so adding a new item model means registering it here.
     */
    override fun addPresenterSelectors() {
        mPromoListRowPresenter = PromoListRowPresenter()
        mTvChannelsViewPresenter = TvChannelsViewPresenter(activity, mTimeProvider, mStrings, mSubscriptionController)
        mSimpleTabsRowPresenter = SimpleTabsRowPresenter()
        // Goes through the overridable factory so a subclass can supply a different
        // TabsRowPresenter.
        mTabsRowPresenter = createTabRowPresenter()
        addRowPresenterSelector(MenuListRow::class.java, MenuRowPresenter())
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addRowPresenterSelector(PromoListRow::class.java, mPromoListRowPresenter)
        addRowPresenterSelector(SimpleTabsRow::class.java, mSimpleTabsRowPresenter)
        addRowPresenterSelector(TabsRow::class.java, mTabsRowPresenter)
        addCardPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        addCardPresenterSelector(LocalContent::class.java, mPosterPresenterSelector)
        addCardPresenterSelector(CardlistContent::class.java, mPosterPresenterSelector)
        addCardPresenterSelector(UserlistContent::class.java, mPosterPresenterSelector)
        addCardPresenterSelector(LocalShowAllModel::class.java, mShowAllViewPresenter)
        addCardPresenterSelector(LocalPromoModel::class.java, PromoViewPresenter(activity))
        addCardPresenterSelector(LocalMiniPromoModel::class.java, MiniPromoPresenterSelector(activity))
        addCardPresenterSelector(LocalLastWatchedModel::class.java, ContinueWatchViewPresenter(activity, mStrings))
        addCardPresenterSelector(LocalWatchLaterModel::class.java, mWatchLaterViewPresenter)
        addCardPresenterSelector(LocalGenreModel::class.java, GenreViewPresenter(activity))
        addCardPresenterSelector(Person::class.java, PersonViewPresenter(activity))
        addCardPresenterSelector(CollectionInfo::class.java, CollectionViewPresenter(activity))
        addCardPresenterSelector(LocalEmptyResultsModel::class.java, SearchEmptyViewPresenter(activity))
        addCardPresenterSelector(TvChannel::class.java, mTvChannelsViewPresenter)
        addCardPresenterSelector(BroadcastInfo::class.java, BroadcastViewPresenter(context, mSubscriptionController))
        addCardPresenterSelector(LocalQuickLinkModel::class.java, QuickLinkViewPresenter(requireContext()))
        addCardPresenterSelector(LocalUpcomingModel::class.java, UpcomingViewPresenter(context))
        addCardPresenterSelector(LocalLandingButtonsModel::class.java, LandingButtonsPresenter(activity))
        addCardPresenterSelector(LocalActionModel::class.java, SubscriptionMotivationViewPresenter(activity))
        // Long clicks on poster and watch-later cards come back to onLongItemClicked on this
        // fragment.
        mPosterPresenterSelector!!.setOnLongClickListener(this)
        mWatchLaterViewPresenter!!.onLongClickListener = this
    }

    open fun createTabRowPresenter(): TabsRowPresenter {
        // The default tabs row presenter is built with true; subclasses override this to change
        // it.
        return TabsRowPresenter(true)
    }

    /**
     * The row type picks the row class. MENU gives a MenuListRow with a single menu title
     * presenter, PROMO gives a PromoListRow, and every other type, including SPORT_UNAVAILABLE
     * from setAddSubscription, falls through to a DefaultListRow.
     */
    override fun createListRow(rowType: RowType?, id: Int, headerItem: SimpleHeaderItem?, adapter: ArrayObjectAdapter?): ListRow {
        when (rowType) {
            RowType.MENU -> {
                val row = MenuCurrentScreenTitleViewPresenter(requireContext())
                var paddingStart = 1
                // This compares exact classes, so a subclass of CatalogFragment gets the default
                // start padding of 1. CatalogFragment gets 2, TvPlusFragment gets 3.
                if (javaClass == CatalogFragment::class.java) {
                    paddingStart = 2
                } else if (javaClass == TvPlusFragment::class.java) {
                    paddingStart = 3
                }
                // The adapter must be non-null for MENU rows, because its presenter selector is
                // replaced here.
                adapter!!.setPresenterSelector(SinglePresenterSelector(row))
                return MenuListRow(id, adapter, paddingStart)
            }

            RowType.PROMO -> return PromoListRow(id, headerItem, adapter)
            else -> {}
        }
        return DefaultListRow(id, headerItem, adapter)
    }

    /**
     * Only SIMPLE_TABS and TABS produce a row; any other type returns null. Each call replaces the
     * shared presenter's tab listener, so the latest row's listener is the one that stays in
     * effect.
     */
    override fun createRow(rowType: RowType?, id: Int): Row? {
        when (rowType) {
            RowType.SIMPLE_TABS -> {
                mSimpleTabsRowPresenter!!.onTabSelectedListener = object : SimpleTabsRowPresenter.OnTabSelectedListener {
                    override fun onTabSelectedListener(position: Int) {
                        mPagesPresenter!!.onTabClicked(position)
                    }
                }
                return SimpleTabsRow(id)
            }

            RowType.TABS -> {
                mTabsRowPresenter!!.onTabSelectedListener = object : TabsRowPresenter.OnTabSelectedListener {
                    override fun onTabSelectedListener(position: Int) {
                        mPagesPresenter!!.onTabClicked(position)
                        // Stores the clicked tab as the default, so a later rebind of the row
                        // keeps this tab selected.
                        mTabsRowPresenter!!.defaultSelectedTabPosition = position
                    }
                }
                val row = TabsRow(id)
                // A single space rather than an empty title, and SearchFullFragment also gets a
                // one-space subtitle.
                row.title = " "
                if (this is SearchFullFragment) {
                    row.subtitle = " "
                }
                return row
            }

            else -> {}
        }
        return null
    }

    /**
     * Always returns true, so the back press is consumed here and the presenter decides what to do
     * with it.
     */
    override fun handleBackPressed(): Boolean {
        mPagesPresenter!!.onBackPressed()
        return true
    }

    override fun initializeDaggerComponent() {
        // A missing argument falls back to 0 for the page id, tab id and page type, to -1 for the
        // category, to null for the query and to false for voice search.
        val bundle = requireArguments()
        val pagesModule = PagesModule(
            bundle.getInt("key_page_id"),
            bundle.getInt("key_tab_id"),
            bundle.getInt("key_page_type"),
            bundle.getInt("key_category", -1),
            bundle.getString("key_query"),
            bundle.getBoolean("key_voice_search", false)
        )
        // Fills every @Inject field on this fragment; all other methods depend on it having run
        // first.
        DaggerPagesComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .pagesModule(pagesModule)
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        // Paired with onDetachView, which clears the presenter's bound flag instead of calling an
        // unbind method.
        mPagesPresenter!!.bind(this)
    }

    override fun onStartInner() {
        mPagesPresenter!!.onStart()
        // Replays item selection on every cached promo row.
        for ((_, rowCache) in mPromoListRowPresenter!!.cachedRows) {
            rowCache.onItemSelected()
        }
        // Only the first row is notified to rebind, so a one-row adapter refreshes that row and an
        // empty adapter is left alone.
        if (adapter != null) {
            val adapter = adapter as ArrayObjectAdapter
            if (adapter.size() > 0) {
                adapter.notifyItemRangeChanged(0, 1)
            }
        }
    }

    override fun onStopInner() {
        // Disposes the presenter's work on stop. The loop cancels each promo row's posted
        // auto-scroll and item-selected runnables so they do not fire while the fragment is
        // stopped.
        mPagesPresenter!!.dispose()
        for ((_, rowCache) in mPromoListRowPresenter!!.cachedRows) {
            // The cast assumes every cached entry is a PromoListRowPresenter.CachedRow.
            val loadMoreRow = rowCache as PromoListRowPresenter.CachedRow
            ThreadUtils.removeUiCallback(loadMoreRow.autoScrollRunnable)
            ThreadUtils.removeUiCallback(loadMoreRow.onItemSelectedRunnable)
        }
    }

    override fun onDetachView() {
        mPagesPresenter!!.mIsBinded = false
    }

    override fun onViewCreated() {
        mPagesPresenter!!.initialize()
    }

    override fun onListRowItemSelected(
        item: Any?,
        rowPosition: Int,
        elementPosition: Int,
        columnPosition: Int,
        headerPosition: Int
    ) {
        mPagesPresenter!!.onItemSelected(rowPosition, columnPosition, headerPosition, item)
    }

    override fun onItemClicked(item: Any?) {
        mPagesPresenter!!.onItemClicked(item)
    }

    override fun onLongItemClicked() {
        // Reads the currently selected card from the rows instead of taking the clicked view.
        val current = RowUtils.getSelectedElement(this)
        var item = current.mSelectedItem
        // A raw IContent is logged with its call stack and then wrapped in LocalContent, so the
        // code below still receives a LocalBaseModel.
        if (item is IContent) {
            Tracer.logCallStack("Please refactor if this is happened. \nDon't use `Content` model inside `ObjectAdapter` as data.\nWrap it into LocalContent.\n" + ExceptionsUtils.getStackTrace(Error()))
            item = LocalContent((item as IContent?)!!)
        }
        // Other item types are ignored. A null item still reaches the presenter and the rocket
        // click.
        if ((item == null || item is LocalBaseModel<*>)) {
            mPagesPresenter!!.onLongItemClicked(item as LocalBaseModel<*>?)
            mRowsRocketHelper!!.rocketClick(current.mHorizontalGridView, current.mListRow, item, true)
        }
    }

    override fun onRocketAction(event: RowRocketEvent) {
        mPagesPresenter!!.onRocketAction(event)
    }

    /**
     * Shows only the first menu flagged as selected. For three menus with the second selected, the
     * row gets a single item, and with none selected it gets all three.
     */
    override fun setMenuRow(menus: MutableList<LocalMenuModel>) {
        val row = getRowById(MENU_ROW_ID)
        if (row is ListRow) {
            val adapter = row.adapter as ArrayObjectAdapter
            // The presenter selector is replaced only when the current item count differs from the
            // new menu count.
            if (adapter.size() != menus.size) {
                val presenter = MenuCurrentScreenTitleViewPresenter(requireContext())
                adapter.setPresenterSelector(SinglePresenterSelector(presenter))
            }
            var selected: List<LocalMenuModel>? = null
            for (menu in menus) {
                if (menu.isSelected) {
                    selected = Collections.singletonList<LocalMenuModel>(menu)
                    break
                }
            }
            if (selected == null) selected = menus
            setItemsForRow(MENU_ROW_ID, selected, false)
        }
    }

    override fun showTipGuide() {
        // Anchors the long-tap guide to the view that currently has selection.
        mLongTapGuideController!!.showTipGuide(selectedView)
    }

    /**
     * The row is built anew on each call, so a reloaded page shows it again. It goes first, or just
     * below the menu row; its button is a LocalActionModel, which PagesClickHelper opens as the
     * subscription landing.
     */
    override fun setAddSubscription() {
        removeRow(ADD_SUBSCRIPTION_ROW_ID)
        val adapter = ArrayObjectAdapter(mCardPresenterSelector)
        adapter.add(LocalActionModel(
            mStrings.getString(R.string.pages_sport_unavailable_title),
            mStrings.getString(R.string.main_page_subscription_block_button_text),
            ""
        ))
        val rows = mRowsAdapter!!
        val position = if (rows.size() > 0 && rows.get(0) is MenuListRow) 1 else 0
        addRow(ADD_SUBSCRIPTION_ROW_ID, position,
            createListRow(RowType.SPORT_UNAVAILABLE, ADD_SUBSCRIPTION_ROW_ID, null, adapter))
    }

    /**
     * Applies the flag to the same two presenters that were given this fragment as their
     * long-click listener.
     */
    override fun setIsNeedCallLongClick(isNeedCallLongClick: Boolean) {
        mPosterPresenterSelector!!.setIsNeedCallLongClick(isNeedCallLongClick)
        mWatchLaterViewPresenter!!.isNeedCallLongClick = isNeedCallLongClick
    }

    override fun updateItem(localBaseModel: LocalBaseModel<*>?, index: Int) {
        // Posts the update to the view's queue so it runs on the UI thread after pending layout.
        // When the view is already gone the safe call skips the update entirely.
        view?.post { super.updateItem(localBaseModel, index) }
    }

    companion object {
        /**
         * Fixed ids that getRowById, notifyRowById, removeRow and setItemsForRow use to find the
         * menu, tabs and subscription rows. They must stay distinct from each other and from the
         * ids the presenter assigns to content rows.
         */
        private const val MENU_ROW_ID = 1000000
        private const val SIMPLE_TABS_ROW_ID = 1000001
        private const val TABS_ROW_ID = 1000002
        private const val ADD_SUBSCRIPTION_ROW_ID = 1000003
    }
}
