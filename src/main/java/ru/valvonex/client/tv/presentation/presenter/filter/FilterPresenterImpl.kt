/*
 * Drives a TV filter screen in one of three modes chosen by mScreenType: a compact list of all
 * filters, a full list for one filter type, or sort options. Each mode loads a FilterModel from
 * the current Filter, keeps it in mFilterModel and shows a mode-specific list in mAdapterList,
 * whose item states the view toggles in place. On the compact screen each change is saved back
 * into a Filter, and a dynamic filter for the collection is fetched and applied to enable or
 * disable items. Results pass through ScreenResultProvider: the full screen hands its saved Filter
 * back to the compact screen, which reloads in onStart, and a confirmed result is passed on so
 * each open filter screen closes in turn. Rocket calls record impressions, clicks and exits.
 */
package ru.valvonex.client.tv.presentation.presenter.filter

import ru.valvonex.client.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.utils.CommonRocketUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * mFilter is replaced whenever the model is saved or a result comes back, so every later Rocket
 * call and navigation uses the latest filter. mFilterType picks the list shown on the full screen
 * and the subtitle, and mCollectionInfo's id scopes the dynamic filter request.
 */
class FilterPresenterImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mStrings: StringResourceWrapper,
    private val mResultProvider: ScreenResultProvider,
    private val mLoadFilterModelInteractor: LoadFilterModelInteractor,
    private val mSaveFilterModelInteractor: SaveFilterModelInteractor,
    private val mFiltersDynamicInteractor: FiltersDynamicInteractor,
    private val mApplyDynamicFilterInteractor: ApplyDynamicFilterInteractor,
    private val mFilterUtils: FilterUtils,
    private val mRocket: Rocket,
    private val mScreenType: Int,
    private var mFilter: Filter,
    private val mFilterType: FilterType?,
    private val mCollectionInfo: CollectionInfo?
) : FilterPresenter() {

    /**
     * Set only when a load emits, so it stays null until initialize or onStart has loaded data;
     * clearFilters and the dynamic-filter callback do nothing while it is null.
     */
    private var mFilterModel: FilterModel? = null
    /**
     * Holds the same item state objects the view renders, so changing their checked flag here
     * changes what the view shows after updateData.
     */
    private var mAdapterList: List<CheckableFilterItemState> = emptyList()

    /**
     * Clears the model, then saves it and refreshes the dynamic filter, and rebuilds the
     * additional-filters block from the cleared model.
     */
    override fun clearFilters() {
        mFilterModel?.also {
            it.clear()
            updateDynamicFilter()
            view.setAdditionalFiltersData(it.getFilters(FilterType.ADDITIONAL))
        }
    }

    /**
     * The compact and sort screens discard changes and report a cancel. The full screen first
     * saves its model and hands the saved Filter back under TV_FILTERS_RESULT_UPDATE_COMPACT; it
     * closes only after a successful save, so an error leaves the screen open.
     */
    override fun close() {
        when (mScreenType) {
            SCREEN_COMPACT,
            SCREEN_SORT -> {
                mRocket.cancel(parent, CommonRocketUtils.createGenreDetails(mFilter), rocketRoot)
                mNavigator.closeCurrentFragment()
            }
            SCREEN_FULL -> fireUseCase(saveFilterObservable(), object : DefaultObserver<Filter>() {
                override fun onNext(savedFilter: Filter) {
                    mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_UPDATE_COMPACT, savedFilter)
                    mRocket.back(parent, CommonRocketUtils.createGenreDetails(mFilter), rocketRoot)
                    mNavigator.closeCurrentFragment()
                }

                override fun onError(exception: Throwable) {
                    showError(exception)
                }
            })
        }
    }

    /**
     * Resolves the category title from the shared CATEGORIES map using mFilter.category as a long
     * key, locked on the map itself; an unknown category gives a null title.
     */
    private val rocketRoot: RocketUIElement
        get() {
            val category = synchronized(CategoriesGenresHolder.CATEGORIES) { CategoriesGenresHolder.CATEGORIES.get(mFilter.category.toLong()) }
            return RocketUiFactory.contentSetPage("category_genre", category?.title)
        }

    /**
     * The sort screen returns its own element right away. The compact screen uses the all-filters
     * page, the full screen a page for genres, countries or years, and any other filter type a
     * null page name.
     */
    private val parent: RocketUIElement
        get() {
            val pageName: String? = when (mScreenType) {
                SCREEN_SORT -> return RocketUiFactory.sortSettings(mStrings.getString(R.string.filter_sort_settings))
                SCREEN_COMPACT -> ALL_FILTERS
                else -> when (mFilterType) {
                    FilterType.GENRES -> GENRE_FILTERS
                    FilterType.COUNTRIES -> COUNTRY_FILTERS
                    FilterType.YEARS -> YEAR_FILTERS
                    else -> null
                }
            }
            return RocketUiFactory.filterSettings(mStrings.getString(R.string.genre_filters_button), pageName)
        }

    /**
     * Caching happens in doOnNext, so mFilterModel is already replaced when observers receive the
     * model.
     */
    private fun getLoadFilterObservable(filter: Filter): Observable<FilterModel> {
        return mLoadFilterModelInteractor.doBusinessLogic(filter)
            .doOnNext { filterModel: FilterModel -> mFilterModel = filterModel }
    }

    /**
     * Chooses the subtitle by the enum's position; a null type or any position above 2 gives a
     * single space.
     */
    private fun getSubtitle(type: FilterType?): String = when (type?.ordinal) {
        0 -> mStrings.getString(R.string.filter)
        1 -> mStrings.getString(R.string.filter_2)
        2 -> mStrings.getString(R.string.filter_3)
        else -> " "
    }

    /**
     * Loading is shown before the request and hidden in onNext, so a failed load leaves the
     * loading state on screen.
     */
    override fun initialize() {
        view.showLoading()
        when (mScreenType) {
            SCREEN_COMPACT -> {
                view.setTitle(mStrings.getString(R.string.genre_filters_button))
                view.setSubtitle(getSubtitle(mFilterType))
                // The compact list is built by FilterUtils from the whole model, and the dynamic
                // filter is requested once the list is on screen.
                fireUseCase(getLoadFilterObservable(mFilter), object : DefaultObserver<FilterModel>() {
                    override fun onNext(model: FilterModel) {
                        mAdapterList = mFilterUtils.getCompactAdapterList(model)
                        view.setAdapterData(ADAPTER_TYPE_COMPACT, mAdapterList)
                        view.setAdditionalFiltersData(model.getFilters(FilterType.ADDITIONAL))
                        updateDynamicFilter()
                        view.hideLoading()
                    }
                })
            }
            SCREEN_FULL -> {
                view.setTitle(mStrings.getString(R.string.genre_filters_button))
                view.setSubtitle(getSubtitle(mFilterType))
                view.hideUnusedComponents()
                // Only the items of mFilterType are listed; the copy from toList becomes the
                // adapter list.
                fireUseCase(getLoadFilterObservable(mFilter), object : DefaultObserver<FilterModel>() {
                    override fun onNext(model: FilterModel) {
                        mAdapterList = model.getFilters(mFilterType).toList()
                        view.setAdapterData(ADAPTER_TYPE_FULL, mAdapterList)
                        updateDynamicFilter()
                        view.hideLoading()
                    }

                })
            }
            SCREEN_SORT -> {
                view.setTitle(mStrings.getString(R.string.filter_sort_settings))
                view.setSubtitle(mStrings.getString(R.string.filter_4))
                view.hideUnusedComponents()
                // The sort list gets no dynamic-filter update, and it is never saved on close.
                fireUseCase(getLoadFilterObservable(mFilter), object : DefaultObserver<FilterModel>() {
                    override fun onNext(model: FilterModel) {
                        mAdapterList = model.getFilters(FilterType.SORT).toList()
                        view.setAdapterData(ADAPTER_TYPE_SORT, mAdapterList)
                        hideLoading()
                    }

                })
            }
        }
    }

    /**
     * For a radio button, every other checked item of the same type is unchecked first and its row
     * refreshed by index, so at most one stays checked per type. Only the compact screen saves and
     * refreshes the dynamic filter right away; the full screen saves on close.
     */
    override fun onChangeItem(checked: Boolean, state: CheckableFilterItemState) {
        val item = state ?: return
        if (item.viewType == CheckableFilterItemState.ViewType.RADIO_BUTTON) {
            mAdapterList.forEachIndexed { index, baseFilterItem ->
                val stateItem = baseFilterItem as CheckableFilterItemState
                if (stateItem.type == item.type && stateItem.checked) {
                    stateItem.checked = false
                    view.updateData(index)
                }
            }
        }
        item.checked = checked
        if (mScreenType == SCREEN_COMPACT) {
            updateDynamicFilter()
        }
    }

    /**
     * An UPDATE_COMPACT result comes back from the full screen. The compact screen takes over that
     * filter, reloads, and reports the impression only after reloading.
     */
    override fun onStart() {
        var filter: Filter? = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_UPDATE_COMPACT) as Filter?
        if (filter != null) {
            mFilter = filter
            view.showLoading()
            fireUseCase(getLoadFilterObservable(mFilter), object : DefaultObserver<FilterModel>() {
                override fun onNext(model: FilterModel) {
                    // Reads mFilterModel, which doOnNext has already set to this same model.
                    mAdapterList = mFilterUtils.getCompactAdapterList(mFilterModel)
                    view.updateData(mAdapterList)
                    view.setAdditionalFiltersData(model.getFilters(FilterType.ADDITIONAL))
                    updateDynamicFilter()
                    view.hideLoading()
                    mRocket.sectionImpression(parent, RocketUIElement.EMPTY_ARRAY, CommonRocketUtils.createGenreDetails(mFilter), rocketRoot)
                }
            })
            return
        }
        // A SHOW result means a deeper screen has confirmed. This screen publishes it again under
        // both keys for the screen below it and closes itself, so the result moves down the back
        // stack one screen at a time.
        filter = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW) as Filter?
        if (filter != null) {
            mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW, filter)
            mResultProvider.setScreenResult(ScreenResultKeys.FILTERS, CatalogInfo(filter))
            mNavigator.closeCurrentFragment()
        } else {
            // With no pending result, the screen reports an impression each time it starts.
            mRocket.sectionImpression(parent, RocketUIElement.EMPTY_ARRAY, CommonRocketUtils.createGenreDetails(mFilter), rocketRoot)
        }
    }

    /**
     * mFilter is replaced before the switch to the main thread. The footer, which touches the
     * view, is updated only afterwards and only on the compact screen.
     */
    private fun saveFilterObservable(): Observable<Filter> = mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
        .doOnNext { filter: Filter -> mFilter = filter }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { if (mScreenType == SCREEN_COMPACT) view.setFooterText(mFilterUtils.getFilterDescription(mFilter)) }

    /**
     * An additional filter's check box is handled as any other checked item of the screen.
     */
    override fun onAdditionalFilterSelected(item: CheckableFilterItemState, checked: Boolean) {
        onChangeItem(checked, item)
    }

    /**
     * Opens the full list for one type using the current filter; its saved result comes back
     * through onStart.
     */
    override fun showFullFiltersFragment(type: FilterType) {
        mNavigator.showFullFiltersFragment(mFilter, type, mCollectionInfo)
    }

    /**
     * The click is logged before saving, so it is recorded even if the save then fails.
     */
    override fun showResults() {
        mRocket.click(RocketUiFactory.primaryButton(CONFIRM, mStrings.getString(R.string.filter_primary_button)), CommonRocketUtils.createGenreDetails(mFilter), rocketRoot, parent)
        fireUseCase(saveFilterObservable(), object : DefaultObserver<Filter>() {
            override fun onNext(savedFilter: Filter) {
                mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW, savedFilter)
                mResultProvider.setScreenResult(ScreenResultKeys.FILTERS, CatalogInfo(savedFilter))
                mNavigator.closeCurrentFragment()
            }

            override fun onError(exception: Throwable) {
                showError(exception)
            }
        })
    }

    /**
     * Chains the save and the dynamic-filter request, so the request uses the filter as it was
     * just saved. Without a collection the id sent is -1.
     */
    private fun updateDynamicFilter() {
        fireUseCase(
            saveFilterObservable().flatMap { filter: Filter ->
                mFiltersDynamicInteractor.doBusinessLogic(FiltersDynamicInteractor.Params(mCollectionInfo?.id ?: -1, filter))
            },
            object : DefaultObserver<DynamicFilter>() {
                override fun onNext(filter: DynamicFilter) {
                    // The dynamic filter changes the cached model's item states; the view is
                    // refreshed from mAdapterList, which shares those objects.
                    val filterModel = mFilterModel ?: return
                    mApplyDynamicFilterInteractor.applyDynamicFilter(filterModel, filter, false)
                    view.updateData(mAdapterList)
                    // Each additional state's id is used as an index into FilterType.Additional's
                    // values.
                    filterModel.getFilters(FilterType.ADDITIONAL).forEach { state ->
                        view.enableAdditionalFilter(FilterType.Additional.values()[state.id], state.enabled)
                    }
                }

                override fun onError(exception: Throwable) {
                    showError(exception)
                }
            })
    }

    companion object {
        // Screen types
        private const val SCREEN_COMPACT = 1
        /**
         * These values go to close, parent, initialize and onChangeItem to choose what each does.
         */
        private const val SCREEN_FULL = 2
        private const val SCREEN_SORT = 3

        // Adapter data types passed to the view
        private const val ADAPTER_TYPE_COMPACT = 5
        /**
         * These values tell the view which list layout to use when setAdapterData is called.
         */
        private const val ADAPTER_TYPE_FULL = 7
        private const val ADAPTER_TYPE_SORT = 3

        /**
         * Page names that parent gives to Rocket for each screen.
         */
        private const val ALL_FILTERS = "all_filters"
        private const val GENRE_FILTERS = "genre_filters"
        private const val COUNTRY_FILTERS = "country_filters"
        private const val YEAR_FILTERS = "year_filters"
        /**
         * Identifier of the confirm button in the click event sent by showResults.
         */
        private const val CONFIRM = "confirm"
    }
}
