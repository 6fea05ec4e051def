/*
 * Drives a collection screen: it loads the collection's header, builds the sort list, requests
 * pages of items and routes user events to handlers. On the first enter the header request runs
 * first. Its first result sets up the sort from mInitialSort, and the items are requested after
 * that. Later enters either restart the items from the beginning with a filters result taken from
 * the screen result provider, or just re-request items. The volatile fields hold the state that
 * the request builder, the sort helpers and the event handlers share. mShouldNotifyPageImpression
 * decides whether a return to the screen counts as a new page impression.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.R

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.repository.SortRepository
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.SortBackClickEvent
import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor
import ru.valvonex.client.screens.interactor.SortRocketInteractor
import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent
import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.modelrepository.BrandingStatisticsHelper
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Tracer

/**
 * Presenter for the collection screen, with its event subscriptions built in
 * subscribeToScreenEvents and its data loads started from onEnter.
 */
@BasePresenterScope
class CollectionScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    internal val navigator: Navigator,
    internal val turkDiziStateInteractor: TurkDiziStateInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    internal val mNavigatorInteractor: CollectionNavigationInteractor,
    internal val mCollectionItemsInteractor: CollectionItemsInteractor,
    private val mCollectionInfoInteractor: CollectionInfoInteractor,
    internal val mSortRocketInteractor: SortRocketInteractor,
    internal val mSortRepository: SortRepository,
    internal val mStrings: StringResourceWrapper,
    internal val mResources: ResourcesWrapper,
    internal val mCollectionRocketInteractor: CollectionRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    internal val mUserController: UserController,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    internal val mSubscriptionController: SubscriptionController,
    internal val mFilterUtils: FilterUtils,
) : BaseCoroutineScreenPresenter<CollectionScreenInitData>(
    screenResultProvider,
    mCollectionRocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * Stays null until the header request's first emission. While it is null, onEnter loads the
     * header, the branding impression callback does nothing and provideRocketPage falls back to an
     * empty info.
     */
    @Volatile
    internal var mCollectionInfo: LightCollectionInfo? = null

    /**
     * The sort in effect. initSort sets it, and a filters result with another entry for the same
     * key replaces it. getCollectionItemsObservable compares its key with mInitialSort.
     */
    @Volatile
    internal var mCurrentSortModel: SortModel? = null

    /**
     * The first callback sends the px_audit of the first branding entry, or null when there is
     * none. The second sends the rocket branding impression.
     */
    internal val mBrandingStatisticsHelper = BrandingStatisticsHelper(
        { AuditHelper.sendAudit(mCollectionInfo?.branding?.firstOrNull()?.px_audit) },
        {
            mCollectionInfo?.let { collectionInfo ->
                mCollectionRocketInteractor.sendBrandingImpression(collectionInfo)
            }
        },
    )

    /**
     * Starts true and is set back to true on every enter that gets past the DISABLE_REQUESTS
     * check. So a false set by a branding click suppresses the impression for one return only.
     */
    internal val mShouldNotifyPageImpression = AtomicBoolean(true)

    /**
     * Sort key given to initSort on the first header load. It is also the reference for whether
     * the screen's own extendParams still apply.
     */
    @Volatile
    internal var mInitialSort: String? = null

    /**
     * Replaced by each filters screen result, then passed into every items request and into the
     * rocket init.
     */
    @Volatile
    internal var mCatalogInfo = CatalogInfo()

    /**
     * Set on each enter and cleared when a state with non-null items arrives.
     */
    internal val mIsLoading = AtomicBoolean(false)

    /**
     * Builds the items request from the current sort, catalog info and extendParams, and wraps the
     * Rx result as a Flow together with fromStart. States whose items are null are dropped.
     * Example: the initial sort is "priority_in_collection" and extendParams are {sort, genre}.
     * While the current key still equals it, the request carries {genre}. After the user switches
     * to another key, the request carries an empty map.
     */
    internal fun getCollectionItemsObservable(
        nextPage: Boolean = false,
        fromStart: Boolean = false,
    ): Flow<CollectionScreenItemsState> {
        return CollectionItemsStateFlow(mCollectionItemsInteractor
            .doBusinessLogic(
                CollectionItemsInteractor.Parameters(
                    (initData as CollectionScreenInitData).collectionId,
                    nextPage,
                    sortModel = mCurrentSortModel,
                    catalogInfo = mCatalogInfo,
                    /** пока сортировка не менялась, из параметров экрана убирается sort: сортировка передаётся через sortModel */
                    extendParams = if (mCurrentSortModel?.key == mInitialSort) (initData as CollectionScreenInitData).extendParams
                        ?.let { HashMap(it) }?.apply { remove("sort") } else HashMap()
                )
            )
            .compose(RxUtils.betterErrorStackTrace())
            .asFlow(), this, fromStart)
            .filter { collectionScreenItemsState -> collectionScreenItemsState.items != null }
            .map { collectionScreenItemsState ->
                mIsLoading.set(false)
                // A restart from the beginning re-sends the checked sort, so the dropdown matches
                // the sort used for the fresh list.
                if (fromStart) {
                    fireSortCheckedState()
                }
                collectionScreenItemsState
            }
    }

    /**
     * Does nothing without a current sort. The title is titleFull with its first letter
     * title-cased in the default locale, or "" when it is null. The position is the index of the
     * first repository entry with the same key and ratingPart, plus one, because slot 0 is the "by
     * default" row. Example: a match at index 2 gives 3. No match gives -1 + 1 = 0, which is the
     * default row.
     */
    internal fun fireSortCheckedState() {
        mCurrentSortModel?.also { selected ->
            val sortModels = mSortRepository.data
            fireState(
                CollectionSortCheckedState()
                    .apply {
                        title = selected.titleFull?.replaceFirstChar { it.titlecase(Locale.getDefault()) }.orEmpty()
                        selectedPosition =
                            sortModels.indexOfFirst { item -> item.key == selected.key && item.ratingPart == selected.ratingPart } + 1
                    }
            )
        }
    }

    /**
     * Rebuilds the repository's list for the given key, picks the current model and sends both the
     * list state and the checked state.
     */
    internal fun initSort(sort: String?) {
        // A null key keeps the existing list. Otherwise "relevance" and "priority_in_collection"
        // each add their own entry only when they are the requested key.
        if (sort != null) {
            mSortRepository.initData(
                sort == "relevance",
                sort == "priority_in_collection"
            )
        }

        mCurrentSortModel = mSortRepository.data.firstOrNull { it.key == sort }

        // A non-null key with no entry gets a generic entry titled filter_sort_title appended. A
        // null key reinitialises the list with priority_in_collection and falls back to that key.
        if (mCurrentSortModel == null) {
            if (sort != null) {
                mSortRepository.data.add(
                    mSortRepository.createSortModel(
                        resId = R.string.filter_sort_title,
                        type = sort,
                        state = null,
                        passive = null
                    )
                )
            } else {
                mSortRepository.initData(withRelevance = false, withPriorityInCollection = true)
            }
            mCurrentSortModel =
                mSortRepository.data.firstOrNull { it.key == (sort ?: "priority_in_collection") }
        }
        // Nothing is sent when no model could be found even after the fallback.
        mCurrentSortModel?.run {
            val items = mSortRepository.data
            // One slot more than the repository. Example: with 4 models the array is ["by
            // default", t0, t1, t2, t3], and a null title becomes "".
            val sortDataArray = Array(items.size + 1) {
                if (it == 0) {
                    mStrings.getString(R.string.by_default)
                } else {
                    items[it - 1].title ?: ""
                }
            }

            // The sort the screen opened with, at its slot in the list (counted as the checked state counts it).
            val initialPosition = items.indexOfFirst { item -> item.key == key && item.ratingPart == ratingPart } + 1

            fireState(
                CollectionSortDataState().apply {
                    isVisible = true
                    this.items = sortDataArray
                    initialSortPosition = initialPosition
                })
            fireSortCheckedState()
        }
    }

    /**
     * Runs on each entry to the screen. The step order matters: header load, screen results, then
     * items.
     */
    override fun onEnter() {
        mIsLoading.set(true)

        // The header is loaded only once per presenter, until the collection info is set.
        if (mCollectionInfo == null) {
            // The flag is read before the async flow runs, because it is reset to true below
            // before the header arrives.
            val shouldNotifyPageImpression = mShouldNotifyPageImpression.get()
            fireUseCase(
                mCollectionInfoInteractor
                    .doBusinessLogic((initData as CollectionScreenInitData).collectionId)
                    .compose(RxUtils.betterErrorStackTrace())
                    .asFlow()
                    .onEach { mCollectionInfo = it }
                    .map { collectionInfo -> CollectionHeaderState().apply { title = collectionInfo.title } }
                    .onEach {
                        mBrandingStatisticsHelper.trySendImpression()
                    }
                    .onEach { mBrandingStatisticsHelper.sendPxAuditIfNeed() }
                    .onEach {
                        // The data-loaded impression is sent only when this enter was meant to
                        // count as a page impression.
                        if (shouldNotifyPageImpression) {
                            mCollectionRocketInteractor
                                .notifyDataLoadedForImpression()
                        }
                    }
                    .take(1)
                    .onEach { initSort(mInitialSort) }
                    // the first items are requested once the sort is set up
                    .onEach(CollectionHeaderStateHandler(this)),
                CollectionHeaderState::class.java
            )

            mShouldNotifyPageImpression.set(true)
        }

        // Any pending TV filters result is taken out and ignored.
        mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.TV_FILTERS_RESULT_SHOW)
        // With DISABLE_REQUESTS pending, no items are requested, the FILTERS result is left in
        // place and the impression flag is not reset.
        if (mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.DISABLE_REQUESTS) != null) {
            return
        }

        val catalogInfo: CatalogInfo? =
            mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.FILTERS) as CatalogInfo?
        if (catalogInfo != null) {
            // A catalog without a sort keeps the current sort list.
            catalogInfo.sort?.also {
                initSort(it)
            }

            val shouldNotifyPageImpression = mShouldNotifyPageImpression.get()

            // Cancels any items request still running, so pages built for the old filters cannot
            // arrive after the reset.
            cancelUseCase(CollectionScreenItemsState::class.java)

            // Only an entry not equal to the current model and carrying the catalog's sort key
            // triggers the confirm rocket event. The event uses the previous model's title, and
            // the sort switches to that entry only after the event is sent.
            mSortRepository.data.firstOrNull { it != mCurrentSortModel && it.key == catalogInfo.sort }
                ?.let {
                    mSortRocketInteractor.confirm(
                        confirmButton = it.titleFull,
                        settingsTitle = mCurrentSortModel?.title,
                        element = provideRocketPage()
                    )
                    mCurrentSortModel = it
                }

            mCatalogInfo = catalogInfo
            // Rocket is re-initialised with the new catalog info only once the header has loaded.
            mCollectionInfo?.let {
                mCollectionRocketInteractor.init(
                    collectionInfo = it,
                    catalogInfo = mCatalogInfo,
                    currentSortModel = mCurrentSortModel,
                    isSendImpression = shouldNotifyPageImpression
                )
            }

            // Must come before the request below, so that the fromStart request begins from the
            // interactor's default state.
            mCollectionItemsInteractor.resetToDefault()
            fireUseCase(
                getCollectionItemsObservable(false, true),
                CollectionScreenItemsState::class.java
            )

            // Each Turk Dizi state gives the filters block's state for the new catalog info.
            turkDiziStateInteractor.doBusinessLogic(Unit).asFlow()
                .map { state -> CollectionHeaderFiltersLauncher(this).filtersInfoState(state) }
                .also { flow -> fireUseCase(flow, CollectionFiltersInfoState::class.java) }
            mShouldNotifyPageImpression.set(true)
        } else {
            // Without a filters result, items are requested here only when the header has already
            // loaded. On a first enter the header flow requests them.
            if (mCollectionInfo != null) {
                fireUseCase(
                    getCollectionItemsObservable(false, false),
                    CollectionScreenItemsState::class.java
                )
            }
            mShouldNotifyPageImpression.set(true)
        }

        // A true FILTERS_CLOSED result also marks the next impression as due. Both branches above
        // have already done this.
        val filterClosed = mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.FILTERS_CLOSED) as Boolean?
        if (filterClosed == true) {
            mShouldNotifyPageImpression.set(true)
        }
    }

    /**
     * Shows 20 placeholder items before real data arrives. Each stub's id is offset by its index
     * (id+0 … id+19), so the placeholders stay distinct.
     */
    override fun onInited() {
        fireState(CollectionScreenItemsState().apply {
            items = Array(20) {
                CollectionItemStateFactory.createModernCollectionStub().apply { id += it }
            }
        })
    }

    override fun onLeave() {
        mBrandingStatisticsHelper.resetFlags()
    }

    /**
     * Rocket events sent before the header loads still get a page element. That element is built
     * from an empty collection info, and the call stack is logged.
     */
    internal fun provideRocketPage(): RocketUIElement {
        val collectionInfo = mCollectionInfo ?: LightCollectionInfo().also {
            Tracer.logCallStack("send page rocket event without collection info get ready")
        }
        return RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title)
    }

    /**
     * Each flow handles one event type. Inside a chain the onEach steps run in the order written.
     * For example, the filters button sends its rocket event before the click handler runs, and a
     * sort dropdown click sends the impression before it re-fires the checked state. Items-visible
     * events are debounced by 1000 ms and branding clicks by 1 s, so bursts lead to one handling
     * each.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session
            .ofType(BackEvent::class.java)
            .onEach { BackEventCloseHandler(this).invoke(it) },

        session
            .ofType(CollectionItemClickEvent::class.java)
            .onEach { CollectionItemClickHandler(this).invoke(it) },

        // Long clicks from a child profile are dropped.
        CollectionItemLongClickEventFlow(session.ofType(CollectionItemLongClickEvent::class.java), this)
            .onEach { onCollectionItemLongClick(it) },

        session
            .ofType(ToolBarBackClickEvent::class.java)
            .onEach { onToolBarBackClick(it) },

        // Visibility reports pass only once collection info is loaded.
        ItemsVisibleScreenEventFlow(
            FlowUtils.debounce(session.ofType(ItemsVisibleScreenEvent::class.java), 1_000, TimeUnit.MILLISECONDS),
            this
        ).onEach { onItemsVisible(it) },

        session
            .ofType(LoadNewDataEvent::class.java)
            .onEach { onLoadNewData(it) },

        session
            .ofType(BrandingVisibleEvent::class.java)
            .onEach { onBrandingVisible(it) },

        // The sort events below pass only while a sort model is set.
        SortDropdownClickFlow(session.ofType(SortDropdownClickEvent::class.java), this)
            .onEach { SortDropdownPrimaryClickHandler(this).invoke(it) }
            .onEach { SortSettingsImpressionHandler(this).invoke(it) }
            .onEach { fireSortCheckedState() },

        // Reselecting the current sort emits nothing.
        SortModelChangeFlow(SortSelectedMapFlow(session.ofType(SortSelectedEvent::class.java), this), this)
            .onEach { SortSelectedStateHandler(this).invoke(it) },

        SortConfirmedFlow(SortConfirmedMapFlow(session.ofType(SortConfirmedEvent::class.java), this), this)
            .onEach { CollectionSortConfirmedHandler(this).invoke(it) }
            .onEach { CollectionSortChangedHandler(this).invoke(it) },

        SortDropdownDismissFlow(session.ofType(SortDropdownDismissEvent::class.java), this)
            .onEach { SortDropdownDismissHandler(this).invoke(it) },

        SortBackClickFilterFlow(session.ofType(SortBackClickEvent::class.java), this)
            .onEach { SortBackClickHandler(this).invoke(it) }
            .onEach { fireSortCheckedState() },

        session
            .ofType(FiltersButtonClickEvent::class.java)
            .onEach { FiltersButtonRocketHandler(this).invoke(it) }
            .onEach { FiltersButtonClickHandler(this).invoke(it) },

        FlowUtils.debounce(session.ofType(BrandingClickEvent::class.java), 1, TimeUnit.SECONDS)
            .onEach { BrandingClickHandler(this).invoke(it) }
            .onEach { BrandingAuditHandler(this).invoke(it) }
            // Returning from the branding link doesn't report a new page impression.
            .onEach { mShouldNotifyPageImpression.set(false) }
    )

}
