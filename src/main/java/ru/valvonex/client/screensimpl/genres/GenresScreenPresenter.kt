/*
 * Drives a catalog screen filtered by genre: it holds the current catalog filter and sort choice,
 * emits header, filter, sort, banner and item states, and reloads items when a filter result comes
 * back. onInited must run first, because it sets mCatalogInfo and the starting sort model that
 * every other method reads. Each onEnter then loads items and the banner, replacing the catalog
 * and resetting paging when a filter result is waiting. Screen events go to handler classes that
 * share this presenter's fields, notably mIsLoading, mShouldNotifyPageImpression and mGenreInfo.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor
import ru.valvonex.client.appcore.repository.SortRepository
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.SortButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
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
import ru.valvonex.client.screens.interactor.SortRocketInteractor
import ru.valvonex.client.screensimpl.genres.event.GenreBannerClickEvent
import ru.valvonex.client.screensimpl.genres.factory.GenresHeaderStateFactory
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor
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
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.screen.initdata.GenresScreenInitData
import ru.valvonex.models.screen.state.BannerState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The base class gets screenResultProvider, navigator, the error handler and the genre rocket
 * interactor, so rocket reporting in the base and here goes through the same mRocketInteractor.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class GenresScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    internal val mNavigationInteractor: GenresNavigationInteractor,
    internal val mGenresItemsInteractor: GenresItemsInteractor,
    private val mGenreInfoInteractor: GenresInfoInteractor,
    mNavigator: Navigator,
    internal val mSortRocketInteractor: SortRocketInteractor,
    internal val mSortRepository: SortRepository,
    internal val mStrings: StringResourceWrapper,
    internal val mResources: ResourcesWrapper,
    internal val mRocketInteractor: GenresRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    internal val mUserController: UserController,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mLanguagesInteractor: LanguagesInteractor,
    private val mBannerAuditInteractor: GenreBannerAuditInteractor,
    internal val mSubscriptionController: SubscriptionController,
    private val mFilterUtils: FilterUtils,
) : BaseCoroutineScreenPresenter<GenresScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Stays null until onInited picks a model from the sort repository; updateSort does nothing
     * while it is null.
     */
    internal var mCurrentSortModel: SortModel? = null

    /**
     * Set from init data in onInited and replaced by each filter result in onEnter; reading it
     * before onInited throws, since it is lateinit.
     */
    internal lateinit var mCatalogInfo: CatalogInfo
    /**
     * Starts true; onEnter reads it before reloading and sets it back to true afterwards, so a
     * cleared flag suppresses one impression notification only.
     */
    internal val mShouldNotifyPageImpression = AtomicBoolean(true)

    /**
     * Must be assigned before either helper callback runs, because both read its branding list
     * directly.
     */
    internal lateinit var mGenreInfo: GenreInfo

    /**
     * The first callback sends the pixel audit and the second sends the section impression; both
     * use only the first branding entry and do nothing further when branding is null or empty.
     */
    internal val mBrandingStatisticsHelper: BrandingStatisticsHelper = BrandingStatisticsHelper(
        {
            // AuditHelper gets null when there is no first branding entry or it has no px_audit
            // list.
            val audits = mGenreInfo.branding?.getOrNull(0)?.px_audit
            AuditHelper.sendAudit(audits)
            Unit
        },
        {
            // The rocket page title comes from the init data's catalog, not from mCatalogInfo, so
            // it keeps the original genre title after filters change.
            val catalogInfo = (initData as GenresScreenInitData).mCatalogInfo
            mGenreInfo.branding?.getOrNull(0)?.let { branding ->
                mRocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.banner(branding.id.toString()),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.categoryGenre(catalogInfo.title)
                )
            }
            Unit
        }
    )

    /**
     * Set to true just before each items request in onEnter; per getItemsObservable, every result
     * clears it.
     */
    internal val mIsLoading = AtomicBoolean(false)

    /**
     * Each result clears the loading flag, even an empty one; empty results are then dropped, and
     * every other one becomes the items state. changedAfterFilterAndSorting marks the first state
     * after a filter change.
     */
    internal fun getItemsObservable(
        refresh: Boolean = false,
        changedAfterFilterAndSorting: Boolean = false,
    ): Flow<CollectionScreenItemsState> =
        GenresItemsMapFlow(
            GenresItemsFilterFlow(
                mGenresItemsInteractor.doBusinessLogic(GenresItemsInteractor.Parameters(refresh, mCurrentSortModel, mCatalogInfo))
                    .doOnNext(GenresItemsLoadingConsumer(this))
                    .compose(RxUtils.betterErrorStackTrace())
                    .asFlow(),
            ),
            this,
            changedAfterFilterAndSorting,
        )

    /**
     * Built from the init data's title, matching the page used for the branding impression.
     */
    fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.categoryGenre((initData as GenresScreenInitData).mCatalogInfo.title)

    /**
     * Leaving the screen sets both helper flags back to true, so the helper's send checks see them
     * set again on the next visit.
     */
    override fun onLeave() {
        mBrandingStatisticsHelper.mShouldSendPxAudit = true
        mBrandingStatisticsHelper.mShouldSendImpression = true
    }

    /**
     * Order matters: the filter state needs mCatalogInfo, and updateSort needs both the repository
     * data and mCurrentSortModel.
     */
    override fun onInited() {
        mCatalogInfo = (initData as GenresScreenInitData).mCatalogInfo
        updateFilters()

        // The sort data must be non-empty, since every branch of the choice below can fall back to
        // first().
        mSortRepository.initData()
        val sortKey = mCatalogInfo.sort
        val specialRatingModel = mCatalogInfo.sortIviRatingModel
        val specialRatingPart = mCatalogInfo.sortIviRatingPart
        val sortData = mSortRepository.mData
        // A null sort key takes the first model; the rating key matches on ratingModel and
        // ratingPart; any other key matches on key; an unmatched key also falls back to the first
        // model.
        mCurrentSortModel = when (sortKey) {
            null -> sortData.first()
            "ivi" -> sortData.firstOrNull { specialRatingModel == it.ratingModel && specialRatingPart == it.ratingPart }
                ?: sortData.first()
            else -> sortData.firstOrNull { sortKey == it.key } ?: sortData.first()
        }
        // The dropdown list is one longer than the sort data: with three sorts it has four
        // entries, the "all" string at 0 and sorts 0..2 at 1..3.
        val sortStateItems = CollectionSortDataState().apply {
            isVisible = true

            // A sort with a null title shows as an empty string, so positions stay aligned with
            // the repository list.
            items = Array(sortData.size + 1) { index ->
                if (index == 0) mStrings.getString(R.string.collection_dropdown_sort_all)
                else (sortData[index - 1].title ?: "")
            }
        }
        // The list state goes out before the checked state, so the selected position refers to
        // entries already sent.
        fireState(sortStateItems)
        updateSort()
        // Twenty placeholder items fill the grid until the first real page arrives.
        val state = CollectionScreenItemsState().apply {
            // Adding the index to each stub's id gives the twenty stubs twenty different ids.
            items = Array(20) { CollectionItemStateFactory.createModernCollectionStub().apply { id += it } }
        }
        fireState(state)
    }

    /**
     * The header is refreshed first with the current catalog, and again below if a filter result
     * replaces it.
     */
    override fun onEnter() {
        updateHeader()
        // All loading below is skipped while a DISABLE_REQUESTS result is present.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            // A FILTERS result that is not a CatalogInfo is treated like no result and takes the
            // plain reload path.
            mScreenResultProvider.consumeScreenResult(ScreenResultKeys.FILTERS).let { it as? CatalogInfo }?.let { filter ->
                val shouldNotify = mShouldNotifyPageImpression.get()

                // The running items load is cancelled so pages for the old filter cannot arrive
                // after the new ones.
                cancelUseCase(CollectionScreenItemsState::class.java)
                mRocketInteractor.mCatalogInfo = filter
                mRocketInteractor.mCurrentSortModel = mCurrentSortModel
                if (shouldNotify) {
                    mRocketInteractor.notifyDataLoadedForImpression()
                }
                // The new filter becomes the catalog here, before getItemsObservable reads
                // mCatalogInfo for the request.
                mCatalogInfo = filter

                // Paging restarts from page 0 with no contents, so the new filter's first page is
                // not appended to old items.
                mGenresItemsInteractor.mCurrentPage = 0
                mGenresItemsInteractor.mIsLastPageLoaded = false
                mGenresItemsInteractor.mContents = emptyList()
                mIsLoading.set(true)
                // Passing true marks the first state after this reload as coming from a filter
                // change.
                fireUseCase(getItemsObservable(changedAfterFilterAndSorting = true), CollectionScreenItemsState::class.java)
                // Filters, banner and header are rebuilt from the replaced catalog.
                updateFilters()
                updateBanner(shouldNotify)
                updateHeader()
                // The flag is restored after use so the next entry notifies again unless a handler
                // clears it.
                mShouldNotifyPageImpression.set(true)
            } ?: {
                // This lambda is invoked at once when there is no filter result; it reloads items
                // with the current catalog and sort.
                mIsLoading.set(true)
                fireUseCase(getItemsObservable(changedAfterFilterAndSorting = false), CollectionScreenItemsState::class.java)
                // Unlike the filter path, the flag is passed on to updateBanner without clearing
                // the running load first.
                updateBanner(mShouldNotifyPageImpression.get())
                mShouldNotifyPageImpression.set(true)
            }()
            // A FILTERS_CLOSED result of true only restores the impression flag; it starts no
            // load.
            mScreenResultProvider.consumeScreenResult(ScreenResultKeys.FILTERS_CLOSED).let { it as? Boolean }?.let { filtersClosed ->
                if (filtersClosed) {
                    mShouldNotifyPageImpression.set(true)
                }
            }
        }
    }

    /**
     * Each event goes through the handler classes beside this presenter, in the order written.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(CollectionItemClickEvent::class.java)
            .onEach(GenresScreenPresenterSubscribeToScreenEvents1(this)),
        GenresLongClickFilterFlow(session.ofType(CollectionItemLongClickEvent::class.java), this)
            .onEach { handleCollectionLongClick(it) },
        session.ofType(ToolBarBackClickEvent::class.java)
            .onEach { handleToolBarBackClick(it) },
        session.ofType(ItemsVisibleScreenEvent::class.java)
            .onEach(ItemsVisibleEventHandler(this)),
        session.ofType(LoadNewDataEvent::class.java)
            .onEach(LoadNewDataEventHandler(this)),
        session.ofType(BrandingVisibleEvent::class.java)
            .onEach(BrandingVisibleEventHandler(this)),
        GenresSortClickFilterFlow(session.ofType(SortDropdownClickEvent::class.java), this)
            .onEach(SortDropdownClickEventHandler(this))
            .onEach(GenresScreenPresenterSubscribeToScreenEvents10(this)),
        SortChangedConfirmedFlow(ConfirmedSortPairFlow(session.ofType(SortConfirmedEvent::class.java), this), this)
            .onEach(GenresScreenPresenterSubscribeToScreenEvents12(this))
            .onEach(GenresScreenPresenterSubscribeToScreenEvents14(this)),
        ChangedSortModelFlow(SelectedSortModelFlow(session.ofType(SortSelectedEvent::class.java), this), this)
            .onEach(GenresScreenPresenterSubscribeToScreenEvents16(this))
            .onEach(GenresScreenPresenterSubscribeToScreenEvents18(this)),
        session.ofType(SortDropdownDismissEvent::class.java)
            .onEach(GenresScreenPresenterSubscribeToScreenEvents19(this)),
        session.ofType(SortBackClickEvent::class.java)
            .onEach(GenresScreenPresenterSubscribeToScreenEvents20(this)),
        session.ofType(GenreBannerClickEvent::class.java)
            .onEach { sendGenreBannerClickRocket(it) }
            .onEach { sendGenreBannerClickAudit(it) }
            .onEach(GenresScreenPresenterSubscribeToScreenEvents21(this)),
        session.ofType(FiltersButtonClickEvent::class.java)
            .onEach { sendFiltersButtonClickRocket(it) }
            .onEach { handleFiltersButtonClick(it) },
        SortButtonClickFilterFlow(session.ofType(SortButtonClickEvent::class.java), this)
            .onEach { sendSortButtonClickRocket(it) }
            .onEach { sendSortButtonImpression(it) },
        session.ofType(BackEvent::class.java)
            .onEach { closeOnBackEvent(it) },
    )

    /**
     * Uses only the first genre of the catalog; an absent or empty genre list yields an empty
     * banner.
     */
    private fun updateBanner(notifyImpression: Boolean) {
        // takeIf turns an empty list into null, so both missing and empty genres take the else
        // branch.
        val genres = (mCatalogInfo.genres?.takeIf { it.isNotEmpty() })
        if (genres != null) {
            // The handler stores the genre info and hands the catalog and sort to rocket; each
            // info then becomes the banner state.
            fireUseCase(
                UpdateBannerFlow(
                    mGenreInfoInteractor.doBusinessLogic(genres.first())
                        .asFlow()
                        .onEach(UpdateBannerGenreInfoHandler(this, notifyImpression)),
                    this,
                ),
                GenresInfoInteractor::class.java,
            )
        } else {
            // This branch gives rocket the init data's catalog, while the genre branch's handler
            // uses the current one.
            mRocketInteractor.mCatalogInfo = (initData as GenresScreenInitData).mCatalogInfo
            mRocketInteractor.mCurrentSortModel = mCurrentSortModel
            if (notifyImpression) {
                mRocketInteractor.notifyDataLoadedForImpression()
            }
            // An empty BannerState removes any banner left from an earlier genre.
            fireState(BannerState())
        }
    }

    /**
     * Emits one filter-info state built from the current catalog.
     */
    private fun updateFilters() {
        val catalogInfo = mCatalogInfo
        fireState(
            CollectionFiltersInfoState().apply {
                // The short description is derived from a Filter wrapping the whole catalog, not
                // from single fields.
                val activeFilter = Filter(mCatalogInfo)
                filterDescription = mFilterUtils.getShortFilterDescription(activeFilter)

                subtitle = ContentUtils.createDescriptionForCatalogInfo(mStrings, catalogInfo)
                // The subtitle is hidden when it is null or empty.
                isSubtitleVisible = !subtitle.isNullOrEmpty()

                // The marker shows when any single criterion is set: for example a nonzero
                // startYear alone makes it true, while all-false flags, empty lists, zero years
                // and a zero rating make it false.
                isFiltersBulbVisible = catalogInfo.allowDownload
                        || catalogInfo.allowLocalization
                        || catalogInfo.allowSubtitles
                        || catalogInfo.genres?.isNotEmpty() == true
                        || !catalogInfo.paidTypes.isNullOrEmpty()
                        || catalogInfo.countries?.isNotEmpty() == true
                        || catalogInfo.endYear != 0
                        || catalogInfo.startYear != 0
                        || catalogInfo.has_5_1
                        || catalogInfo.uhd_available
                        || catalogInfo.ivi_rating_10_gte > 0
            },
        )
    }

    /**
     * Looks up the language name only once per catalog: after a lookup stores filterLanguage,
     * later calls build the header straight away.
     */
    internal fun updateHeader() {
        val catalogInfo = mCatalogInfo
        // Only the first language of the list is resolved.
        val languages = catalogInfo.languages?.takeIf { it.isNotEmpty() }
        // A null result from the lookup is dropped by filterNotNull, so in that case no header
        // state is emitted.
        if (languages != null && catalogInfo.filterLanguage == null) {
            fireUseCase(
                mLanguagesInteractor.doBusinessLogic(languages.first())
                    .asFlow()
                    .filterNotNull()
                    .onEach { mCatalogInfo.filterLanguage = it }
                    .map {
                        // The factory reads mCatalogInfo after filterLanguage has been written, so
                        // the header includes the resolved language.
                        GenresHeaderStateFactory.createHeader(mStrings, mCatalogInfo)
                    },
                HeaderState::class.java,
            )
        } else {
            // With no languages, or a language already resolved, the header is built
            // synchronously.
            fireState(GenresHeaderStateFactory.createHeader(mStrings, mCatalogInfo))
        }
    }

    /**
     * Marks the current sort in the dropdown, whose list has the extra "all" entry at position 0.
     */
    internal fun updateSort() {
        // Nothing is emitted before onInited chooses a sort model.
        if (mCurrentSortModel != null) {
            fireState(
                CollectionSortCheckedState().apply {
                    val allSorts = mSortRepository.mData
                    // Only the first character is title-cased in the default locale: "by rating"
                    // becomes "By rating"; a null titleFull gives an empty title.
                    title = mCurrentSortModel!!.titleFull.orEmpty()
                        .replaceFirstChar { it.titlecase(Locale.getDefault()) }

                    // +1, потому что нулевой пункт списка - общий пункт "все", добавляемый в onInited
                    selectedPosition = allSorts.indexOfFirst { it.key == mCurrentSortModel!!.key && it.ratingPart == mCurrentSortModel!!.ratingPart }
                        .plus(1)
                },
            )
        }
    }
}
