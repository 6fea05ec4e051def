/*
 * Drives a genre catalog grid. It shows placeholder cards, builds a CatalogInfo from the current
 * Filter and loads card lists through GetCatalogUseCase, and ContentObserver then fills the view
 * or shows an empty state. When the filters screen returns a Filter, onStart consumes it, clears
 * mIsDataLoaded and reloads; otherwise onStart only refreshes the subscription flag. onStart and
 * loadMore share mCatalogInfo, which is built lazily inside mRunner.withVersion, so resetting it
 * to null makes the next load use the current filter. Clicks, long clicks, impressions and
 * tooltips are reported to mRocket against the single page element mPage.
 */
package ru.valvonex.client.tv.presentation.presenter.genre

import ru.valvonex.client.R
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.ObservableSource
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.repository.SortRepository
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.catalog.GetCatalogUseCase
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.utils.SubscriptionStatus
import ru.valvonex.client.tv.presentation.view.GenreView
import ru.valvonex.client.tv.ui.utils.BaseTipGuideController
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.utils.CommonRocketUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapping.Copier
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class GenrePresenterImpl @Inject constructor(private val mRunner: VersionInfoProvider.Runner,
                                             private val mNavigator: Navigator,
                                             private val mResultProvider: ScreenResultProvider,
                                             private val mStrings: StringResourceWrapper,
                                             private val mRocket: Rocket,
                                             private val mUserController: UserController,
                                             private val mSubscriptionController: SubscriptionController,
                                             private val mGetCatalogUseCase: GetCatalogUseCase,
                                             private val mSortRepository: SortRepository,
                                             private val mFilterUtils: FilterUtils,
                                             private val mClickHelper: PagesClickHelper,
                                             private val mLongTapGuideController: LongTapGuideController,
                                             private var mFilter: Filter) : GenrePresenter() {

    companion object {
        /**
         * Passed as the position to the click helper and RocketHelper, because this grid does not
         * track a row position.
         */
        const val UNDEFINED_POSITION = -1
    }

    /**
     * Receives each loaded batch of card lists. It is created fresh for every execute call, so it
     * always reads the presenter's current view.
     */
    inner class ContentObserver : RetryObserver<List<CardlistContent>>() {
        override fun onNext(cardLists: List<CardlistContent>) {
            // Marks data as loaded even for an empty result, so a later onStart does not reload
            // unless a new filter arrives.
            mIsDataLoaded = true

            val genreItems = ArrayList<LocalContent>()
            for (cardlistContent in cardLists) {
                val localContent = LocalContent(cardlistContent)
                // Every card from this presenter gets grid type 2 before it reaches the view.
                localContent.gridType = 2
                genreItems.add(localContent)
            }
            // A zero-length result replaces the grid with the empty view instead of setting an
            // empty item list.
            if (genreItems.isEmpty()) {
                view.showEmptyView()
            } else {
                view.setItems(genreItems, false)
            }
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            // Loading is hidden before the error is shown; the retry is driven by the source that
            // showErrorWithRetry returns.
            view.hideLoading()
            return showErrorWithRetry(e)
        }
    }

    private val mPage: RocketUIElement
    private val mHasSubscription: SubscriptionStatus
    private var mCatalogInfo: CatalogInfo? = null
    private var mIsDataLoaded = false

    init {
        // Snapshot of the subscription state at construction; onStart compares against it to
        // detect changes while the screen was away.
        mHasSubscription = SubscriptionStatus(mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases))

        // The shared categories map is read under its own lock, keyed by the filter's category as
        // a Long. An unknown category yields null, and the page is then created with a null name.
        val category = synchronized(CategoriesGenresHolder.CATEGORIES) { CategoriesGenresHolder.CATEGORIES.get(mFilter.category.toLong()) }
        val categoryName = category?.title
        mPage = RocketUiFactory.contentSetPage("category_genre", categoryName)
    }

    override fun dispose() {
        // Stops catalog loading and hides any long-tap tip.
        mGetCatalogUseCase.dispose()
        mLongTapGuideController.dismiss()
    }

    override fun initialize() {
        // isForce = false lets the repository keep data it already has before the sort title is
        // read below.
        mSortRepository.initData(isForce = false)
        val category = synchronized(CategoriesGenresHolder.CATEGORIES) { CategoriesGenresHolder.CATEGORIES.get(mFilter.category.toLong()) }
        val categoryName = category?.title
        view.applyTitle(categoryName)
        view.applySubtitle(mFilterUtils.getFilterDescription(mFilter))
        val sort = mFilter.sort
        view.applySortButtonTitle(mSortRepository.getButtonSortTitle(sort))
        view.setFilterButtonIndicatorVisible(mFilterUtils.isNotEmptyFilter(mFilter))
        // Placeholders appear immediately; real items come only from the load started in onStart.
        setStubItems()
    }

    override fun filterButtonClicked() {
        // The filters screen gets a clone, so edits there cannot change mFilter. The edited filter
        // comes back as a screen result that onStart consumes.
        val filterCopy = Copier.cloneObject(Filter::class.java, mFilter)
        mNavigator.showFiltersFragment(filterCopy)
        val topLevelObject = RocketUiFactory.primaryButton("filters_button", mStrings.getString(R.string.genre_filters_button))
        mRocket.click(topLevelObject, mPage)
    }

    override fun sortButtonClicked() {
        // Unlike the filters button, the sort page receives mFilter itself, not a copy.
        mNavigator.showSortPage(mFilter)
        val title = mSortRepository.getButtonSortTitle(mFilter.sort)
        val topLevelObject = RocketUiFactory.primaryButton("sort_button", title)
        mRocket.click(topLevelObject, mPage)
    }

    override fun loadMore() {
        mRunner.withVersion { _, version ->
            if (mCatalogInfo == null) {
                mCatalogInfo = mFilterUtils.createCatalogInfo(mFilter, version.paywall, mSubscriptionController.hasAnyActiveSubscription())
            }
            mCatalogInfo?.let {
                val params = GetCatalogUseCase.Params(it, true)
                // Stores the params on the use case before executing, so they are available for a
                // later retry of this request.
                mGetCatalogUseCase.mLastParams = params
                mGetCatalogUseCase.execute(ContentObserver(), params)
            }
        }
    }

    override fun onItemClick(item: Any) {
        mClickHelper.onItemClicked(UNDEFINED_POSITION, item)
    }

    override fun onItemSelected(item: Any) {
        // Any visible tip is dismissed on every selection. A new tip is considered only for
        // CardlistContent items.
        mLongTapGuideController.dismiss()
        if (item is CardlistContent) {
            mLongTapGuideController.checkAndShowTipGuide(object : BaseTipGuideController.OnTipGuideListener {
                override fun show() {
                    view.showTipGuide()
                    val tooltipElement = RocketUiFactory.generalTooltip("long_tap_tooltip")
                    // The tooltip impression is sent only when the guide controller actually shows
                    // the tip, attributed to the last page initiator.
                    mRocket.sectionImpression(tooltipElement, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mRocket.provideLastPageInitiator())
                }
            }, mStrings.getString(R.string.genre))
        }
    }

    override fun onLongItemClicked(item: Any) {
        mClickHelper.onLongItemClicked(item)
    }

    override fun onStart() {
        // Consumes the filters screen result, so a returned Filter is applied once. A new filter
        // forces a reload below.
        val filter = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW) as Filter?
        if (filter != null) {
            mFilter = filter
            mIsDataLoaded = false
        }
        val prevSubscriptionStatus = mHasSubscription.mValue
        val nowSubscriptionStatus = mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
        // Stores the new status in the shared SubscriptionStatus only when it differs from the
        // stored one.
        if (prevSubscriptionStatus != nowSubscriptionStatus)
            mHasSubscription.mValue = nowSubscriptionStatus

        if (!mIsDataLoaded) {
            // Discards the old catalog info and use case state, so the request below is rebuilt
            // from the current filter.
            mCatalogInfo = null
            mGetCatalogUseCase.clear()
            // After a full reload the view starts with no subscription change pending.
            view.setHasSubscription(false)
            view.setIsNeedCallLongClick(!mUserController.isActiveProfileChild)
            view.applySubtitle(mFilterUtils.getFilterDescription(mFilter))
            val sortButtonTitle = mSortRepository.getButtonSortTitle(mFilter.sort)
            view.applySortButtonTitle(sortButtonTitle)
            view.setFilterButtonIndicatorVisible(mFilterUtils.isNotEmptyFilter(mFilter))
            // The grid is cleared and refilled with placeholders before the new request, so stale
            // cards from the old filter are not shown.
            view.clear()
            setStubItems()
            mRunner.withVersion { _, version ->
                if (mCatalogInfo == null) {
                    mCatalogInfo = mFilterUtils.createCatalogInfo(mFilter, version.paywall, mSubscriptionController.hasAnyActiveSubscription())
                }
                mCatalogInfo?.let {
                    // Initial load passes false here, while loadMore passes true.
                    val params = GetCatalogUseCase.Params(it, false)
                    mGetCatalogUseCase.mLastParams = params
                    mGetCatalogUseCase.execute(ContentObserver(), params)
                }
            }
        } else {
            // Tells the view whether the subscription changed. For example, prev false and now
            // true gives true; an unchanged status gives false.
            view.setHasSubscription(prevSubscriptionStatus != nowSubscriptionStatus)
        }
        // A page impression is sent on every start, loaded or not, with details built from the
        // current filter.
        mRocket.pageImpression(mPage, CommonRocketUtils.createGenreDetails(mFilter))
    }

    override fun onRocketAction(gridRocketEvent: GridRocketEvent) {
        val mosaic = RocketUiFactory.justType(UIType.catalogue)
        val page = mPage
        // A click takes priority over a long click. Any other event is treated as a visibility
        // impression.
        if (gridRocketEvent.mIsClick) {
            val button = RocketHelper.getRocketUiElement(gridRocketEvent.mUiPosition, UNDEFINED_POSITION, gridRocketEvent.mItem)
            mRocket.click(button, page, mosaic)
        } else if (gridRocketEvent.mIsLongClick) {
            val button = RocketHelper.getRocketUiElement(gridRocketEvent.mUiPosition, UNDEFINED_POSITION, gridRocketEvent.mItem)
            mRocket.alterClick(button, page, mosaic)
        } else {
            // For an impression event mVisibleList must be set, otherwise the non-null assertion
            // throws NullPointerException. Poster items are indexed from mFirstVisiblePosition.
            val items = RocketHelper.createPosterItems(gridRocketEvent.mFirstVisiblePosition, gridRocketEvent.mVisibleList!!)
            mRocket.sectionImpression(mosaic, items, CommonRocketUtils.createGenreDetails(mFilter), page)
        }
    }

    fun setStubItems() {
        val defaultItems = ArrayList<LoadingModel>()
        // Ten placeholders, numbered 0 to 9, tagged "genre".
        for (i in 0 until 10) {
            defaultItems.add(LoadingModel(i, "genre"))
        }

        view.setItems(defaultItems, true)
    }
}
