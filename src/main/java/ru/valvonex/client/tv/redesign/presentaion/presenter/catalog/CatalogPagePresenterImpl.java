/*
 * Drives a TV catalog page whose rows are filled asynchronously. The page has tabs, genres, user
 * filters, a subscription prompt, collections and persons. initialize builds the ordered list of
 * row ids for the current category, adds the title/tabs row and shows placeholder rows. onStart
 * and tab switches call loadData, which starts one use case per data source; each nested observer
 * then replaces a placeholder with real content or removes that row. Row positions always come
 * from the index of a row id in mBlockList, so that list must be rebuilt before any load for a new
 * category starts. Clicks, focus moves near a row's end and analytics events are routed here from
 * the view.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.catalog;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsCatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalSubscriptionMotivationModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksUtils;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.CatalogPageView;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketJsonTools;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.generated.UiKitIcon;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class CatalogPagePresenterImpl extends CatalogPagePresenter {

    private final VersionInfoProvider.Runner mRunner;
    private final Navigator mNavigator;
    final UserController mUserController;
    final StringResourceWrapper mResourcesWrapper;
    private final ScreenResultProvider mScreenResultProvider;

    /**
     * Changes only in onTabClick; every loader and observer reads it at the time it runs, not at
     * the time it was started.
     */
    int mCategoryId;
    /**
     * Ordered row ids for the current category, rebuilt by initialize and onTabClick. The index of
     * an id is the row's insertion position, so an absent id gives indexOf -1.
     */
    List<Integer> mBlockList = new ArrayList<>();

    final CollectionUseCaseFactory mCollectionUseCaseFactory;
    final CollectionsCatalogUseCase mCollectionsCatalogUseCase;
    final GetUserFiltersUseCase mGetUserFiltersUseCase;
    final GetPersonsUseCase mGetPersonsUseCase;

    private final CatalogPageRocket mRocketHelper;
    /**
     * Set by a tab switch and cleared by the first CollectionObserver that fills a row, so exactly
     * one view section impression follows each switch.
     */
    boolean mIsNeedToSendSectionImpressionAfterTabClick = false;
    /**
     * Last subscription state pushed to the view. It starts false, so a subscribed user's first
     * load already counts as a change in checkChangeSubscription.
     */
    private boolean mHasSubscription;

    CatalogPagePresenterImpl(VersionInfoProvider.Runner runner,
                             Navigator navigator,
                             UserController userController,
                             StringResourceWrapper resourcesWrapper,
                             ScreenResultProvider screenResultProvider,
                             Rocket rocket,
                             int categoryId,
                             CollectionUseCaseFactory collectionUseCaseFactory,
                             CollectionsCatalogUseCase collectionsCatalogUseCase,
                             GetUserFiltersUseCase getUserFiltersUseCase,
                             GetPersonsUseCase getPersonsUseCase) {
        mRunner = runner;
        mNavigator = navigator;
        mUserController = userController;
        mResourcesWrapper = resourcesWrapper;
        mScreenResultProvider = screenResultProvider;
        mCategoryId = categoryId;
        mCollectionUseCaseFactory = collectionUseCaseFactory;
        mCollectionsCatalogUseCase = collectionsCatalogUseCase;
        mGetUserFiltersUseCase = getUserFiltersUseCase;
        mGetPersonsUseCase = getPersonsUseCase;

        mRocketHelper = new CatalogPageRocket(rocket, mResourcesWrapper);
    }

    @Override
    public void onStart() {
        // Consumes a filter left as a screen result. If one is present the genre screen opens, but
        // this page still reloads its data afterwards.
        final Filter filter = (Filter) mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW);
        if (filter != null) {
            mNavigator.showGenreFragment(filter);
        }

        loadData();
    }

    /**
     * Fills each block id with five loading placeholders of the collection type. With a duplicated
     * id, indexOf returns the first position for both copies.
     */
    private void addStubItems() {
        for (int item : mBlockList) {
            final List<LoadingModel> models = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                models.add(new LoadingModel(i, BlockType.COLLECTION));
            }
            mView.addStubRow(item, mBlockList.indexOf(item), models);
        }
    }

    private void loadData() {
        // Runs before any loader starts, so a subscription change clears old rows and restores
        // placeholders before new results can arrive.
        checkChangeSubscription();

        mRunner.withVersion((version, versionInfo) -> {
            // Each block id gets its own CollectionObserver, so a result or removal affects only
            // the row with that id.
            for (int collection : mBlockList) {
                // block ids above 100 are collection ids
                if (collection > 100) {
                    mCollectionUseCaseFactory.execute(new CollectionObserver(collection), collection, version, false);
                }
            }

            // The collections row is requested only for category 14; for other categories row 13
            // is never filled or removed here.
            if (mCategoryId == 14) {
                mCollectionsCatalogUseCase.execute(new CollectionsObserver(), CollectionsCatalogUseCase.Params.create(version, false, mCategoryId));
            }

            final Filter filter = new Filter();
            filter.category = mCategoryId;
            mGetUserFiltersUseCase.execute(new UserFiltersObservable(), new GetUserFiltersUseCase.Params(version, filter));

            // Persons are requested for every category except 17.
            if (mCategoryId != 17) {
                mGetPersonsUseCase.execute(new PersonsObserver(), GetPersonsUseCase.Params.create(version, false, mCategoryId));
            }

            // Genres come from a local holder rather than a use case, so this row is added or
            // removed inside the callback with no observer.
            final List<LocalGenreModel> items = buildGenresItems(mCategoryId);
            if (!items.isEmpty()) {
                ((CatalogPageView) mView).addGenresRow$16014a7a(mBlockList.indexOf(12), items);
            } else {
                mView.removeRow(12);
            }
        });

        // Both analytics calls sit outside the withVersion callback, so they are made whether or
        // not that callback has run yet.
        mRocketHelper.catalogPageImpression();
        mRocketHelper.catalogCategorySectionImpression(mCategoryId);
    }

    /**
     * Compares the cached state with the controller. On a change it force-disposes the collection
     * loaders, drops every row except row 0 and re-adds placeholders. The cache and the view flag
     * are then updated on every call, changed or not.
     */
    private void checkChangeSubscription() {
        if (mHasSubscription != mUserController.hasActiveSubscription()) {
            mCollectionUseCaseFactory.dispose(true);
            mView.removeAllRowsWithout(0);
            addStubItems();
        }
        mHasSubscription = mUserController.hasActiveSubscription();
        mView.setHasSubscription(mHasSubscription);
    }

    @Override
    public void onTabClick(int position) {
        // Tab positions 0, 1 and 2 map to categories 14, 15 and 17; any other position yields -1
        // and is ignored.
        int categoryId;
        switch (position) {
            case 0:
                categoryId = 14;
                break;
            case 1:
                categoryId = 15;
                break;
            case 2:
                categoryId = 17;
                break;
            default:
                categoryId = -1;
        }
        // Clicking the already active tab does nothing. Otherwise in-flight loads for the old
        // category are force-disposed before mCategoryId and mBlockList change, so late results
        // cannot land at positions computed from the new list.
        if (categoryId != -1 && categoryId != mCategoryId) {
            dispose(true);
            mCategoryId = categoryId;
            mBlockList = BlocksUtils.prepareBlockList(mCategoryId);
            mView.removeAllRowsWithout(0);
            addStubItems();
            mIsNeedToSendSectionImpressionAfterTabClick = true;
            loadData();
        }
    }

    @Override
    public void onItemClicked(Object item) {
        Navigator navigator = mNavigator;
        int categoryId = mCategoryId;
        // A null item and any type not listed below are ignored.
        if (item != null) {
            if (item instanceof LocalGenreModel) {
                final LocalGenreModel model = (LocalGenreModel) item;
                final Filter filter = new Filter();
                filter.category = categoryId;
                // The genre filter keeps the category that is current when the click happens,
                // combined with the one clicked genre id.
                filter.genre = new int[]{model.mGenreID};
                navigator.showGenreFragment(filter);
            } else if (item instanceof CardlistContent) {
                //noinspection RedundantCast
                navigator.showFilmSerialPage((IContent) item);
            } else if (item instanceof CollectionInfo) {
                navigator.showBundlesFragment(((CollectionInfo) item).id);
            } else if (item instanceof LocalFilterModel) {
                final LocalFilterModel model = (LocalFilterModel) item;
                // A filter tile without a model opens the filter picker pre-set to the current
                // category; a tile with a model opens the genre screen with that stored filter.
                if (model.mModel == null) {
                    final Filter filter = new Filter();
                    filter.category = categoryId;
                    navigator.showFiltersFragment(filter);
                } else {
                    navigator.showGenreFragment((Filter) model.mModel);
                }
            } else if (item instanceof Person) {
                navigator.showPersonFragment(((Person) item).id);
            } else if (item instanceof LocalShowAllModel) {
                final LocalShowAllModel model = (LocalShowAllModel) item;
                navigator.showCollectionFragment(model.mModel);
            } else if (item instanceof LocalSubscriptionMotivationModel) {
                navigator.showLandingFragment();
            }
        }
    }

    @Override
    public void onItemSelected(int rowId, int position, int rowSize) {
        // Loads more when focus is within the last five items. For rowSize 20, positions 15 to 19
        // trigger it; for rowSize 3 the bound is -2, so every position does. Each move inside that
        // range starts another request.
        if (position >= rowSize - 5) {
            mRunner.withVersion((version, versionInfo) -> {
                // Paging calls pass true, where loadData passes false. Row ids above 100 page that
                // collection, 13 pages the collections row and 14 pages persons; other rows never
                // page.
                if (rowId > 100) {
                    mCollectionUseCaseFactory.execute(new CollectionObserver(rowId), rowId, version, true);
                } else if (rowId == 13) {
                    final CollectionsCatalogUseCase.Params params = CollectionsCatalogUseCase.Params.create(version, true, mCategoryId);
                    mCollectionsCatalogUseCase.execute(new CollectionsObserver(), params);
                } else if (rowId == 14) {
                    final GetPersonsUseCase.Params params = GetPersonsUseCase.Params.create(version, true, mCategoryId);
                    mGetPersonsUseCase.execute(new PersonsObserver(), params);
                }
            });
        }
    }

    @Override
    public void rocketAction(RocketViewEvent viewEvent) {
        if (viewEvent.isClick) {
            Assert.assertNotNull(viewEvent);
            Assert.assertTrue(viewEvent.horizontalPosition > 0);
            Assert.assertNotNull(viewEvent.currentItem);
            // A click is reported only when an element can be built for the clicked item. A block
            // element is attached when one exists, otherwise the click goes without it.
            final RocketUIElement clickElement = RocketHelper.getRocketUiElementForClick(viewEvent.currentItem,
                    viewEvent.horizontalPosition);
            final RocketUIElement blockElement;
            // Row 10 has no block element of its own; it is reported as part of the filters block,
            // titled from the filters row string.
            if (viewEvent.rowId != 10) {
                blockElement = RocketHelper.getRocketUiElementForBlock(viewEvent.rowId, viewEvent.rowPosition - 1,
                        viewEvent.rowTitle);
            } else {
                blockElement = RocketUiFactory.filterCollection(mResourcesWrapper.getString(R.string.row_block_filters_title));
            }
            if (clickElement != null) {
                if (blockElement != null) {
                    mRocketHelper.mRocket.click(clickElement, blockElement,
                            CatalogPageRocket.getCatalogPageSection(mCategoryId, mRocketHelper.mStringResourceWrapper),
                            CatalogPageRocket.getCatalogRootElement(mRocketHelper.mStringResourceWrapper));
                } else {
                    mRocketHelper.mRocket.click(clickElement,
                            CatalogPageRocket.getCatalogPageSection(mCategoryId, mRocketHelper.mStringResourceWrapper),
                            CatalogPageRocket.getCatalogRootElement(mRocketHelper.mStringResourceWrapper));
                }
            }
        } else {
            Assert.assertNotNull(viewEvent);
            Assert.assertTrue(viewEvent.visibleHorizontalList != null && !viewEvent.visibleHorizontalList.isEmpty());
            Assert.assertTrue(viewEvent.horizontalPosition > 0);
            if (viewEvent.rowId != 10) {
                final RocketUIElement blockElement = RocketHelper.getRocketUiElementForBlock(viewEvent.rowId,
                        viewEvent.rowPosition - 1, viewEvent.rowTitle);
                // Items are built from the visible slice, starting at
                // firstHorizontalVisiblePosition, with the full list size passed as a third
                // argument.
                final RocketUIElement[] blockItems = RocketHelper.getItemsForBlock(
                        viewEvent.firstHorizontalVisiblePosition, viewEvent.visibleHorizontalList,
                        viewEvent.fullHorizontalList.size());
                // A section impression for an ordinary row is dropped when no block element can be
                // made for it.
                if (blockElement != null) {
                    mRocketHelper.mRocket.sectionImpression(blockElement, blockItems,
                            RocketJsonTools.EMPTY_DETAILS,
                            CatalogPageRocket.getCatalogPageSection(mCategoryId, mRocketHelper.mStringResourceWrapper),
                            CatalogPageRocket.getCatalogRootElement(mRocketHelper.mStringResourceWrapper));
                }
            } else {
                // Assumes the first visible item in row 10 is a LocalSubscriptionMotivationModel;
                // any other type fails this cast. Its button text names the reported element,
                // nested inside the filters block.
                final RocketUIElement subscriptionElement = RocketUiFactory.subscriptionButton(
                        ((LocalSubscriptionMotivationModel) viewEvent.visibleHorizontalList.get(0)).mButtonText.toString());
                mRocketHelper.mRocket.sectionImpression(subscriptionElement, RocketJsonTools.EMPTY_ITEMS,
                        RocketJsonTools.EMPTY_DETAILS,
                        RocketUiFactory.filterCollection(mResourcesWrapper.getString(R.string.row_block_filters_title)),
                        CatalogPageRocket.getCatalogPageSection(mCategoryId, mRocketHelper.mStringResourceWrapper),
                        CatalogPageRocket.getCatalogRootElement(mRocketHelper.mStringResourceWrapper));
            }
        }
    }

    @Override
    public void dispose() {
        // A normal teardown passes false, so the two reset calls in the private overload are
        // skipped.
        dispose(false);
    }

    /**
     * Disposes all four use cases. Only a forced dispose, from a tab switch, also resets the
     * collections catalog and persons use cases. The collection factory receives the flag directly
     * instead.
     */
    private void dispose(boolean forceDispose) {
        mCollectionUseCaseFactory.dispose(forceDispose);
        mCollectionsCatalogUseCase.dispose();
        mGetPersonsUseCase.dispose();
        mGetUserFiltersUseCase.dispose();
        if (forceDispose) {
            mCollectionsCatalogUseCase.reset();
            mGetPersonsUseCase.reset();
        }
    }

    final class UserFiltersObservable extends DefaultObserver<List<Filter>> {
        @Override
        public void onNext(List<Filter> result) {
            // Filters fill row 9. The subscription prompt in row 10 appears only alongside filters
            // and only for users without an active subscription; an empty result removes both
            // rows.
            if (!result.isEmpty()) {
                ((CatalogPageView) mView).addFiltersRow$16014a7a(mBlockList.indexOf(9), result);

                if (!mUserController.hasActiveSubscription()) {
                    mView.addSubscriptionRow$5d29bed7(mBlockList.indexOf(10),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_filters_title),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_button_text));
                } else {
                    mView.removeRow(10);
                }
            } else {
                mView.removeRow(9);
                mView.removeRow(10);
            }
        }
    }

    final class CollectionsObserver extends DefaultObserver<CollectionInfo[]> {
        @Override
        public void onNext(CollectionInfo[] result) {
            // An empty result removes row 13, leaving no placeholder behind.
            if (ArrayUtils.isEmpty(result)) {
                mView.removeRow(13);
            } else {
                mView.addCollectionsRow$6f94cc59(mBlockList.indexOf(13), result);
            }
        }
    }

    final class CollectionObserver extends DefaultObserver<CollectionInfo> {
        private final int mCollectionId;

        /**
         * Holds the last delivered result so onComplete can tell whether a usable value ever
         * arrived.
         */
        private CollectionInfo mCollectionInfo = null;

        CollectionObserver(int collectionId) {
            mCollectionId = collectionId;
        }

        @Override
        public void onNext(CollectionInfo result) {
            mCollectionInfo = result;
            if (result != null && !ArrayUtils.isEmpty(result.content)) {
                // The row id and position come from result.id. removeRow below uses the requested
                // mCollectionId instead, so both paths agree only when the two ids match.
                mView.addCollectionRow$5bbcc5b2(result.id, mBlockList.indexOf(result.id), result.content, result.title);
                if (mIsNeedToSendSectionImpressionAfterTabClick) {
                    mIsNeedToSendSectionImpressionAfterTabClick = false;
                    mView.sectionImpression();
                }
            } else {
                // A null result or a collection with no content removes the placeholder for the
                // requested id.
                mView.removeRow(mCollectionId);
            }
        }

        @Override
        public void onComplete() {
            // Covers a stream that completes without any onNext, or whose last value was null.
            // Either way the placeholder would otherwise stay on screen.
            if (mCollectionInfo == null) {
                mView.removeRow(mCollectionId);
            }
        }
    }

    final class PersonsObserver extends DefaultObserver<Person[]> {
        @Override
        public void onNext(Person[] result) {
            // An empty persons result removes row 14; otherwise the row goes in at the position of
            // 14 in mBlockList.
            if (ArrayUtils.isEmpty(result)) {
                mView.removeRow(14);
            } else {
                mView.addPersonRow$99b471e(mBlockList.indexOf(14), result);
            }
        }
    }

    @Override
    public void initialize(Object src) {
        // Must run before addStubItems and before any load, since both read positions from this
        // list.
        mBlockList = BlocksUtils.prepareBlockList(mCategoryId);
        final String[] tabsTitles = new String[3];
        tabsTitles[0] = mResourcesWrapper.getString(R.string.catalog_page_films);
        tabsTitles[1] = mResourcesWrapper.getString(R.string.catalog_page_serials);
        tabsTitles[2] = mResourcesWrapper.getString(R.string.catalog_page_cartoons);
        int selectedTab;
        // Mirrors the mapping in onTabClick in reverse. A category outside 14, 15 and 17 selects
        // tab -1.
        switch (mCategoryId) {
            case 14:
                selectedTab = 0;
                break;
            case 15:
                selectedTab = 1;
                break;
            case 17:
                selectedTab = 2;
                break;
            default:
                selectedTab = -1;
        }
        mView.addTitleAndTabsRow(
                mResourcesWrapper.getString(R.string.main_page_menu_catalog),
                tabsTitles,
                selectedTab);
        addStubItems();
    }

    /**
     * Reads parallel arrays of genre titles (first) and ids (second) for the category. The loop
     * runs over the titles but indexes the ids, so both arrays must be the same length.
     */
    static List<LocalGenreModel> buildGenresItems(final int categoryId) {
        final Pair<String[], int[]> genresInfo = CategoriesGenresHolder.getGenresInfo(categoryId, false);
        final List<LocalGenreModel> genreItems = new ArrayList<>();
        for (int i = 0; i < genresInfo.first.length; i++) {
            // Entries with genre id 0 are skipped.
            if (genresInfo.second[i] != 0) {
                int icon;
                try {
                    // Builds an icon resource name from the genre's 32-pixel icon key: a key "k"
                    // gives "ui_kit_k_red". Any exception, such as a failed genre lookup or an
                    // unknown name, falls back to the generic genres icon.
                    icon = UiKitIcon.getRes("ui_kit_" + CategoriesGenresHolder.getGenre(genresInfo.second[i]).icons.icon_32 + "_red");
                } catch (Exception e) {
                    icon = UiKitIcon.getRes("ui_kit_genres_32");
                }
                final LocalGenreModel.Builder builder = new LocalGenreModel.Builder();
                builder.mGenreID = genresInfo.second[i];
                builder.mGenreTitle = genresInfo.first[i];
                builder.mCategoryID = categoryId;
                builder.mIcon = icon;
                genreItems.add(new LocalGenreModel(builder, (byte) 0));
            }
        }
        return genreItems;
    }
}
