/*
 * Drives the preset screen for one preset id. initialize shows the title, requests the tabs, adds
 * five loading stubs and logs the page. When the tabs arrive, the first one is selected and its
 * catalogue is loaded. A tab click replaces the content with that category's first page, and
 * selecting items near the end appends further pages for the current category. mCategories and
 * mCurrentTabPosition are shared by the observers, the click handlers and the analytics helpers;
 * until tabs load, the position is -1 and the current category id is -1.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.search.GetPresetsTabsUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

/**
 * Presenter для отображения окна подборки фильмов с определенной категорией
 * <p>
 * UI состоит из трёх частей : строки с заголовком +
 * горизонтально-скроллящийся список категорий +
 * вертикальный список с фильмами
 */
public final class SearchPresetsPresenterImpl extends SearchPresetsPresenter {

    private final Navigator mNavigator;
    private final UserController mUserController;
    final StringResourceWrapper mStrings;
    private final Rocket mRocket;

    private final GetPresetsTabsUseCase mGetPresetsTabsUseCase;
    private final CatalogUseCase mCatalogUseCase;
    /**
     * Fixed for the presenter's life; it picks the tabs to load, the title and the catalogue
     * request parameters.
     */
    private final int mPresetId;
    /**
     * Список категорий для текущей подборки
     */
    List<GetPresetsTabsUseCase.SearchResults> mCategories;
    /**
     * Позиция активной вкладки
     */
    int mCurrentTabPosition = -1;

    /**
     * The stubs are added after the tabs request is started and stay shown until the view replaces
     * them.
     */
    @Override
    public void initialize(Void arguments) {
        mView.addTitleRow(SearchUtils.getPresetStringById(mPresetId, mStrings), mStrings.getString(R.string.search_presets_subtitle));
        mGetPresetsTabsUseCase.execute(new TabsObserver(), new GetPresetsTabsUseCase.Params(mPresetId));
        addStubItems();
        mRocket.pageImpression(getPage());
    }

    SearchPresetsPresenterImpl(StringResourceWrapper stringResourceWrapper,
                               Navigator navigator,
                               UserController userController,
                               Rocket rocket,
                               GetPresetsTabsUseCase getPresetsTabsUseCase,
                               CatalogUseCase catalogUseCase,
                               int presetId) {
        mStrings = stringResourceWrapper;
        mNavigator = navigator;
        mUserController = userController;
        mRocket = rocket;
        mGetPresetsTabsUseCase = getPresetsTabsUseCase;
        mCatalogUseCase = catalogUseCase;
        mPresetId = presetId;
    }

    @Override
    public void dispose() {
        mGetPresetsTabsUseCase.dispose();
        mCatalogUseCase.dispose();
    }

    /**
     * Ignored until the tabs have loaded and when the tab is already active. The position must be
     * a valid index into mCategories, or get throws.
     */
    @Override
    public void onTabClick(int position) {
        if (mCategories == null || mCurrentTabPosition == position) return;

        mCurrentTabPosition = position;
        //замена списка контента при нажатии на новую категорию
        mCatalogUseCase.dispose();
        // Together with the dispose() call above, this resets the catalogue use case before the
        // first-page request (append false) for the new category, and the view is emptied and
        // refilled with stubs.
        mCatalogUseCase.clear();
        mView.clear();
        addStubItems();
        getContent(mCategories.get(position).categoryId, /* append content */ false);
    }

    @Override
    public void onItemClick(Object model) {
        if (model instanceof IContent) {
            mNavigator.showContentScreen((IContent) model);
        }
    }

    @Override
    public void onItemSelected(int position, int adapterSize) {
        // догрузка контента, когда до конца списка остается 5 элементов
        if (position >= adapterSize - 5 - 1) {
            // Fires from the sixth item from the end onwards; with adapterSize 20 that is position
            // 14 and later. CatalogUseCase skips the call while a page loads or none is left.
            getContent(getCurrentCategoryId(), true);
        }
    }

    /**
     * A click is logged only for IContent items, using horizontalPosition as given. Otherwise one
     * poster thumb is reported for each visible item, numbered from firstHorizontalVisiblePosition
     * + 1. For example, a first visible position of 4 with three items sends 5, 6 and 7.
     */
    @Override
    public void onRocketAction(RocketViewEvent event) {
        if (event.isClick) {
            final RocketUIElement item = event.currentItem instanceof IContent ?
                    (RocketUiFactory.posterContent(event.horizontalPosition,
                            ((IContent) event.currentItem).getTitle(),
                            ((IContent) event.currentItem).getId())):null;
            if (item != null) mRocket.click(item, RocketEvent.Details.EMPTY, getPage(), getSection());
        } else {
            final Object current = !event.visibleHorizontalList.isEmpty() ? event.visibleHorizontalList.get(0) : null;
            // Nothing is reported when the visible list is empty or its first entry is null.
            if (current != null) {
                final Collection<RocketUIElement> thumbs = new ArrayList<>();
                int position = event.firstHorizontalVisiblePosition + 1;
                for (int i = 0; i < event.visibleHorizontalList.size(); i++) {
                    thumbs.add(RocketUiFactory.posterThumb(position++));
                }
                mRocket.sectionImpression(getSection(), ArrayUtils.toArray(thumbs), RocketEvent.Details.EMPTY, getPage());
            }
        }
    }

    /**
     * Pushes the current subscription state to the view on every start, so a change made elsewhere
     * is shown on return.
     */
    @Override
    public void onStart() {
        mView.setHasSubscription(mUserController.hasActiveSubscription());
    }

    final class TabsObserver extends RetryObserver<List<GetPresetsTabsUseCase.SearchResults>> {
        @Override
        public void onNext(List<GetPresetsTabsUseCase.SearchResults> category) {
            // An empty or null tab list leaves mCategories null, so onTabClick stays a no-op and
            // paging uses category -1.
            if (CollectionUtils.isEmpty(category)) return;

            mCategories = category;
            mCurrentTabPosition = 0;

            // The tabs row is added before the first category is requested, and tab 0 is made
            // active to match.
            mView.addTabsRow(SearchUtils.createPresetTabs(category, mStrings));
            getContent(category.get(mCurrentTabPosition).categoryId, /* append content */ false);
        }

        /**
         * The retry source comes from showErrorWithRetry, so the error display and the retry
         * trigger are handled there.
         */
        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            return showErrorWithRetry(throwable);
        }
    }

    final class CatalogObserver extends RetryObserver<List<CardlistContent>> {

        @Override
        public void onNext(List<CardlistContent> contents) {
            // Empty pages add no row and send no impression.
            if (CollectionUtils.isEmpty(contents)) return;

            mView.addContentRow(contents);
            // The section impression is requested after the row is added, so it can cover the new
            // content.
            mView.sectionImpression();
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            return showErrorWithRetry(throwable);
        }
    }

    /**
     * Each request uses a new CatalogObserver. isLoadMore false asks for a first page, while true
     * appends the next page of the same category.
     */
    final void getContent(int category, boolean isLoadMore) {
        mCatalogUseCase.execute(new CatalogObserver(), CatalogUseCase.Params.create(SearchUtils.createCatalogInfo(category, mPresetId), isLoadMore));
    }

    /**
     * Отображение скелетонов на время загрузки контента.
     */
    private void addStubItems() {
        // Five COLLECTION skeletons with ids 0 to 4 fill the list while content loads.
        final List<LoadingModel> stubs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            stubs.add(new LoadingModel(i, BlockType.COLLECTION));
        }
        mView.addStubRow(stubs);
    }

    private RocketUIElement getPage() {
        return RocketUiFactory.searchPresetPage(SearchUtils.getPresetStringById(mPresetId, mStrings));
    }

    /**
     * Uses the current category's UI id, with -1 passed through before any tab has loaded.
     */
    private RocketUIElement getSection() {
        return RocketUiFactory.searchPresetCatalogue(SearchUtils.getUiIdForTab(getCurrentCategoryId()));
    }

    private int getCurrentCategoryId() {
        // Returns -1 unless tabs are loaded and a position is set.
        return mCategories != null && mCurrentTabPosition != -1 ? mCategories.get(mCurrentTabPosition).categoryId : -1;
    }
}
