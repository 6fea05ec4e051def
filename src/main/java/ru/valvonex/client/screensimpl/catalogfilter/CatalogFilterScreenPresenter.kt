/*
 * Drives a catalog filter screen by turning screen entry and user events into flows that the base
 * presenter runs and renders as states. On entry it either loads a filter model from the catalog
 * info passed in the init data or refreshes the filters for the model it already holds. Every
 * event flow in subscribeToScreenEvents runs its stages in the listed order for each event, and
 * most stages are handler objects built with this presenter, so they share mFilterModel and
 * mIsLoading with it. onInited copies init-data fields into the rocket interactor.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent
import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent
import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CatalogItemState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.tools.StringResourceWrapper

/**
 * The first three constructor arguments go only to the base presenter, which also receives
 * mRocketInteractor. The rest stay as public properties so the handler objects built with this
 * presenter can reach them.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class CatalogFilterScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    val mNavigationInteractor: CatalogFilterNavigationInteractor,
    val mFiltersDynamicInteractor: FiltersDynamicInteractor,
    val mLoadFilterModelInteractor: LoadFilterModelInteractor,
    val mSaveFilterModelInteractor: SaveFilterModelInteractor,
    val mApplyDynamicFilterInteractor: ApplyDynamicFilterInteractor,
    val mRocketInteractor: CatalogFiltersRocketInteractor,
    val mResourcesWrapper: StringResourceWrapper,
    val mAppBuildConfiguration: AppBuildConfiguration,
    val mUserController: UserController,
) : BaseCoroutineScreenPresenter<FilterScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. onEnter and
     * requestInitialData check isInitialized first, but requestUpdateData,
     * getFiltersDynamicRequestObservable, getSaveCatalogInfoObservable and modifyScreenState read
     * it directly.
     */
    lateinit var mFilterModel: FilterModel
    /**
     * Holds the last value passed to fireLoadingState, even when no progress indicator was shown
     * for it.
     */
    var mIsLoading: Boolean = false

    /**
     * The first entry, with no model yet, loads everything from the catalog info. A later entry
     * with a model already held keeps the user's choices and only re-requests the dynamic filters.
     */
    override fun onEnter() {
        if (::mFilterModel.isInitialized) {
            requestUpdateData()
        } else {
            requestInitialData()
        }
    }

    /**
     * The same interactor instance was handed to the base presenter as its rocket interactor, so
     * these fields are set on the object the base class uses.
     */
    override fun onInited() {
        mRocketInteractor.apply {
            navigateToGenres = initData.navigateToGenreScreen
            mCollectionId = initData.collectionId
            mCollectionTitle = initData.collectionTitle
        }
    }

    override fun onLeave() {}

    /**
     * Each loaded model passes through the two onEach stages in order. flatMapConcat then waits
     * for the dynamic-filter flow of one emission to finish before it handles the next.
     */
    fun requestInitialData() {
        fireLoadingState(true)

        // When a model already exists, its category is carried over into the new Filter, so a
        // reload does not lose the selected category.
        val filter = Filter(initData.catalogInfo)
        if (::mFilterModel.isInitialized) {
            filter.category = mFilterModel.category
        }

        fireUseCase(
            FlowUtils.betterErrorStackTrace(mLoadFilterModelInteractor.doBusinessLogic(filter).asFlow())
                .onEach(InitFiltersStoreModel(this))
                .onEach(InitFiltersDefaultCategory(this))
                .flatMapConcat(InitFiltersDynamicFlow(this)),
            CatalogFilterScreenState::class.java
        )
    }

    /**
     * The state is built from the current model and shown at once, so the screen reflects the
     * user's choices before the dynamic request returns.
     */
    fun requestUpdateData() {
        fireLoadingState(true)
        // This state goes through modifyScreenState before it is fired, so it carries the button
        // title and, when showSausages is set, the quick links.
        val state = CatalogFiltersStateFactory.createScreenState(mFilterModel, initData.showSausages)
        modifyScreenState(state)
        fireState(state)

        fireUseCase(
            getFiltersDynamicRequestObservable(),
            FilterModel::class.java
        )
    }

    /**
     * Returns one flow per event type. Within a flow, each stage finishes for an event before the
     * next stage starts, so a filter is toggled before its update is requested, and on BackEvent
     * the rocket event and the closed result are sent before the screen closes. For show results,
     * flatMapConcat waits for the catalog-info flow before the save and navigation stages run.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            FilterClickFlow(session.ofType(FilterClickEvent::class.java), this)
                .onEach { toggleFilterOnClick(it) }
                .onEach { requestUpdateOnFilterClick(it) },

            SelectCategoryFlow(session.ofType(SelectCategoryEvent::class.java), this)
                .onEach { selectCategory(it) },

            session.ofType(ChangeModeEvent::class.java)
                .onEach { changeMode(it) }
                .onEach { requestUpdateOnChangeMode(it) },

            ClearFilterClickFlow(session.ofType(ClearFilterClickEvent::class.java), this)
                .onEach(ClearFilterClickHandler(this)::invoke)
                .onEach { sendResetFiltersRocketClick(it) },

            FilterShowResultsFlow(session.ofType(ShowResultsClickEvent::class.java), this)
                .onEach(ShowResultsClickHandler(this)::invoke)
                .flatMapConcat(ShowResultsCatalogInfoFlowHandler(this)::invoke)
                .onEach(SaveCatalogInfoHandler(this)::invoke)
                .onEach(CatalogInfoNavigationHandler(this)::invoke),

            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach(CancelRocketHandler(this)::invoke)
                .onEach(FiltersClosedHandler(this)::invoke)
                .onEach(ToolBarBackNavigationHandler(this)::invoke),

            session.ofType(BackEvent::class.java)
                .onEach { sendBackRocketEventOnBack(it) }
                .onEach { sendFiltersClosedResult(it) }
                .onEach { closeOnBack(it) }
        )
    }

    /**
     * Saves the current model, asks for the filters that stay available with it, applies them to
     * the model and maps the result to the screen state.
     */
    fun getFiltersDynamicRequestObservable(): Flow<CatalogFilterScreenState> {
        // The collection id from the init data scopes the dynamic request to that collection.
        val collectionId = (initData as FilterScreenInitData).collectionId
        // The dynamic request is built inside Rx flatMap on the save result, so it is sent only
        // after the save emits. If the save fails, no request is made and the error travels down
        // the flow.
        val dynamicFilters = mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
            .flatMap { filter -> mFiltersDynamicInteractor.doBusinessLogic(FiltersDynamicInteractor.Params(collectionId, filter)) }
        return FiltersDynamicMapFlow(
            FlowUtils.betterErrorStackTrace(dynamicFilters.asFlow())
                .onEach(FiltersDynamicApplyAction(this))
                .onEach(FiltersDynamicLoadingOff(this)),
            this
        )
    }

    /** The catalog parameters of the saved model, with the model's local language. */
    fun getSaveCatalogInfoObservable(): Flow<CatalogInfo> =
        SaveCatalogInfoMapFlow(mSaveFilterModelInteractor.doBusinessLogic(mFilterModel).asFlow())
            .onEach(SaveCatalogInfoObservableLambda(this))

    /**
     * Worked example: isLoading true with showSausages true gives showProgress false, so no
     * progress is shown, yet mIsLoading is still true. With showSausages false, the progress
     * follows isLoading.
     */
    fun fireLoadingState(isLoading: Boolean) {
        mIsLoading = isLoading
        val showProgress = isLoading && !initData.showSausages
        fireState(FiltersLoadingState().apply { this.isLoading = showProgress })
    }

    /**
     * Changes the given state in place. The button title is always set, while the quick links and
     * their enabled flags are only set when showSausages is true.
     */
    fun modifyScreenState(state: CatalogFilterScreenState) {
        run {
            state.filterButtonTitle = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_show_results)
        }

        if (initData.showSausages) {
            // A child profile gets three links: all, cartoons and movies. Any other profile gets
            // four: all, series, movies and cartoons.
            val isChildProfile = mUserController.isActiveProfileChild

            // Category ids: -1 is "all", 14 movies, 15 series, 17 cartoons
            val newQuickLinks = run {
                if (isChildProfile) {
                    arrayOf(
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_all)
                            categoryId = -1
                            // Each link is selected only when its id equals the model's category.
                            // A child profile with category 15 therefore has no link selected,
                            // because it has no series link.
                            selected = mFilterModel.category == -1
                        },
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_cartoons)
                            picture = "dinosaur"
                            categoryId = 17
                            selected = mFilterModel.category == 17
                        },
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_movies)
                            picture = "popcorn"
                            categoryId = 14
                            selected = mFilterModel.category == 14
                        },
                    )
                } else {
                    arrayOf(
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_all)
                            categoryId = -1
                            selected = mFilterModel.category == -1
                        },
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_series)
                            picture = "crown"
                            categoryId = 15
                            selected = mFilterModel.category == 15
                        },
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_movies)
                            picture = "popcorn"
                            categoryId = 14
                            selected = mFilterModel.category == 14
                        },
                        CatalogItemState().apply {
                            caption = mResourcesWrapper.getString(ru.valvonex.client.R.string.filter_category_caption_cartoons)
                            picture = "dinosaur"
                            categoryId = 17
                            selected = mFilterModel.category == 17
                        }
                    )
                }
            }

            // The enabled pass below runs only when availableCategories is non-null and non-empty.
            // Otherwise every link keeps the enabled value that CatalogItemState starts with.
            state.quickLinks = newQuickLinks

            // Disable categories that are not among the available ones; "all" stays enabled.
            val availableCategories = mFilterModel.availableCategories
            if (availableCategories != null && availableCategories.isNotEmpty()) {
                for (item in newQuickLinks) {
                    // Worked example: on a non-child profile with availableCategories [14], "all"
                    // and movies are enabled, while series and cartoons are disabled. A link with
                    // a null id is checked as -1.
                    item.enabled = (item.categoryId == -1 ||
                            mFilterModel.availableCategories.contains(item.categoryId ?: -1)
                            )
                }
            }
        }
    }
}
