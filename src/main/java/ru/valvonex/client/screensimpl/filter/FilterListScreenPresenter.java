/*
 * Drives the filter list screen. On entry it loads a FilterModel for the catalog in the init data,
 * saves it into a Filter, fetches dynamic filters and a content count, and publishes
 * FiltersListState and FiltersLoadingState for the view. Item clicks toggle a filter in the shared
 * mutable mFilterModel, save it, pass the filter back as a screen result and refresh the count.
 * Each published list state carries a clone of the model, so later edits do not reach states
 * already sent. Back and show-results clicks report through FiltersRocketInteractor before the
 * navigation interactor runs.
 */
package ru.valvonex.client.screensimpl.filter;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.filter.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ShowResultsClickEvent;
import ru.valvonex.client.screensimpl.filter.interactor.ContentCountInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FilterNavigationInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FiltersRocketInteractor;
import ru.valvonex.client.screensimpl.filter.utils.FilterUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.ContentCount;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.initdata.FilterListScreenInitData;
import ru.valvonex.models.screen.state.FiltersListState;
import ru.valvonex.models.screen.state.FiltersLoadingState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;

@BasePresenterScope
public class FilterListScreenPresenter extends BaseScreenPresenter<FilterListScreenInitData> {

    private final FiltersDynamicInteractor mFiltersDynamicInteractor;
    private final LoadFilterModelInteractor mLoadFilterModelInteractor;
    private final ContentCountInteractor mContentCountInteractor;

    private final SaveFilterModelInteractor mSaveFilterModelInteractor;
    private final ApplyDynamicFilterInteractor mApplyDynamicFilterInteractor;
    private final FilterNavigationInteractor mFilterNavigationInteractor;
    private final FiltersRocketInteractor mFiltersRocketInteractor;

    /**
     * Shared mutable model, set when the load in onEnter emits and then edited in place by item
     * clicks and the dynamic-filter step. It is null until then; getFilterListState, errorLoading
     * and onFilterItemClick check for that.
     */
    private FilterModel mFilterModel;
    private FilterType mType;
    private boolean mIsLoading;
    /**
     * -1 means no count is known yet or the last load failed.
     */
    private int mContentCount = -1;
    /**
     * Last Filter produced by saving the model. It is null until the first save emits and is
     * passed to the Rocket calls and page details.
     */
    private Filter mFilter;

    @Inject
    public FilterListScreenPresenter(Rocket rocket,
                                     ScreenResultProvider screenResultProvider,
                                     FiltersDynamicInteractor filtersDynamicInteractor,
                                     LoadFilterModelInteractor loadFilterModelInteractor,
                                     SaveFilterModelInteractor saveFilterModelInteractor,
                                     ApplyDynamicFilterInteractor applyDynamicFilterInteractor,
                                     FilterNavigationInteractor filterNavigationInteractor,
                                     ContentCountInteractor contentCountInteractor,
                                     FiltersRocketInteractor filtersRocketInteractor,
                                     BaseScreenDependencies dependencies) {
        super(rocket, screenResultProvider, dependencies);
        mFiltersDynamicInteractor = filtersDynamicInteractor;
        mLoadFilterModelInteractor = loadFilterModelInteractor;
        mSaveFilterModelInteractor = saveFilterModelInteractor;
        mApplyDynamicFilterInteractor = applyDynamicFilterInteractor;
        mFilterNavigationInteractor = filterNavigationInteractor;
        mContentCountInteractor = contentCountInteractor;
        mFiltersRocketInteractor = filtersRocketInteractor;

        // Use cases fired under either class key share one recovery path.
        registerErrorHandler(FiltersListState.class, error -> errorLoading());
        registerErrorHandler(FilterModel.class, error -> errorLoading());
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservable<ScreenEvent> eventObservable) {
        // Back clicks report before navigating. Show-results saves the current model first and
        // sets the FILTERS result inside map, so the result is in place before the click is
        // reported and navigation runs. Navigation therefore waits for the save to emit. Item
        // clicks go to onFilterItemClick.
        return new Observable[]{
                eventObservable.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> backRocket())
                        .doOnNext(mFilterNavigationInteractor::doBusinessLogic),
                eventObservable.ofType(ShowResultsClickEvent.class)
                        .flatMap(event -> mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                                .map(filter -> {
                                    // The result is built from the saved filter together with the
                                    // catalog info from the init data.
                                    setResult(ScreenResultKeys.FILTERS, FilterUtils.copyFromFilter(mInitData.catalogInfo, filter));
                                    return event;
                                }))
                        .doOnNext(event -> mFiltersRocketInteractor.rocketClick(mFilter, mType))
                        .doOnNext(mFilterNavigationInteractor::doBusinessLogic),
                eventObservable.ofType(FilterItemClickEvent.class)
                        .doOnNext(this::onFilterItemClick)
        };
    }

    @Override
    public boolean consumeBackPress() {
        backRocket();
        return super.consumeBackPress();
    }

    @Override
    public void prepareRocket() {
        super.prepareRocket();

        // mType stays null until this runs, and getFilterListState puts it into every
        // FiltersListState.
        mType = mInitData.type;
        mFiltersRocketInteractor.init(FilterUtils.getCategoryTitle(mInitData.catalogInfo.category), mInitData.collectionTitle, mInitData.collectionId);
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return mFiltersRocketInteractor.page();
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        return mFiltersRocketInteractor.getParent(mType);
    }

    @NonNull
    @Override
    public RocketBaseEvent.Details provideRocketPageDetails() {
        // mFilter may still be null here if no save has emitted yet.
        return FiltersRocketInteractor.getDetails(mFilter);
    }

    /**
     * Recovery path. It hides the loader, drops the dynamic part of the model, forgets the count
     * and republishes the list, so the view shows the plain list with show-results enabled (count
     * -1). If no model ever loaded, getFilterListState is empty and nothing is republished.
     */
    private void errorLoading() {
        requestLoadingState(false);
        if (mFilterModel != null) {
            mFilterModel.clearDynamicFilter();
        }
        mContentCount = -1;
        fireUseCase(getFilterListState(), FilterModel.class);
    }


    /**
     * Records the flag and publishes it as a FiltersLoadingState for the view's loader.
     */
    private void requestLoadingState(boolean isLoading) {
        mIsLoading = isLoading;
        fireUseCase(Observable.just(new FiltersLoadingState(mIsLoading)), FiltersLoadingState.class);
    }

    private void onFilterItemClick(FilterItemClickEvent e) {
        if (mFilterModel != null) {
            // Toggles the item in place, then merges two streams. The first is an immediate list
            // state with the old count. The second runs after the save: it stores mFilter, sets
            // the FILTERS_TO_FILTERS_LIST result, fetches a new count and emits a second list
            // state. For example, a click that narrows results to 0 first shows the previous
            // count, then disables show-results once the count arrives.
            mFilterModel.setFilterChecked(e.type, e.position);

            fireUseCase(Observable.merge(getFilterListState(),
                            mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                                    .doOnNext(filter -> mFilter = filter)
                                    .doOnNext(this::applyFilterToFiltersList)
                                    .flatMap(mContentCountInteractor::doBusinessLogic)
                                    .doOnNext(count -> mContentCount = count.count)
                                    .flatMap(contentCount -> getFilterListState())),
                    FilterModel.class);
        }
    }

    private void applyFilterToFiltersList(Filter filter) {
        // Set on every item click, under a different key from the FILTERS result that only
        // show-results sets.
        setResult(ScreenResultKeys.FILTERS_TO_FILTERS_LIST, FilterUtils.copyFromFilter(mInitData.catalogInfo, filter));
    }

    private Observable<FiltersListState> getFilterListState() {
        // Empty when no model has loaded, so callers emit nothing instead of a state with a null
        // model.
        if (mFilterModel == null) {
            return Observable.empty();
        } else {
            // The clone is taken at call time, so later in-place edits to mFilterModel cannot
            // reach a state the view already holds.
            FilterModel model = Copier.cloneObject(mFilterModel, FilterModel.class);
            return Observable.just(new FiltersListState(mType, model, mContentCount));
        }
    }

    private void backRocket() {
        mFiltersRocketInteractor.backRocket(mFilter, mType);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public void onEnter() {
        // The loader shows before anything is requested.
        requestLoadingState(true);

        // Counts content for the catalog info as given. Its doOnNext runs only when the merge
        // below subscribes to it, after the model has loaded.
        Observable<ContentCount> contentCountObservable = mContentCountInteractor
                .doBusinessLogic(FilterUtils.createFilterFromCatalogInfo(mInitData.catalogInfo))
                .doOnNext(count -> mContentCount = count.count);

        // First phase: load the model, store it and hide the loader.
        Observable<FiltersListState> filterInitedFilterModelObservable = mLoadFilterModelInteractor.doBusinessLogic(mInitData.catalogInfo)
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(filterModel -> mFilterModel = filterModel)
                .doOnNext(filterModels -> requestLoadingState(false))
                .flatMap(filterModel -> {
                    Observable initialFilterListState = Observable.just(filterModel);

                    // The loader comes back on for the save and dynamic-filter step; the save
                    // chain turns it off after the dynamic filters are applied.
                    requestLoadingState(true);

                    // Merges three sources: the loaded model, the content count, and the save
                    // chain. The save chain records mFilter, fetches dynamic filters for the
                    // collection, applies them to mFilterModel in place, hides the loader and
                    // emits a list state. startWith emits a snapshot taken now, before the dynamic
                    // filters apply.
                    Observable updatedFilterListState =
                            Observable.merge(initialFilterListState,
                                    contentCountObservable,
                                    mSaveFilterModelInteractor.doBusinessLogic(mFilterModel)
                                            .doOnNext(filter -> mFilter = filter)
                                            .flatMap(filter -> mFiltersDynamicInteractor.doBusinessLogic(new FiltersDynamicInteractor.Params(mInitData.collectionId, filter)))
                                            .compose(RxUtils.betterErrorStackTrace())
                                            .doOnNext(filterModels -> mApplyDynamicFilterInteractor.doBusinessLogic(mFilterModel, filterModels))
                                            .doOnNext(filters -> requestLoadingState(false))
                                            .flatMap(filterModels -> getFilterListState())
                                            .startWith(getFilterListState())
                            );

                    return updatedFilterListState;
                })
                .flatMap(filterListState -> getFilterListState());

        // Every item of the merge, whatever its type, is replaced by a fresh snapshot of the
        // current model and count, so a count arriving republishes the list with that count. The
        // chain is published under FiltersListState, so a failure anywhere in it reaches
        // errorLoading.
        fireUseCase(filterInitedFilterModelObservable, FiltersListState.class);
    }

    @Override
    public void onInited() {
    }

    @Override
    public void onLeave() {

    }


}
