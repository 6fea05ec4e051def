/*
 * Drives the collection screen. On its first entry it fetches the collection's info, turns it into
 * a header state, sets up the sort from the screen's "sort" parameter and starts loading the
 * items. On later entries it reads the results other screens left behind (filters, request
 * blocking) and reloads or re-filters the items to match. States go out through fireState and
 * fireUseCase. View events arrive as flows built in subscribeToScreenEvents, each tied to a
 * handler or filter flow that keeps this presenter. The collection info, sort model and catalog
 * filters live in volatile fields shared by these paths, and in onEnter and applyNewCatalogInfo
 * they are copied into CollectionRocketInteractor before any impression is reported.
 */
package ru.valvonex.client.screensimpl.collection

import java.util.HashMap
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
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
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
import ru.valvonex.client.screensimpl.collection.event.FiltersButtonClickEvent
import ru.valvonex.client.screensimpl.collection.event.SortButtonClickEvent
import ru.valvonex.client.screensimpl.collection.factory.CollectionHeaderStateFactory
import ru.valvonex.client.screensimpl.collection.interactor.CollectionInfoInteractor
import ru.valvonex.client.screensimpl.collection.interactor.CollectionNavigationInteractor
import ru.valvonex.client.screensimpl.collection.interactor.CollectionRocketInteractor
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.modelrepository.BrandingStatisticsHelper
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Tracer

/**
 * Screen presenter bound to BasePresenterScope; the collection id and the optional extendParams
 * map reach it through initData.
 */
@BasePresenterScope
class CollectionScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    val mNavigatorInteractor: CollectionNavigationInteractor,
    val mCollectionItemsInteractor: CollectionItemsInteractor,
    val mCollectionInfoInteractor: CollectionInfoInteractor,
    val mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor,
    val mSortRocketInteractor: SortRocketInteractor,
    val mSortRepository: SortRepository,
    val mStrings: StringResourceWrapper,
    val mResources: ResourcesWrapper,
    val mCollectionRocketInteractor: CollectionRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    val mUserController: UserController,
    val mAppBuildConfiguration: AppBuildConfiguration,
    val mSubscriptionController: SubscriptionController,
    val mFilterUtils: FilterUtils,
) : BaseCoroutineScreenPresenter<CollectionScreenInitData>(
    screenResultProvider,
    mCollectionRocketInteractor,
    presenterErrorHandler,
    navigator,
) {


    @Volatile
    var mCollectionInfo: LightCollectionInfo? = null

    /**
     * Raw "sort" value from the screen's extendParams. While the current sort key equals it, the
     * other extendParams go along with each items request.
     */
    @Volatile
    var mInitialSort: String? = null

    /**
     * The chosen entry from SortRepository. It stays null until initSort finds a matching key, and
     * the sort flows drop events while it is null.
     */
    @Volatile
    var mCurrentSortModel: SortModel? = null

    /**
     * Starts as an empty CatalogInfo and is replaced whole in applyNewCatalogInfo. Every items
     * request and the filters info state read it.
     */
    @Volatile
    var mCatalogInfo: CatalogInfo = CatalogInfo()

    /**
     * Set back to 0 when new catalog filters are applied, together with the items interactor's
     * reset.
     */
    @Volatile
    var mLastLoadRequestedOnCount = 0

    /**
     * onEnter reads this before starting the async fetch, so whether a page impression is reported
     * is fixed when the screen is entered.
     */
    val mShouldNotifyPageImpression = AtomicBoolean(true)
    /**
     * Set to true at the start of every onEnter.
     */
    val mIsLoading = AtomicBoolean(false)

    /**
     * Both callbacks read mCollectionInfo at the moment they are called, so they act on the latest
     * fetched collection rather than on the one present when the helper was built.
     */
    val mBrandingStatisticsHelper = BrandingStatisticsHelper(
        // send px_audit
        {
            // Only the first branding's px_audit is used. With no collection info or no branding,
            // the value passed on is null.
            var px_audit: Array<String>? = mCollectionInfo?.branding?.firstOrNull()?.px_audit
            AuditHelper.sendAudit(px_audit)

        },
        // send banner impression
        {
            // A local copy keeps the null check and the later reads on the same collection even if
            // the field is replaced in between. Nothing is sent when there is no info or no first
            // branding.
            val ccl = mCollectionInfo
            if (ccl != null) {
                val adv = ccl.branding.firstOrNull()
                if (adv != null) {
                    // Reported as a section impression of the first branding's banner id, placed
                    // inside the collection page element built from the same collection's id and
                    // title.
                    mCollectionRocketInteractor.mRocket.sectionImpression(
                        RocketUiFactory.banner(adv.id.toString()),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.collectionPage(ccl.id, ccl.title),
                    )
                }
            }
        },
    )

    /**
     * Runs on every entry. take(1) cancels the fetch chain after the first collection info, so the
     * header state, sort setup, item load and rocket update happen only for that first value, and
     * fireFiltersInfo runs once after them.
     */
    override fun onEnter() {
        mIsLoading.set(true)
        if (mCollectionInfo == null) {
            val shouldNotify = mShouldNotifyPageImpression.get()
            fireUseCase(
                mCollectionInfoInteractor.doBusinessLogic(initData.collectionId)
                    .compose(RxUtils.betterErrorStackTrace())
                    .asFlow()
                    .onEach { collectionInfo -> mCollectionInfo = collectionInfo }
                    .map { collectionInfo -> CollectionHeaderStateFactory.create(collectionInfo, mResources) }
                    .onEach {
                        // начальная сортировка приходит в параметрах экрана
                        mInitialSort = initData.extendParams?.get("sort")
                        // This must run after mCollectionInfo is stored above, because initSort
                        // checks the branding to decide whether to show the sort list. It must
                        // also run before the items load, so the request uses the sort model it
                        // picks.
                        initSort(mInitialSort)
                    }
                    .onEach {
                        // Starts the first items load with the sort model just chosen. On later
                        // entries the same load is started from the no-filters-result branch below
                        // instead.
                        fireUseCase(
                            getCollectionItemsObservable(false),
                            CollectionScreenItemsState::class.java,
                        )
                    }
                    .onEach {
                        // Collection, catalog and sort are copied before
                        // notifyDataLoadedForImpression is called, the same order that
                        // applyNewCatalogInfo keeps.
                        mCollectionInfo?.let { collection ->
                            mCollectionRocketInteractor.mCollectionInfo = collection
                            mCollectionRocketInteractor.mCatalogInfo = mCatalogInfo
                            mCollectionRocketInteractor.mCurrentSortModel = mCurrentSortModel
                            if (shouldNotify) {
                                mCollectionRocketInteractor.notifyDataLoadedForImpression()
                            }
                        }
                    }
                    .take(1)
                    .onEach { fireFiltersInfo() },
                CollectionHeaderState::class.java,
            )
            mShouldNotifyPageImpression.set(true);
        }

        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW)

        // All of the below is skipped when a DISABLE_REQUESTS result is waiting. Without a FILTERS
        // result, items reload only if the collection info is already loaded. On the first entry
        // the fetch chain above starts the load instead, so the items are not requested twice.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            val catalogInfo: CatalogInfo? =
                mScreenResultProvider.consumeScreenResult(ScreenResultKeys.FILTERS) as? CatalogInfo
            if (catalogInfo == null) {
                if (mCollectionInfo != null) {
                    fireUseCase(
                        getCollectionItemsObservable(false),
                        CollectionScreenItemsState::class.java,
                    )
                }
                mShouldNotifyPageImpression.set(true);
            } else {
                val sort: String? = catalogInfo.sort
                if (sort != null) {
                    val previousSortModel = mCurrentSortModel
                    initSort(sort)
                    // initSort rebuilds the repository's sort list for the new key and may fire
                    // the sort states, but the old model is put back so that applyNewCatalogInfo
                    // still sees a change. It then finds the new model, sends the confirm event
                    // with the old title, and only after that switches mCurrentSortModel.
                    mCurrentSortModel = previousSortModel
                }
                // The impression flag is read here and passed on to applyNewCatalogInfo.
                applyNewCatalogInfo(catalogInfo, mShouldNotifyPageImpression.get())
                mShouldNotifyPageImpression.set(true);
            }

            if ((mScreenResultProvider.consumeScreenResult(ScreenResultKeys.FILTERS_CLOSED) as? Boolean) == true) {
                mShouldNotifyPageImpression.set(true);
            }

        }
    }

    /**
     * Until data arrives, the list shows 20 placeholders. Adding the index to the stub id gives
     * them ids from id+0 to id+19, so no two placeholders share an id.
     */
    override fun onInited() {
        fireState(
            CollectionScreenItemsState().apply {
                items = Array(20) { index ->
                    CollectionItemStateFactory.createModernCollectionStub().apply {
                        id += index
                    }
                }
            },
        )
    }

    override fun onLeave() {
        // Both branding helper flags are set back to true when the screen is left, so the next
        // visit starts with them set.
        mBrandingStatisticsHelper.mShouldSendPxAudit = true
        mBrandingStatisticsHelper.mShouldSendImpression = true
    }

    /**
     * Each event type goes to its own handler. The sort flows drop events while no sort model is
     * set, and a selected or confirmed sort reloads the items only when it differs from the
     * current one; the rocket events are sent before that check.
     */
    override fun subscribeToScreenEvents(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // The handlers are built once per subscription, and each one keeps a reference to this
        // presenter.
        val backEventCloseHandler = BackEventCloseHandler(this)
        val toolBarBackClickEventHandler = ToolBarBackClickEventHandler(this)
        val longClickEventHandler = LongClickEventHandler(this)
        val itemsVisibleEventHandler = ItemsVisibleEventHandler(this)
        val loadNewDataEventHandler = LoadNewDataEventHandler(this)
        val brandingVisibleEventHandler = BrandingVisibleEventHandler(this)
        val sortButtonClickRocketClickHandler = SortButtonClickRocketClickHandler(this)
        val sortButtonClickRocketSectionHandler = SortButtonClickRocketSectionHandler(this)
        val sortDropdownClickRocketClickHandler = SortDropdownClickRocketClickHandler(this)
        val sortDropdownClickRocketSectionHandler = SortDropdownClickRocketSectionHandler(this)
        val sortConfirmedRocketHandler = SortConfirmedRocketHandler(this)

        return arrayOf<Flow<*>>(
            sharedFlowsHolder.ofType(BackEvent::class.java)
                .onEach { backEventCloseHandler(it) },
            sharedFlowsHolder.ofType(CollectionItemClickEvent::class.java)
                .onEach { onCollectionItemClicked(it) },
            LongClickFilterFlow(sharedFlowsHolder.ofType(CollectionItemLongClickEvent::class.java), this)
                .onEach { longClickEventHandler(it) },
            sharedFlowsHolder.ofType(ToolBarBackClickEvent::class.java)
                .onEach { toolBarBackClickEventHandler(it) },
            VisibleItemsFilterFlow(sharedFlowsHolder.ofType(ItemsVisibleScreenEvent::class.java), this)
                .onEach { itemsVisibleEventHandler(it) },
            sharedFlowsHolder.ofType(LoadNewDataEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { loadNewDataEventHandler(it) },
            sharedFlowsHolder.ofType(BrandingVisibleEvent::class.java)
                .onEach { brandingVisibleEventHandler(it) },
            SortClickFilterFlow(sharedFlowsHolder.ofType(SortButtonClickEvent::class.java), this)
                .onEach { sortButtonClickRocketClickHandler(it) }
                .onEach { sortButtonClickRocketSectionHandler(it) },
            SortDropdownClickFlow(sharedFlowsHolder.ofType(SortDropdownClickEvent::class.java), this)
                .onEach { sortDropdownClickRocketClickHandler(it) }
                .onEach { sortDropdownClickRocketSectionHandler(it) },
            SortModelChangeFlow(
                SortSelectedFlow(sharedFlowsHolder.ofType(SortSelectedEvent::class.java), this)
                    .onEach { sortConfirmedRocketHandler(it) },
                this,
            ).onEach { onSortModelSelected(it) },
            SortConfirmedFlow(
                SortConfirmedFlow1(sharedFlowsHolder.ofType(SortConfirmedEvent::class.java), this)
                    .onEach { onSortConfirmed(it) },
                this,
            ).onEach { onSortConfirmedAndReload(it) },
            SortDropdownDismissFlow(sharedFlowsHolder.ofType(SortDropdownDismissEvent::class.java), this)
                .onEach { onSortDropdownDismissed(it) },
            SortBackClickFlow(sharedFlowsHolder.ofType(SortBackClickEvent::class.java), this)
                .onEach { onSortBackClicked(it) },
            sharedFlowsHolder.ofType(FiltersButtonClickEvent::class.java)
                .onEach { onFiltersButtonRocketClicked(it) }
                .onEach { onFiltersButtonClicked(it) },
        )
    }

    fun applyNewCatalogInfo(
        catalogInfo: CatalogInfo,
        withRocketPageImpression: Boolean,
    ) {
        // Cancels the items use case before it is fired again with the new filters at the end of
        // this method.
        cancelUseCase(CollectionScreenItemsState::class.java)

        // Track sort changes
        val sortModelToSet = mSortRepository.mData.firstOrNull { sortItem ->
            sortItem != mCurrentSortModel && (sortItem.key == catalogInfo.sort)
        }
        // A match is the first repository entry whose key equals the catalog's sort and which
        // isn't the current model. With current key A and catalog sort B, the B entry is confirmed
        // using A's title and becomes current. If the catalog sort is still A, nothing matches and
        // the model is kept.
        if (sortModelToSet != null) {
            mSortRocketInteractor.confirm(
                sortModelToSet.titleFull,
                mCurrentSortModel?.title,
                provideRocketPage(),
            )
            mCurrentSortModel = sortModelToSet
        }

        // Replaced whole, so any filter that is not set in the result no longer applies to the
        // next request.
        mCatalogInfo = catalogInfo


        mCollectionInfo?.let { collection ->
            mCollectionRocketInteractor.mCollectionInfo = collection
            mCollectionRocketInteractor.mCatalogInfo = mCatalogInfo
            mCollectionRocketInteractor.mCurrentSortModel = mCurrentSortModel
            // Callers pass the value of mShouldNotifyPageImpression here.
            if (withRocketPageImpression) {
                mCollectionRocketInteractor.notifyDataLoadedForImpression()
            }
        }
        // Paging starts over: the counter goes to 0 and the interactor is reset. A new load is
        // then requested with changedAfterFilterAndSorting set to true, so its first state is
        // marked as following a filter change, and the filters info is shown again.
        mLastLoadRequestedOnCount = 0
        mCollectionItemsInteractor.resetToDefault()
        fireUseCase(getCollectionItemsObservable(false, true), CollectionScreenItemsState::class.java)
        fireFiltersInfo()
    }

    /**
     * Builds a short filter description and a subtitle from the catalog, and hides the subtitle
     * when it is null or empty. The bulb is shown as soon as any filter is set: an allow flag, a
     * non-empty genre, paid type or country list, a non-zero start or end year, the 5.1 or UHD
     * flag, or a rating threshold above zero. For example, a start year of 2010 with nothing else
     * set is enough to show it.
     */
    fun fireFiltersInfo() {
        val catalogInfo: CatalogInfo = mCatalogInfo
        fireState(
            CollectionFiltersInfoState().apply {
                filterDescription =
                    mFilterUtils.getShortFilterDescription(Filter(mCatalogInfo))
                subtitle = ContentUtils.createDescriptionForCatalogInfo(
                    mStrings,
                    catalogInfo,
                )
                isSubtitleVisible =
                    !subtitle.isNullOrEmpty()
                isFiltersBulbVisible =
                        (catalogInfo.allowDownload
                                || catalogInfo.allowLocalization
                                || catalogInfo.allowSubtitles
                                || (catalogInfo.genres != null && catalogInfo.genres.isNotEmpty()
                                || (catalogInfo.paidTypes != null && catalogInfo.paidTypes.isNotEmpty())
                                || (catalogInfo.countries != null && catalogInfo.countries.isNotEmpty())
                                || catalogInfo.endYear != 0
                                || catalogInfo.startYear != 0
                                || catalogInfo.has_5_1
                                || catalogInfo.uhd_available
                                || catalogInfo.ivi_rating_10_gte > 0))
            },
        )
    }

    /**
     * Does nothing while no sort model is set. The title is titleFull with its first character
     * title-cased, or empty when titleFull is null. A match needs equal key and ratingPart. A
     * match at repository index 2 gives position 3, and no match gives -1 + 1 = 0.
     */
    fun fireSortCheckedState() {
        val currentSortModel = mCurrentSortModel ?: return
        val data = mSortRepository.mData
        val titleFull: String = currentSortModel.titleFull ?: ""
        fireState(
            CollectionSortCheckedState().apply {
                title = titleFull.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                // позиции сдвинуты на единицу из-за заголовка списка
                selectedPosition = 1 + data.indexOfFirst { sortModel ->
                    sortModel.key == currentSortModel.key && sortModel.ratingPart == currentSortModel.ratingPart
                }
            },
        )
    }

    /**
     * When a key is given, the repository is rebuilt with flags telling whether it is "relevance"
     * or "priority_in_collection". For example, "relevance" gives initData(true, false), and any
     * other key gives initData(false, false).
     */
    fun initSort(sort: String?) {
        if (sort != null) {
            mSortRepository.initData(sort == "relevance", sort == "priority_in_collection")
        }
        // A null key falls back to "priority_in_collection". A key the repository doesn't know
        // (SortRepository has no way to add one) leaves mCurrentSortModel null, and then no sort
        // list is fired.
        mCurrentSortModel = mSortRepository.mData.firstOrNull { sortModel -> sortModel.key == sort }
        if (mCurrentSortModel == null) {
            if (sort == null) {
                mSortRepository.initData(false, true)
            }
            mCurrentSortModel = mSortRepository.mData.firstOrNull { sortModel ->
                sortModel.key == (sort ?: "priority_in_collection")
            }
        }
        // Branding is read from mCollectionInfo, so a call made before the info is stored treats
        // the collection as having no branding.
        val brandings = mCollectionInfo?.branding
        // список сортировок показывается только у коллекций без брендинга
        if (brandings.isNullOrEmpty() && mCurrentSortModel != null) {
            val data = mSortRepository.mData
            fireState(
                CollectionSortDataState().apply {
                    isVisible = true
                    // The list holds one more entry than there are sort models. Index 0 is the
                    // header string and index i shows data[i - 1].title, or empty when that title
                    // is null, so three models give four entries. fireSortCheckedState then marks
                    // the current one.
                    items = Array(data.size + 1) { index ->
                        if (index == 0) {
                            mStrings.getString(2131954554)
                        } else {
                            data[index - 1].title ?: ""
                        }
                    }
                },
            )
            fireSortCheckedState()
        }
    }

    /**
     * Поток состояний элементов коллекции с учётом текущей сортировки и фильтров.
     *
     * isLoadNext asks for the next page; otherwise the last loaded page is requested again.
     * changedAfterFilterAndSorting marks the state as the first one after a sort or filter change.
     * Extra screen params are sent only while the initial sort is current, without their "sort"
     * entry.
     */
    fun getCollectionItemsObservable(
        isLoadNext: Boolean,
        changedAfterFilterAndSorting: Boolean = false,
    ): Flow<CollectionScreenItemsState> =
        CollectionItemsMapFlow(
            mCollectionItemsInteractor.doBusinessLogic(
                CollectionItemsInteractor.Parameters(
                    initData.collectionId,
                    isLoadNext,
                    mCurrentSortModel,
                    mCatalogInfo,
                    if (mCurrentSortModel?.key == mInitialSort) {
                        // While the initial sort is current, the screen's extra params are copied
                        // into a new HashMap, so removing "sort" leaves initData's map as it was.
                        // For example, {sort=X, a=1} is sent as {a=1}, and when there are no
                        // extendParams null is passed.
                        initData.extendParams?.let { extendParams ->
                            HashMap(extendParams).apply { remove("sort") }
                        }
                    } else {
                        // Once a sort other than the initial one is chosen, an empty map is sent
                        // instead.
                        HashMap()
                    },
                ),
            ).compose(RxUtils.betterErrorStackTrace())
                .asFlow(),
            this,
            changedAfterFilterAndSorting,
        )

    /**
     * If the info is not loaded yet, an empty LightCollectionInfo is used and the call stack is
     * logged, so the page element gets that object's default id and title.
     */
    fun provideRocketPage(): RocketUIElement =
        (mCollectionInfo ?: LightCollectionInfo().also { Tracer.logCallStack("send page rocket event without collection info get ready") }).let { collectionInfo ->
            RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title)
        }

}
