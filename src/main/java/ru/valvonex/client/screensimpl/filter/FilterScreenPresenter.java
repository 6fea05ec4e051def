/*
 * Runs a filter screen: it loads a FilterModel from the init data's CatalogInfo, asks for a
 * content count and dynamic filter data, and sends FilterTabsState snapshots to the view through
 * fireUseCase. Each screen event type gets its own stream. Item clicks toggle the model and re-run
 * the save, dynamic and count requests, while clear resets everything and reloads. The fields
 * mFilterModel, mFilter, mContentCount and mIsLoading are shared by all these chains, and each new
 * tab state reads whatever the last finished step stored there. Show-results and show-filter first
 * save the model into the CatalogInfo, then return it as a result or pass it on.
 */
package ru.valvonex.client.screensimpl.filter;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ClearFilterClickEvent;
import ru.valvonex.client.screensimpl.filter.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ShowFilterClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ShowResultsClickEvent;
import ru.valvonex.client.screensimpl.filter.interactor.ContentCountInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FilterNavigationInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FiltersRocketInteractor;
import ru.valvonex.client.screensimpl.filter.utils.FilterUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.ContentCount;
import ru.valvonex.models.filter.FilterLanguage;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.initdata.FilterListScreenInitData;
import ru.valvonex.models.screen.initdata.FilterScreenInitData;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.models.screen.state.FilterTabsState;
import ru.valvonex.models.screen.state.FiltersListState;
import ru.valvonex.models.screen.state.FiltersLoadingState;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.screenfilters.R;

/**
 * Works on mInitData, which is typed as FilterScreenInitData; its catalogInfo object is read and
 * also changed in place by several methods here.
 */
@BasePresenterScope
@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public class FilterScreenPresenter extends BaseScreenPresenter<FilterScreenInitData> {
    private final FiltersDynamicInteractor mFiltersDynamicInteractor;
    private final LoadFilterModelInteractor mLoadFilterModelInteractor;

    private final SaveFilterModelInteractor mSaveFilterModelInteractor;
    private final FilterNavigationInteractor mFilterNavigationInteractor;
    private final ApplyDynamicFilterInteractor mApplyDynamicFilterInteractor;
    private final ContentCountInteractor mContentCountInteractor;
    private final FiltersRocketInteractor mFiltersRocketInteractor;

    private final ResourcesWrapper mResourcesWrapper;
    private final YearsProvider mYearsProvider;

    // Null until the first load emits. Every path that reads it either checks for null or goes
    // through getFilterTabsStateRx, which checks for null too.
    private FilterModel mFilterModel;
    // Last Filter made by saving the model. It is null until the first save, and the rocket click
    // and the page details read it.
    private Filter mFilter;
    private int mContentCount = -1;
    // Starts true, so the first tab states built before any response is handled show the model as
    // loading.
    private boolean mIsLoading = true;

    // The dependency injector builds the presenter through this constructor.
    @Inject
    public FilterScreenPresenter(Rocket rocket,
                                 ScreenResultProvider screenResultProvider,
                                 FiltersDynamicInteractor filtersDynamicInteractor,
                                 LoadFilterModelInteractor loadFilterModelInteractor,
                                 SaveFilterModelInteractor saveFilterModelInteractor,
                                 FilterNavigationInteractor filterNavigationInteractor,
                                 ApplyDynamicFilterInteractor applyDynamicFilterInteractor,
                                 ContentCountInteractor contentCountInteractor,
                                 FiltersRocketInteractor filtersRocketInteractor,
                                 ResourcesWrapper resourcesWrapper,
                                 YearsProvider yearsProvider,
                                 BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mFiltersDynamicInteractor = filtersDynamicInteractor;
        mLoadFilterModelInteractor = loadFilterModelInteractor;
        mSaveFilterModelInteractor = saveFilterModelInteractor;
        mFilterNavigationInteractor = filterNavigationInteractor;
        mApplyDynamicFilterInteractor = applyDynamicFilterInteractor;
        mContentCountInteractor = contentCountInteractor;
        mFiltersRocketInteractor = filtersRocketInteractor;
        mResourcesWrapper = resourcesWrapper;
        mYearsProvider = yearsProvider;

        // Initial loads run under the FiltersListState key and later updates under the FilterModel
        // key, so a failure in either goes to errorLoading.
        registerErrorHandler(FiltersListState.class, throwable -> errorLoading());
        registerErrorHandler(FilterModel.class, throwable -> errorLoading());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservable<ScreenEvent> multiObservable) {
        // On a back click, the rocket is cancelled for the current section and page before
        // navigating.
        return new Observable[]{
                multiObservable.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(toolBarBackClickEvent -> mFiltersRocketInteractor.cancelRocket(provideRocketSection(), provideRocketPage()))
                        .doOnNext(mFilterNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(ShowResultsClickEvent.class)
                        .flatMap(showResultsClickEvent -> getSaveCatalogInfoObservable()
                                .map(catalogInfo -> {
                                    // The result is stored inside map, so it is set before the
                                    // doOnNext steps below send the click and navigate.
                                    setResult(ScreenResultKeys.FILTERS, catalogInfo);
                                    return showResultsClickEvent;
                                }))
                        .doOnNext(showResultsClickEvent -> mFiltersRocketInteractor.rocketClick(mFilter, FilterType.ADDITIONAL))
                        .doOnNext(mFilterNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(ClearFilterClickEvent.class)
                        .doOnNext(clearFilterClickEvent -> {
                            // Order matters. catalogInfo and the model are reset first, because
                            // requestInitialData() reloads from mInitData.catalogInfo.
                            mInitData.catalogInfo.resetFilters();
                            // Clear can come before the first load has finished, when there is no
                            // model yet.
                            if (mFilterModel != null) {
                                mFilterModel.clear();
                            }
                            requestInitialData();
                        }),

                multiObservable.ofType(FilterItemClickEvent.class)
                        .doOnNext(this::onFilterItemClick),

                multiObservable.ofType(ShowFilterClickEvent.class)
                        .flatMap(showFilterClickEvent -> getSaveCatalogInfoObservable()
                                .doOnNext(catalogInfo -> {
                                    // The list screen gets the saved CatalogInfo, the clicked
                                    // filter type and the collection id and title.
                                    final FilterListScreenInitData filterListScreenInitData = FilterListScreenInitData.create(catalogInfo,
                                            showFilterClickEvent.type, mInitData.collectionId, mInitData.collectionTitle);
                                    startForResult(ScreenResultKeys.FILTERS_TO_FILTERS_LIST,
                                            () -> mFilterNavigationInteractor.doBusinessLogic(filterListScreenInitData),
                                            newCatalogInfo -> {
                                                // A null result leaves the current model and tab
                                                // state as they are.
                                                if (newCatalogInfo != null) {
                                                    // Reloads the model from the returned CatalogInfo
                                                    // and stores it before the update chain is built,
                                                    // because that chain reads mFilterModel when it is
                                                    // built.
                                                    fireUseCase(mLoadFilterModelInteractor.doBusinessLogic(newCatalogInfo)
                                                            .compose(RxUtils.betterErrorStackTrace())
                                                            .doOnNext(filterModel -> mFilterModel = filterModel)
                                                            .flatMap(filterModel -> getRequestUpdateDataObservable()), FilterModel.class);
                                                }
                                            });
                                }))
        };
    }


    @Override
    public void onInited() {
        // The first data request happens only once the screen reports that it is ready.
        requestInitialData();
    }

    @Override
    public void prepareRocket() {
        super.prepareRocket();
        // Passes the category title and collection data into the rocket interactor before any
        // page, section or details are asked for.
        mFiltersRocketInteractor.init(FilterUtils.getCategoryTitle(mInitData.catalogInfo.category),
                mInitData.collectionTitle,
                mInitData.collectionId);
    }


    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return mFiltersRocketInteractor.page();
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        // The section is the parent element of the ADDITIONAL filter type.
        return mFiltersRocketInteractor.getParent(FilterType.ADDITIONAL);
    }

    @NonNull
    @Override
    public RocketBaseEvent.Details provideRocketPageDetails() {
        // Reads mFilter, which is null until the model has been saved once.
        return FiltersRocketInteractor.getDetails(mFilter);
    }

    // Stops the loading state, drops the dynamic data, marks the count as unknown (-1) and shows a
    // tab state from whatever model remains. It shows nothing if no model has loaded.
    private void errorLoading() {
        requestLoading(false);
        if (mFilterModel != null) {
            mFilterModel.clearDynamicFilter();
        }
        mContentCount = -1;
        fireUseCase(getFilterTabsStateRx(), FilterModel.class);
    }

    private void requestInitialData() {
        fireUseCase(getInitFiltersRequestObservable(), FiltersListState.class);
    }

    private void requestLoading(boolean isLoading) {
        // The flag is stored before it is emitted, so the next getFilterTabsState call copies it
        // into the model through setFilterLoading.
        mIsLoading = isLoading;
        fireUseCase(Observable.just(new FiltersLoadingState(mIsLoading)), FiltersLoadingState.class);
    }

    private Observable<FilterTabsState> getInitFiltersRequestObservable() {
        // This runs when the observable is built, not when it is subscribed, so the view shows
        // loading right away.
        requestLoading(true);

        // Built now from the current catalogInfo, but the request runs only when the merge below
        // subscribes to it, after the model has loaded.
        final Observable<ContentCount> countObservable = mContentCountInteractor
                .doBusinessLogic(FilterUtils.createFilterFromCatalogInfo(mInitData.catalogInfo))
                .doOnNext(contentCount -> mContentCount = contentCount.count);

        // The dynamic chain is built inside flatMap because it reads mFilterModel when it is
        // built, and the model is stored only at this point. Each merged emission (model, count,
        // each dynamic state) becomes a fresh tab state, so the view gets several states in a row.
        return getLoadFiltersObservable()
                .doOnNext(model -> requestLoading(false))
                .flatMap(model -> Observable.merge(Observable.just(model), countObservable, getFiltersDynamicRequestObservable()))
                .flatMap(o -> getFilterTabsStateRx());
    }

    private Observable<FilterModel> getLoadFiltersObservable() {
        // Stores the loaded model before emitting it, so later steps can read the field.
        return mLoadFilterModelInteractor.doBusinessLogic(mInitData.catalogInfo)
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(filterModel -> mFilterModel = filterModel);
    }

    private Observable<FilterTabsState> getFiltersDynamicRequestObservable() {
        // Sets loading to true when built. Because mFilterModel is passed to the save call at
        // build time, callers build this only after a model is stored.
        requestLoading(true);

        // Saves the model into a Filter, stores it, fetches dynamic data for the collection and
        // merges it into the model. Then it turns loading off and emits a state. startWith emits
        // first a state already built at this moment, with loading true, or nothing if there is no
        // model.
        return mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                .doOnNext(filter -> mFilter = filter)
                .flatMap(filter -> mFiltersDynamicInteractor.doBusinessLogic(new FiltersDynamicInteractor.Params(mInitData.collectionId, filter)))
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(dynamicFilter -> mApplyDynamicFilterInteractor.doBusinessLogic(mFilterModel,dynamicFilter))
                .doOnNext(dynamicFilter -> requestLoading(false))
                .flatMap(dynamicFilter -> getFilterTabsStateRx())
                .startWith(getFilterTabsStateRx());
    }

    private Observable<FilterTabsState> getRequestUpdateDataObservable() {
        // Two branches run side by side, and each one saves the model separately. One refreshes
        // the dynamic data, and the other stores the Filter and fetches a new count. Each branch
        // emits its own tab state when it finishes.
        return Observable.merge(getFiltersDynamicRequestObservable(),
                mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                        .doOnNext(filter -> mFilter = filter)
                        .flatMap(mContentCountInteractor::doBusinessLogic)
                        .doOnNext(contentCount -> mContentCount = contentCount.count)
                        .flatMap(contentCount -> getFilterTabsStateRx()));
    }

    private void onFilterItemClick(FilterItemClickEvent event) {
        // Clicks that arrive before the model exists are ignored.
        if (mFilterModel != null) {
            mFilterModel.setFilterChecked(event.type, event.position);
            fireUseCase(getRequestUpdateDataObservable(), FilterModel.class);
        }
    }

    private Observable<FilterTabsState> getFilterTabsStateRx() {
        // Observable.just builds the state right now, at call time. Returning empty when there is
        // no model lets the flatMaps that call this emit nothing.
        if (mFilterModel != null) {
            return Observable.just(getFilterTabsState());
        }
        return Observable.empty();
    }

    private FilterTabsState getFilterTabsState() {
        final String countryTitle = BaseFilterUtils.getCountryTitle(
                FilterUtils.getFilterCheckedIds(mFilterModel.countriesFilters));

        final String genreTitle;
        // A positive category uses genre titles. A category of 0 or below uses meta-genre titles.
        if (mFilterModel.category > 0) {
            genreTitle = BaseFilterUtils.getGenresTitle(
                    FilterUtils.getFilterCheckedIds(mFilterModel.genresFilters));
        } else {
            genreTitle = BaseFilterUtils.getMetaGenresTitle(
                    FilterUtils.getFilterCheckedIds(mFilterModel.genresFilters));
        }

        final Pair<Integer, Integer> yearsPair = FilterUtils.getYears(mYearsProvider, mFilterModel);

        final String yearsTitle = BaseFilterUtils.getYearsTitleIfExist(yearsPair.first, yearsPair.second, mResourcesWrapper);
        // Set before the copy below, so the copy carries the current loading flag.
        mFilterModel.setFilterLoading(mIsLoading);

        // applyLocalFilterLanguage() runs before the copy is taken, so the copy carries the
        // current language title.
        applyLocalFilterLanguage();
        // All three list states share this one copyModel instance, and mContentCount is read at
        // this same moment.
        final FilterModel copyModel = Copier.cloneObject(mFilterModel, FilterModel.class);
        return new FilterTabsState(mContentCount,
                countryTitle,
                genreTitle,
                yearsTitle,
                new FiltersListState(FilterType.GENRES, copyModel),
                new FiltersListState(FilterType.COUNTRIES, copyModel),
                new FiltersListState(FilterType.YEARS, copyModel));
    }

    private void applyLocalFilterLanguage() {
        // When the language is empty, the additional filter titles stay as they are.
        final FilterLanguage filterLanguage = mFilterModel.localLanguage;
        if (!filterLanguage.isEmpty()) {
            // Only items of type ORIGINAL_LANGUAGE get a new title, built from a string resource
            // that includes the language title.
            for (int i = 0; i < mFilterModel.additionalFilters.length; i++) {
                CheckableFilterItemState additionalFilter = mFilterModel.additionalFilters[i];
                if (additionalFilter.getAdditionalType() == FilterType.Additional.ORIGINAL_LANGUAGE) {
                    additionalFilter.title = mResourcesWrapper.getString(R.string.filters_language, filterLanguage.title);
                }
            }
        }
    }

    private Observable<CatalogInfo> getSaveCatalogInfoObservable() {
        // An empty result means the map and doOnNext steps downstream never run, so no result is
        // set, no navigation happens and the list screen does not open.
        if (mFilterModel == null) {
            return Observable.empty();
        }
        final CatalogInfo catalogInfo = mInitData.catalogInfo;
        // This changes the init data's CatalogInfo in place, so later reloads from
        // mInitData.catalogInfo also see this language.
        catalogInfo.filterLanguage = mFilterModel.localLanguage;
        // Each saved Filter is copied into the same CatalogInfo, and the result is emitted.
        return mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                .map(filter -> FilterUtils.copyFromFilter(catalogInfo, filter));
    }


    @Override
    public void onEnter() {

    }

    @Override
    public void onLeave() {

    }
}
