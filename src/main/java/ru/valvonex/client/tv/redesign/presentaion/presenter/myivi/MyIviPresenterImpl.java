/*
 * Drives the main page: it first fills the view with placeholder rows, then starts one load per
 * row kind, and each observer replaces its placeholders with content or removes the row. Rows are
 * addressed by integer block ids, and a row's position is the index of its id in mBlockList, so
 * every add call passes mBlockList.indexOf(id). onStart rebuilds the top menu and restarts every
 * load each time it runs, and resets the rows when the subscription state has changed since the
 * previous start. Clicks go to the Navigator according to the item's type, and rocketAction turns
 * view events into click and section-impression analytics.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.myivi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.content.PromoUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetWatchLaterUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalSubscriptionMotivationModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.MenuTypes;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksUtils;
import ru.valvonex.client.tv.redesign.presentaion.utils.ClickHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.MainPageView;
import ru.valvonex.client.utils.UserUtils;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketJsonTools;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class MyIviPresenterImpl extends MyIviPresenter {
    /**
     * Two PromoUseCase instances are kept because the same use case serves two rows: this one is
     * run with CatalogType.MAIN for block 2, and mMiniPromoUseCase with CatalogType.MINI_PROMO for
     * block 11.
     */
    final PromoUseCase mPromoUseCase;
    final PromoUseCase mMiniPromoUseCase;
    final GetContinueWatchUseCase mContinueWatchUseCase;
    final GetWatchLaterUseCase mGetWatchLaterUseCase;
    private final CollectionUseCaseFactory mCollectionUseCaseFactory;
    final GetUserFiltersUseCase mGetUserFiltersUseCase;
    final UserController mUserController;
    final StringResourceWrapper mResourcesWrapper;
    private final AppStatesGraph mAppStatesGraph;
    private final VersionInfoProvider.Runner mRunner;
    private final Navigator mNavigator;
    /**
     * Block ids in display order; a row's index is looked up with indexOf on every add, so the
     * order here decides where each row lands.
     */
    final List<Integer> mBlockList;
    private final MyIviRocket mRocketHelper;

    /**
     * Subscription state seen at the previous onStart; it starts false, so a subscribed user's
     * first start takes the reset branch.
     */
    private boolean mHasSubscription;
    /**
     * Menu size from the previous build; it starts at 0, so the first menu build always counts as
     * a size change.
     */
    int mLastMenuItemsSize;
    /**
     * The My item is selected only on the first menu build, so later restarts keep whatever the
     * user has focused.
     */
    boolean mIsNeedToSelectMyIviItem = true;

    public MyIviPresenterImpl(VersionInfoProvider.Runner runner,
                              Navigator navigator,
                              UserController userController,
                              StringResourceWrapper resourcesWrapper,
                              AppStatesGraph appStatesGraph,
                              Rocket rocket,
                              PromoUseCase promoUseCase,
                              PromoUseCase miniPromoUseCase,
                              GetContinueWatchUseCase continueWatchUseCase,
                              GetWatchLaterUseCase getWatchLaterUseCase,
                              CollectionUseCaseFactory collectionUseCaseFactory,
                              GetUserFiltersUseCase getUserFiltersUseCase) {
        mRunner = runner;
        mNavigator = navigator;
        mUserController = userController;
        mResourcesWrapper = resourcesWrapper;
        mAppStatesGraph = appStatesGraph;
        mPromoUseCase = promoUseCase;
        mMiniPromoUseCase = miniPromoUseCase;
        mContinueWatchUseCase = continueWatchUseCase;
        mGetWatchLaterUseCase = getWatchLaterUseCase;
        mCollectionUseCaseFactory = collectionUseCaseFactory;
        mGetUserFiltersUseCase = getUserFiltersUseCase;
        mBlockList = BlocksUtils.prepareBlockList(1);
        // Analytics calls go through mRocketHelper.mRocket, both here and in rocketAction.
        mRocketHelper = new MyIviRocket(rocket);
    }

    @Override
    public void onStart() {
        // A change in subscription changes which subscription rows appear, so the rows already
        // shown are discarded before the new loads run.
        if (mHasSubscription != mUserController.hasActiveSubscription()) {
            // Pending collection loads are dropped first so that results for old rows cannot
            // arrive after the rows are rebuilt.
            mCollectionUseCaseFactory.dispose(true);
            // Every row except block 1, the menu row, is removed, and placeholders are then added
            // again.
            mView.removeAllRowsWithout(1);
            addStubItems();
        }
        // The cached value is refreshed only after the comparison above, so the next start
        // compares against this one.
        mHasSubscription = mUserController.hasActiveSubscription();
        mView.setHasSubscription(mHasSubscription);

        // The menu and all data loads need the version and its info, so they are built inside this
        // callback.
        mRunner.withVersion((version, info) -> {
            final boolean tvChannelsEnabled = info.parameters.tvchannels_enabled;
            final List<LocalMenuModel> menuItems = new ArrayList<>();
            final LocalMenuModel.Builder searchBuilder = new LocalMenuModel.Builder();
            searchBuilder.mID = MenuTypes.SEARCH;
            searchBuilder.mIcon = R.drawable.ui_kit_search_32_axum;
            searchBuilder.title(mResourcesWrapper.getString(R.string.main_page_menu_search));
            searchBuilder.mIsBulbVisible = false;
            searchBuilder.mIsSelected = false;
            final LocalMenuModel searchItem = searchBuilder.build();
            final LocalMenuModel.Builder myIviBuilder = new LocalMenuModel.Builder();
            myIviBuilder.mID = MenuTypes.MY_IVI;
            myIviBuilder.mIcon = R.drawable.ui_kit_home_32_axum;
            myIviBuilder.title(mResourcesWrapper.getString(R.string.main_page_menu_my_ivi));
            myIviBuilder.mIsBulbVisible = false;
            myIviBuilder.mIsSelected = true;
            final LocalMenuModel myIviItem = myIviBuilder.build();
            final LocalMenuModel.Builder tvChannelsBuilder = new LocalMenuModel.Builder();
            tvChannelsBuilder.mID = MenuTypes.TV_CHANNELS;
            tvChannelsBuilder.mIcon = R.drawable.ui_kit_tvchannels_32_axum;
            tvChannelsBuilder.title(mResourcesWrapper.getString(R.string.main_page_menu_tv_channels));
            tvChannelsBuilder.mIsBulbVisible = false;
            tvChannelsBuilder.mIsSelected = false;
            final LocalMenuModel tvChannelsItem = tvChannelsBuilder.build();
            final LocalMenuModel.Builder catalogBuilder = new LocalMenuModel.Builder();
            catalogBuilder.mID = MenuTypes.CATALOG;
            catalogBuilder.mIcon = R.drawable.ui_kit_catalog_32_axum;
            catalogBuilder.title(mResourcesWrapper.getString(R.string.main_page_menu_catalog));
            catalogBuilder.mIsBulbVisible = false;
            catalogBuilder.mIsSelected = false;
            final LocalMenuModel catalogItem = catalogBuilder.build();
            final LocalMenuModel.Builder profileBuilder = new LocalMenuModel.Builder();
            profileBuilder.mID = MenuTypes.PROFILE;
            profileBuilder.mIcon = R.drawable.ui_kit_avatar_32_axum;
            // The profile title falls back in order: the profile name, then the email, then the
            // msisdn, then the generic profile string. For example, with an empty name, a null
            // email and a non-empty msisdn, the title is the msisdn.
            final User currentUser = mUserController.getCurrentUser();
            String userName = UserUtils.getUserNameForProfile(currentUser);
            if (userName.isEmpty()) {
                if (currentUser.email != null && !currentUser.email.isEmpty()) {
                    userName = currentUser.email;
                } else if (currentUser.msisdn != null && !currentUser.msisdn.isEmpty()) {
                    userName = currentUser.msisdn;
                } else {
                    userName = mResourcesWrapper.getString(R.string.main_page_menu_profile);
                }
            }
            profileBuilder.title(userName);
            profileBuilder.mIsBulbVisible = false;
            profileBuilder.mIsSelected = false;
            final LocalMenuModel profileItem = profileBuilder.build();
            // Order is search, My, optional TV channels, catalog, profile, so the menu has 5 items
            // when TV channels are enabled and 4 otherwise.
            menuItems.add(searchItem);
            menuItems.add(myIviItem);
            if (tvChannelsEnabled) {
                menuItems.add(tvChannelsItem);
            }
            menuItems.add(catalogItem);
            menuItems.add(profileItem);
            // If TV channels were turned off since the last build, the size goes from 5 to 4 and
            // the view is told that the item count has changed.
            final boolean isItemsSizeChanged = mLastMenuItemsSize != menuItems.size();
            ((MainPageView) mView).addMenuRow$55d8ae0e(mBlockList.indexOf(1), menuItems, isItemsSizeChanged);
            mLastMenuItemsSize = menuItems.size();
            if (mIsNeedToSelectMyIviItem) {
                mView.selectItemInRow$255f295(mBlockList.indexOf(1));
                mIsNeedToSelectMyIviItem = false;
            }

            // Each start creates new observers, so the per-load state they keep (the last list
            // received) begins at null each time.
            getCollections(version);
            mPromoUseCase.execute(new PromoObserver(), PromoUseCase.Params.create(version, info, CatalogType.MAIN));
            mContinueWatchUseCase.execute(new LastWatchedObserver(),
                    new GetContinueWatchUseCase.Params(version));
            mGetWatchLaterUseCase.execute(new WatchLaterObserver(), new GetWatchLaterUseCase.Params(version));
            mMiniPromoUseCase.execute(new MiniPromoObserver(), PromoUseCase.Params.create(version, info, CatalogType.MINI_PROMO));
            mGetUserFiltersUseCase.execute(new UserFiltersObservable(), new GetUserFiltersUseCase.Params(version, null));
        });

        // The page impression is sent on every start, outside the version callback.
        mRocketHelper.mRocket.pageImpression(RocketUiFactory.justType(UIType.main_page));
    }

    /**
     * Starts one collection load per collection block, each with its own observer that remembers
     * the block id, so an empty or missing result removes the correct row.
     */
    void getCollections(int version) {
        for (Integer blockId : mBlockList) {
            // block ids above 100 are collections
            if (blockId > 100) {
                mCollectionUseCaseFactory.execute(new CollectionObserver(blockId), blockId, version, false);
            }
        }
    }

    /**
     * Stops every load that onStart can start, including all collection loads through the factory.
     */
    @Override
    public void dispose() {
        mPromoUseCase.dispose();
        mMiniPromoUseCase.dispose();
        mContinueWatchUseCase.dispose();
        mGetWatchLaterUseCase.dispose();
        mCollectionUseCaseFactory.dispose(true);
        mGetUserFiltersUseCase.dispose();
    }

    /**
     * Routes a clicked item by its model type; null items and types that match no branch are
     * ignored.
     */
    @Override
    public void onItemClicked(final Object item) {
        final Navigator navigator = mNavigator;
        if (item != null) {
            // MenuTypes.MY_IVI has no branch, so clicking the current page's own menu item does
            // nothing.
            if (item instanceof LocalMenuModel) {
                final LocalMenuModel menuModel = (LocalMenuModel) item;
                if (menuModel.mId == MenuTypes.CATALOG) {
                    navigator.showCatalogFragment();
                } else if (menuModel.mId == MenuTypes.TV_CHANNELS) {
                    navigator.showTvChannelsFragment();
                } else if (menuModel.mId == MenuTypes.SEARCH) {
                    navigator.showSearchFragment();
                } else if (menuModel.mId == MenuTypes.PROFILE) {
                    navigator.showProfileFragment();
                }
            } else if (item instanceof LocalPromoModel) {
                final LocalPromoModel model = (LocalPromoModel) item;
                ClickHelper.handlePromoClick(model.mPromo, navigator);
            } else if (item instanceof LocalMiniPromoModel) {
                final LocalMiniPromoModel model = (LocalMiniPromoModel) item;
                ClickHelper.handlePromoClick(model.mPromo, navigator);
            }else if (item instanceof LocalLastWatchedModel) {
                final LocalLastWatchedModel model = (LocalLastWatchedModel) item;
                navigator.openPlayer(VideoPlayerUtils.createVideoPlayerArgs(model.mModel));
            } else if (item instanceof LocalWatchLaterModel) {
                final LocalWatchLaterModel model = (LocalWatchLaterModel) item;
                navigator.showFilmSerialPage(model.mModel);
            } else if (item instanceof LocalFilterModel) {
                final LocalFilterModel model = (LocalFilterModel) item;
                navigator.showGenreFragment(model.mModel);
            } else if (item instanceof CardlistContent) {
                final IContent movie = (IContent) item;
                navigator.showFilmSerialPage(movie);
            } else if (item instanceof LocalShowAllModel) {
                final LocalShowAllModel model = (LocalShowAllModel) item;
                navigator.showCollectionFragment(model.mModel);
            } else if (item instanceof LocalSubscriptionMotivationModel) {
                navigator.showLandingFragment();
            }
        }

    }

    @Override
    public void onItemSelected(final int position) {
        // the filters row is skipped for users without a subscription
        if (position == 7 && !mUserController.hasActiveSubscription()) {
            mView.skipRow();
        }
    }

    @Override
    public void rocketAction(RocketViewEvent viewEvent) {
        // Clicks report the clicked element together with its section and the page, and other
        // events report which items of a section were visible.
        if (viewEvent.isClick) {
            Assert.assertNotNull(viewEvent);
            Assert.assertNotNull(viewEvent.currentItem);
            Assert.assertTrue(viewEvent.horizontalPosition > 0);
            final RocketUIElement clickElement = RocketHelper.getRocketUiElementForClick(viewEvent.currentItem,
                    viewEvent.horizontalPosition);
            final RocketUIElement blockElement;
            // Rows 6, 4 and 8 are the subscription rows, so their section element is fixed, built
            // from the title of the content row they follow; every other row goes through
            // RocketHelper.
            if (viewEvent.rowId == 6) {
                blockElement = RocketUIElement.unfinished(mResourcesWrapper.getString(R.string.row_block_continue_watch_title));
            } else if (viewEvent.rowId == 4) {
                blockElement = RocketUiFactory.favourites(mResourcesWrapper.getString(R.string.row_block_watch_later_title));
            } else if (viewEvent.rowId == 8) {
                blockElement = RocketUiFactory.myFilters(mResourcesWrapper.getString(R.string.row_block_my_filters_title));
            } else {
                // rowPosition is passed one lower, so a row at position 3 is reported as index 2.
                blockElement = RocketHelper.getRocketUiElementForBlock(viewEvent.rowId, viewEvent.rowPosition - 1,
                        viewEvent.rowTitle);
            }
            // No click is sent when no element can be built for the item; without a block element
            // the click is sent with the page alone.
            if (clickElement != null) {
                if (blockElement != null) {
                    mRocketHelper.mRocket.click(clickElement, blockElement,
                            RocketUiFactory.mainPage(mResourcesWrapper.getString(R.string.main_page_menu_my_ivi)));
                } else {
                    mRocketHelper.mRocket.click(clickElement,
                            RocketUiFactory.mainPage(mResourcesWrapper.getString(R.string.main_page_menu_my_ivi)));
                }
            }
        } else {
            // Impression events require a non-empty visible list and a positive horizontal
            // position.
            Assert.assertNotNull(viewEvent);
            Assert.assertTrue(viewEvent.visibleHorizontalList != null && !viewEvent.visibleHorizontalList.isEmpty());
            Assert.assertTrue(viewEvent.horizontalPosition > 0);
            final RocketUIElement pageElement = RocketUiFactory.mainPage(mResourcesWrapper.getString(R.string.main_page_menu_my_ivi));
            // Content rows report their visible items, computed from the first visible position,
            // the visible list and the full list size; the method then returns so the subscription
            // handling below runs only for rows 6, 4 and 8.
            if (viewEvent.rowId != 6 && viewEvent.rowId != 4 && viewEvent.rowId != 8) {
                final RocketUIElement blockElement = RocketHelper.getRocketUiElementForBlock(viewEvent.rowId,
                        viewEvent.rowPosition - 1, viewEvent.rowTitle);
                final RocketUIElement[] blockItems = RocketHelper.getItemsForBlock(
                        viewEvent.firstHorizontalVisiblePosition, viewEvent.visibleHorizontalList,
                        viewEvent.fullHorizontalList.size());
                // A section impression is sent only when a block element could be built for the
                // row.
                if (blockElement != null) {
                    mRocketHelper.mRocket.sectionImpression(blockElement, blockItems,
                            RocketJsonTools.EMPTY_DETAILS, pageElement);
                }
                return;
            }
            // subscription motivation rows
            final RocketUIElement buttonElement = RocketUiFactory.subscriptionButton(
                    ((LocalSubscriptionMotivationModel) viewEvent.visibleHorizontalList.get(0)).mButtonText.toString());
            final RocketUIElement sectionElement;
            if (viewEvent.rowId == 6) {
                sectionElement = RocketUIElement.unfinished(mResourcesWrapper.getString(R.string.row_block_continue_watch_title));
            } else if (viewEvent.rowId == 4) {
                sectionElement = RocketUiFactory.favourites(mResourcesWrapper.getString(R.string.row_block_watch_later_title));
            } else if (viewEvent.rowId == 8) {
                sectionElement = RocketUiFactory.myFilters(mResourcesWrapper.getString(R.string.row_block_my_filters_title));
            } else {
                sectionElement = null;
            }
            if (sectionElement != null) {
                // Subscription sections are reported with no items: the button is the element, and
                // the section and page are its parents.
                mRocketHelper.mRocket.sectionImpression(buttonElement, RocketJsonTools.EMPTY_ITEMS,
                        RocketJsonTools.EMPTY_DETAILS, sectionElement, pageElement);
            }
        }
    }

    /**
     * Adds a placeholder row for each block id at its index in mBlockList; block 2 gets one promo
     * placeholder and every other block gets five collection placeholders numbered 0 to 4.
     */
    private void addStubItems() {
        for (Integer blockId : mBlockList) {
            final List<LoadingModel> items = new ArrayList<>();
            if (blockId == 2) {
                items.add(new LoadingModel(0, BlockType.PROMO));
            } else {
                for (int i = 0; i < 5; i++) {
                    items.add(new LoadingModel(i, BlockType.COLLECTION));
                }
            }
            ((MainPageView) mView).addStubRow(blockId, mBlockList.indexOf(blockId), items);
        }
    }

    /**
     * Placeholders are added before the loaded event is sent, so the page has every row in place
     * before any data arrives.
     */
    @Override
    public void initialize(Object extra) {
        addStubItems();
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.MAIN_PAGE_LOADED);
    }

    /**
     * Fills block 5 with last-watched items and block 6 with the matching subscription row.
     */
    final class LastWatchedObserver extends DefaultObserver<List<LocalLastWatchedModel>> {

        /**
         * Set only when a non-empty list arrives, so it stays null after empty lists and
         * onComplete can still remove both rows.
         */
        private List<LocalLastWatchedModel> lastWatchedList = null;

        @Override
        public void onNext(List<LocalLastWatchedModel> list) {
            // For a non-empty list the content row is added; the subscription row is then added
            // for users without a subscription and removed for users with one.
            if (!list.isEmpty()) {
                lastWatchedList = list;
                ((MainPageView) mView).addLastWatchedRow$16014a7a(mBlockList.indexOf(5),
                        list);
                if (!mUserController.hasActiveSubscription()) {
                    mView.addSubscriptionRow(6, mBlockList.indexOf(6),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_last_watched_title),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_button_text));
                } else {
                    mView.removeRow(6);
                }
            } else {
                // An empty list removes both the content row and its subscription row.
                mView.removeRow(5);
                mView.removeRow(6);
            }
        }

        @Override
        public void onComplete() {
            // Completing without any non-empty list also removes both rows, which covers a stream
            // that ends without emitting.
            if (lastWatchedList == null) {
                mView.removeRow(5);
                mView.removeRow(6);
            }
        }
    }

    /**
     * Same pattern as LastWatchedObserver, for block 3 and its subscription row, block 4.
     */
    final class WatchLaterObserver extends DefaultObserver<List<LocalWatchLaterModel>> {

        private List<LocalWatchLaterModel> watchLaterList = null;

        @Override
        public void onNext(List<LocalWatchLaterModel> list) {
            if (!list.isEmpty()) {
                // Remembering the list lets onComplete tell a stream that delivered items from one
                // that delivered none.
                watchLaterList = list;
                ((MainPageView) mView).addWatchLaterRow$16014a7a(mBlockList.indexOf(3),
                        list);
                if (!mUserController.hasActiveSubscription()) {
                    mView.addSubscriptionRow(4, mBlockList.indexOf(4),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_watch_later_title),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_button_text));
                } else {
                    mView.removeRow(4);
                }
            } else {
                mView.removeRow(3);
                mView.removeRow(4);
            }
        }

        @Override
        public void onComplete() {
            if (watchLaterList == null) {
                mView.removeRow(3);
                mView.removeRow(4);
            }
        }
    }

    /**
     * Fills the promo row, block 2, and removes it when no promo items are produced.
     */
    final class PromoObserver extends DefaultObserver<Promo[]> {

        private LocalPromoModel[] promoItems = null;

        @Override
        public void onNext(Promo[] promos) {
            // A null result from flatMap removes the row; promoItems stays null, so onComplete
            // removes it again.
            LocalPromoModel[] items = ArrayUtils.flatMap(promos, LocalPromoModel::new);
            if (items != null) {
                promoItems = items;
                List<LocalPromoModel> itemList = new ArrayList<>();
                // The row gets the promo items twice in the same order; with 3 promos the view
                // receives 6 entries.
                itemList.addAll(Arrays.asList(items));
                itemList.addAll(Arrays.asList(items));
                ((MainPageView) mView).addPromoRow$16014a7a(mBlockList.indexOf(2), itemList);
            } else {
                mView.removeRow(2);
            }
        }

        @Override
        public void onComplete() {
            if (promoItems == null) {
                mView.removeRow(2);
            }
        }
    }

    /**
     * Fills the mini-promo row, block 11, with the converted items, and removes it when the
     * conversion yields null or nothing arrives before completion.
     */
    final class MiniPromoObserver extends DefaultObserver<Promo[]> {

        private LocalMiniPromoModel[] miniPromoItems = null;

        @Override
        public void onNext(Promo[] promos) {
            LocalMiniPromoModel[] items = ArrayUtils.flatMap(promos, LocalMiniPromoModel::new);
            if (items != null) {
                miniPromoItems = items;
                mView.addMiniPromoRow$3570b32e(mBlockList.indexOf(11), items);
            } else {
                mView.removeRow(11);
            }
        }

        @Override
        public void onComplete() {
            if (miniPromoItems == null) {
                mView.removeRow(11);
            }
        }
    }

    /**
     * Fills one collection row; the block id from getCollections is kept so that the row can be
     * removed even when no CollectionInfo arrives.
     */
    final class CollectionObserver extends DefaultObserver<CollectionInfo> {

        private final int mCollectionId;
        private CollectionInfo mCollectionInfo = null;

        CollectionObserver(final int collectionId) {
            mCollectionId = collectionId;
        }

        @Override
        public void onNext(CollectionInfo collectionInfo) {
            // Stored before the emptiness check, so an empty non-null result is removed here once
            // and onComplete then leaves it alone.
            mCollectionInfo = collectionInfo;
            if (collectionInfo == null || ArrayUtils.isEmpty(collectionInfo.content)) {
                // A null result removes the row by its requested block id, and an empty one by the
                // id it carries.
                mView.removeRow(collectionInfo == null ? mCollectionId : collectionInfo.id);
                return;
            }
            // With 19 items the content is shown as is; with 20 items a 21-slot array is built
            // whose last slot is a show-all item for this collection.
            if (collectionInfo.content.length < 20) {
                mView.addCollectionRow$5bbcc5b2(collectionInfo.id, mBlockList.indexOf(collectionInfo.id), collectionInfo.content, collectionInfo.title);
            } else {
                // long collections get a trailing "show all" item
                final Object[] items = new Object[collectionInfo.content.length + 1];
                items[items.length - 1] = new LocalShowAllModel(collectionInfo);
                // The content fills slots 0 to length-1 in order, after the show-all item has
                // taken the last slot.
                System.arraycopy(collectionInfo.content, 0, items, 0, collectionInfo.content.length);
                mView.addCollectionRow$5bbcc5b2(collectionInfo.id, mBlockList.indexOf(collectionInfo.id), items, collectionInfo.title);
            }
        }

        @Override
        public void onComplete() {
            // Nothing arrived for this block, so the placeholder row is removed by the block id it
            // was requested with.
            if (mCollectionInfo == null) {
                mView.removeRow(mCollectionId);
            }
        }
    }

    /**
     * Same pattern as the other list observers, for the filters row, block 7, and its subscription
     * row, block 8.
     */
    final class UserFiltersObservable extends DefaultObserver<List<LocalFilterModel>> {
        private List<LocalFilterModel> filterList = null;

        @Override
        public void onNext(List<LocalFilterModel> filters) {
            if (!filters.isEmpty()) {
                filterList = filters;
                ((MainPageView) mView).addFiltersRow$16014a7a(mBlockList.indexOf(7), filters);
                // Subscribers see only the filters row; other users also get the subscription row
                // right after it.
                if (!mUserController.hasActiveSubscription()) {
                    mView.addSubscriptionRow(8, mBlockList.indexOf(8),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_filters_title),
                            mResourcesWrapper.getString(R.string.main_page_subscription_block_button_text));
                } else {
                    mView.removeRow(8);
                }
            } else {
                mView.removeRow(7);
                mView.removeRow(8);
            }
        }

        @Override
        public void onComplete() {
            if (filterList == null) {
                mView.removeRow(7);
                mView.removeRow(8);
            }
        }
    }
}
