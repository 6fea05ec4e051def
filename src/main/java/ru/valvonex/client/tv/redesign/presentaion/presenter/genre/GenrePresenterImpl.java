/*
 * Drives a catalogue screen for one filter. initialize fills the title, subtitle and button
 * indicators from mFilter and shows 20 placeholder cards. Loads reach loadData either through a
 * 200 ms main-thread delay or directly for further pages; loadData builds mCatalogInfo from the
 * filter once and runs CatalogUseCase with a ContentObserver. The observer replaces the
 * placeholders with real cards or an empty view, and on the first non-empty page it may save the
 * filter. onStart takes a filter returned from another screen and resets the derived state before
 * reloading, and dispose cancels both the use case and any pending delayed load.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.genre;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SaveUserFiltersUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.view.GenreView;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.IContent;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.modelutils.CommonRocketUtils;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ThreadUtils;

public final class GenrePresenterImpl extends GenrePresenter {

    private final VersionInfoProvider.Runner mRunner;
    private final Navigator mNavigator;
    private final ScreenResultProvider mResultProvider;
    private final StringResourceWrapper mStringResourceWrapper;
    private final Rocket mRocket;
    final UserController mUserController;
    final CatalogUseCase mCatalogUseCase;
    final SaveUserFiltersUseCase mSaveUserFiltersUseCase;
    private final FilterUtils mFilterUtils;

    /**
     * Current filter, replaced in onStart when another screen returns one. Titles, indicators,
     * analytics details and mCatalogInfo are all derived from it.
     */
    Filter mFilter;
    /**
     * Request built lazily from mFilter in loadData. It is reset to null when the filter changes
     * so the next load rebuilds it, and loadMore calls reuse it otherwise.
     */
    CatalogInfo mCatalogInfo;
    /**
     * True while the view holds placeholder cards from addStubItems; the first delivered page
     * clears them once and resets this flag.
     */
    boolean mIsNeedToClearStub;
    /**
     * Whether the next non-empty result should save mFilter. It is cleared after one save or on an
     * empty result, and set again when onStart takes a new filter.
     */
    boolean mIsNeedToSaveFilter;

    /**
     * A single instance, so that the removeCallbacks calls in loadWithDelay and dispose can cancel
     * a pending load; this runnable always loads with loadMore off.
     */
    private final Runnable mLoadDataRunnable = () -> loadData(false);

    GenrePresenterImpl(
            VersionInfoProvider.Runner runner,
            Navigator navigator,
            ScreenResultProvider resultProvider,
            StringResourceWrapper stringResourceWrapper,
            Rocket rocket,
            UserController userController,
            CatalogUseCase catalogUseCase,
            SaveUserFiltersUseCase saveUserFiltersUseCase,
            FilterUtils filterUtils,
            Filter filter,
            boolean isNeedToSaveFilter) {
        mRunner = runner;
        mNavigator = navigator;
        mResultProvider = resultProvider;
        mStringResourceWrapper = stringResourceWrapper;
        mRocket = rocket;
        mUserController = userController;
        mCatalogUseCase = catalogUseCase;
        mSaveUserFiltersUseCase = saveUserFiltersUseCase;
        mFilterUtils = filterUtils;
        mFilter = filter;
        mIsNeedToSaveFilter = isNeedToSaveFilter;
    }

    @Override
    public void initialize(Void data) {
        mView.applyTitle(BaseFilterUtils.getCategoryTitle(mFilter.category));
        mView.applySubtitle(mFilterUtils.getFilterDescription(mFilter));
        mView.applySortButtonTitle(mFilterUtils.getButtonSortTitle(mFilter.sort));
        // The sort indicator shows only for a non-null sort other than "pop": null or "pop" hides
        // it, and any other value shows it.
        mView.setSortButtonIndicatorVisible(mFilter.sort != null && !mFilter.sort.equals("pop"));
        mView.setFilterButtonIndicatorVisible(FilterUtils.isNeedToChowFilterIndicator(mFilter));
        // Placeholders are shown before any data arrives; initialize itself does not start a load.
        addStubItems();
    }
    @Override
    public void onStart() {
        mView.setHasSubscription(mUserController.hasActiveSubscription());
        final Filter resultFilter = (Filter) mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW);
        // A non-null result means a new filter came back, so everything derived from the old
        // filter is reset below.
        if (resultFilter != null) {
            mFilter = resultFilter;
            // Nulling mCatalogInfo makes loadData rebuild the request from the new filter instead
            // of reusing the old one.
            mCatalogInfo = null;
            mCatalogUseCase.clear();
            mView.applySubtitle(mFilterUtils.getFilterDescription(mFilter));
            mView.applySortButtonTitle(mFilterUtils.getButtonSortTitle(mFilter.sort));
            mView.setSortButtonIndicatorVisible(mFilter.sort != null && !mFilter.sort.equals("pop"));
            mView.setFilterButtonIndicatorVisible(FilterUtils.isNeedToChowFilterIndicator(mFilter));
            // The view is emptied and refilled with placeholders, so mIsNeedToClearStub is true
            // again when the delayed load's first page arrives.
            mView.clear();
            addStubItems();
            loadWithDelay();
            // The new filter's first non-empty page will then be saved by ContentObserver.
            mIsNeedToSaveFilter = true;
        }
        // Sent on every start, with details from the current filter, which may just have been
        // replaced.
        mRocket.pageImpression(getPage(), CommonRocketUtils.createGenreDetails(mFilter));
    }

    @Override
    public void loadFirst() {
        loadWithDelay();
    }

    @Override
    public void loadMore() {
        // Runs at once, without the 200 ms delay, and pages with the cached mCatalogInfo.
        loadData(true);
    }

    @Override
    public void filterButtonClicked() {
        mNavigator.showFiltersFragment(mFilter);
        mRocket.click(RocketUiFactory.primaryButton("filters_button", mStringResourceWrapper.getString(R.string.screen_title_filters)), getPage());
    }

    @Override
    public void sortButtonClicked() {
        mNavigator.showSortPage(mFilter);
        mRocket.click(RocketUiFactory.primaryButton("sort_button", mFilterUtils.getButtonSortTitle(mFilter.sort)), getPage());
    }

    @Override
    public void onItemClick(Object modelObject) {
        // Only CardlistContent items open a content screen, so placeholders and other objects are
        // ignored. The cast relies on CardlistContent being an IContent.
        if (modelObject instanceof CardlistContent) {
            final IContent item = (IContent) modelObject;
            mNavigator.showContentScreen(item);
        }
    }

    @Override
    public void rocketAction$65f05ae5(int visibleItemCount, List<Object> visibleItems, int position, Object refreshedView, boolean isUserInteractionOrScreenImpression) {
        final RocketUIElement catalogContentSetImpression = RocketUiFactory.justType(UIType.catalogue);
        // true reports a click on the element at position; false reports the visible cards as a
        // section impression with the filter's details.
        if(isUserInteractionOrScreenImpression){
            //click
            final RocketUIElement initiator = RocketHelper.getRocketUiElement(refreshedView, position, -1);
            mRocket.click(initiator, getPage(), catalogContentSetImpression);
        } else {
            //sectionImpression
            final RocketUIElement[] cards = RocketHelper.createPosterItems(visibleItemCount, visibleItems);
            final RocketBaseEvent.Details details = CommonRocketUtils.createGenreDetails(mFilter);
            mRocket.sectionImpression(catalogContentSetImpression, cards, details, getPage());
        }
    }

    @Override
    public void dispose() {
        mCatalogUseCase.dispose();
        // Cancels a delayed load still waiting, so loadData does not run after disposal.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mLoadDataRunnable);
    }

    private void addStubItems() {
        mIsNeedToClearStub = true;
        final List<LoadingModel> stubItems = new ArrayList<>();
        // Twenty placeholders numbered 0 to 19, all of block type COLLECTION.
        for (int i = 0; i < 20; i++) {
            final LoadingModel loadingModel = new LoadingModel(i, BlockType.COLLECTION);
            stubItems.add(loadingModel);
        }
        mView.addStubItems(stubItems);
    }

    private void loadWithDelay() {
        // Removing before posting collapses repeated calls into one load, run 200 ms after the
        // last call.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mLoadDataRunnable);
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mLoadDataRunnable, 200L);
    }

    final void loadData(boolean isNeedLoadMore) {
        // The request is built inside the version callback because mCatalogInfo needs
        // versionInfo.paywall.
        mRunner.withVersion((paramsWrapper, versionInfo) -> {
            // Built once per filter, so loadMore pages continue the same request.
            if (mCatalogInfo == null) {
                mCatalogInfo = FilterUtils.transformFromCatalogInfoToFilter(mFilter, versionInfo.paywall, mUserController.hasActiveSubscription());
            }
            mCatalogUseCase.execute(new ContentObserver(), CatalogUseCase.Params.create(mCatalogInfo, isNeedLoadMore));
        });
    }

    private RocketUIElement getPage() {
        return RocketUiFactory.contentSetPage("category_genre", BaseFilterUtils.getCategoryTitle(mFilter.category));
    }

    final class ContentObserver extends DefaultObserver<List<CardlistContent>> {

        /**
         * Receives each page from CatalogUseCase, for first loads and loadMore alike.
         */
        @Override
        public void onNext(List<CardlistContent> list) {
            // Placeholders are removed only on the first delivery after addStubItems; later pages
            // append.
            if (mIsNeedToClearStub) {
                mIsNeedToClearStub = false;
                mView.clear();
            }
            // An empty page shows the empty view and cancels a pending save, so a filter with no
            // results is not saved; this holds for an empty loadMore page too.
            if (list.isEmpty()) {
                mView.showEmptyView();
                mIsNeedToSaveFilter = false;
            } else {
                // The save fires at most once per new filter, on its first non-empty page, with a
                // plain DefaultObserver.
                if (mIsNeedToSaveFilter) {
                    mIsNeedToSaveFilter = false;
                    mSaveUserFiltersUseCase.execute(new DefaultObserver<>(), new SaveUserFiltersUseCase.Params(mFilter));
                }
                mView.addContent(list);
            }
        }
    }
}
