/*
 * Presents a TV screen built from rows of content blocks, either the main page or a catalog page
 * with category tabs. initialize lays out placeholder rows, and onStart reports a page impression
 * and calls getBlocks. getBlocks runs the menu and block-list use cases. BlocksObservable receives
 * the block list, replaces the placeholders and starts one per-type use case for each block; each
 * use case's BlockObserver or CollectionObserver fills its row, or removes it when no data
 * arrives. The presenter keeps the current block list, the last selected row, the menu size and
 * the category id, and tab clicks, paging and analytics events all read or reset them.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.TvVideoPlayerUtils;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBlocksUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBundlesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFavoritesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFiltersUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPersonsUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPromoUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetUnfinishedUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCaseFactory;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalActionModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.MenuTypes;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.ClickHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BlocksView;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockRequestParams;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.MapContainer;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

/**
 * Rows reach the view by id: a block row uses the block id and its action-button row uses the
 * block id plus 100000. Block i of the list sits at row position i + 1, because position 0 holds
 * the menu or the title-and-tabs row.
 */
public final class BlocksPresenterImpl extends BlocksPresenter {
    //размер текущего меню используется для того чтобы правильно его перерисовывать
    int mLastMenuSize = 0;
    //последний id ряда который был выделен. Требуется для того чтобы не выделять всегда первый ряд
    int mLastRowSelectedRowId = -1;
    /**
     * Stays null until the first block list arrives, and is set back to null on a tab change;
     * while it is null, onItemSelected and onRocketAction do nothing, and BlocksObservable adds
     * stub rows without comparing lists.
     */
    List<Block> mCurrentBlocks = null;
    private final Navigator mNavigator;
    private final DialogsController mDialogsController;
    private final UserController mUserController;
    private final StringResourceWrapper mResourcesWrapper;

    private final AppStatesGraph mAppStatesGraph;
    private final AbTestsManager mAbTestManager;
    private final ScreenResultProvider mScreenResultProvider;


    private final GetBlocksUseCase mBlocksUseCase;
    private final GetMenuUseCase mMenuUseCase;

    /**
     * One use case per block type. Promo and mini promo, and user and popular filters, get
     * separate instances so their requests run and are disposed independently.
     */
    final GetPromoUseCase mPromoUseCase;
    final GetPromoUseCase mMiniPromoUseCase;
    final GetUnfinishedUseCase mContinueWatchUseCase;
    final GetFavoritesUseCase mFavoritesUseCase;
    final GetCategoriesUseCase mCategoriesUseCase;
    final GetFiltersUseCase mUserFiltersUseCase;
    final GetFiltersUseCase mPopularFiltersUseCase;
    final GetPersonsUseCase mPersonsUseCase;
    final GetBundlesUseCase mGetBundlesUseCase;

    /**
     * Holds the map mCollectionUseCases, keyed by collection id, which BlocksObservable fills
     * lazily and clears when the block list changes.
     */
    final CollectionUseCaseFactory mCollectionUseCaseFactory;

    /**
     * 1 selects the main-page branch and 2 the catalog branch in initialize and getBlocks; any
     * other value makes both switches do nothing.
     */
    private final int mPageType;
    private final int mColumnWidth;
    /**
     * -1 selects the getMyIviRoot analytics root; any other value selects the catalog root plus a
     * category section. onTabClick rewrites it, so it is the only non-final configuration field.
     */
    private int mCategoryId;

    /**
     * Wraps the rocket and resource wrapper; every analytics call in this class goes through its
     * mRocket field.
     */
    private final BlocksRocket mBlocksRocket;

    public BlocksPresenterImpl(final Navigator navigator,
                               final DialogsController dialogsController,
                               final UserController userController,
                               final StringResourceWrapper resourcesWrapper,
                               final Rocket rocket,
                               final AppStatesGraph appStatesGraph,
                               final AbTestsManager abTestManager,
                               final ScreenResultProvider screenResultProvider,
                               final GetBlocksUseCase blocksUseCase,
                               final GetMenuUseCase menuUseCase,
                               final GetPromoUseCase promoUseCase,
                               final GetPromoUseCase miniPromoUseCase,
                               final GetUnfinishedUseCase continueWatchUseCase,
                               final GetFavoritesUseCase favoritesUseCase,
                               final GetCategoriesUseCase categoriesUseCase,
                               final GetFiltersUseCase userFiltersUseCase,
                               final GetFiltersUseCase popularFiltersUseCase,
                               final GetPersonsUseCase personsUseCase,
                               final GetBundlesUseCase getBundlesUseCase,
                               final CollectionUseCaseFactory collectionUseCaseFactory,
                               final int pageType,
                               final int columnWidth,
                               final int categoryId) {
        mNavigator = navigator;
        mDialogsController = dialogsController;
        mUserController = userController;
        mResourcesWrapper = resourcesWrapper;

        mAppStatesGraph = appStatesGraph;
        mAbTestManager = abTestManager;
        mScreenResultProvider = screenResultProvider;

        mBlocksUseCase = blocksUseCase;
        mMenuUseCase = menuUseCase;
        mPromoUseCase = promoUseCase;
        mMiniPromoUseCase = miniPromoUseCase;
        mContinueWatchUseCase = continueWatchUseCase;
        mFavoritesUseCase = favoritesUseCase;
        mCategoriesUseCase = categoriesUseCase;
        mUserFiltersUseCase = userFiltersUseCase;
        mPopularFiltersUseCase = popularFiltersUseCase;
        mPersonsUseCase = personsUseCase;
        mGetBundlesUseCase = getBundlesUseCase;

        mCollectionUseCaseFactory = collectionUseCaseFactory;

        mPageType = pageType;
        mColumnWidth = columnWidth;
        mCategoryId = categoryId;

        mBlocksRocket = new BlocksRocket(rocket, mResourcesWrapper);
    }

    @Override
    public void initialize(final Void data) {
        // Page type 1 announces the main page and adds the full stub set, including menu and promo
        // placeholders. Page type 2 first adds the catalog title-and-tabs row and then the stubs
        // from position 1.
        switch (mPageType) {
            case 1:
                //сообщаем о том что загрузилась главная страница
                mAppStatesGraph.notifyEvent(AppStatesGraph.Type.MAIN_PAGE_LOADED);
                addDefaultStubRows(true);
                break;
            case 2:
                // Needs a BlocksView because the title, tab and stub-row methods are only
                // available on that type.
                BlocksView view = (BlocksView)mView;
                String title = mResourcesWrapper.getString(R.string.main_page_menu_catalog);
                String[] tabs = new String[]{mResourcesWrapper.getString(R.string.catalog_page_films),
                        mResourcesWrapper.getString(R.string.catalog_page_serials),
                        mResourcesWrapper.getString(R.string.catalog_page_cartoons)};
                // Categories 14, 15 and 17 map to tabs 0, 1 and 2, the reverse of onTabClick; any
                // other category leaves -1, which goes to the view unchanged.
                int position = -1;
                switch (mCategoryId) {
                    case 14:
                        position = 0;
                        break;
                    case 15:
                        position = 1;
                        break;
                    case 17:
                        position = 2;
                        break;
                }
                view.addTitleAndTabsRow(title, tabs, position);
                addDefaultStubRows(false);
                break;
        }
    }

    @Override
    public void onStart() {
        // If the filter screen has left a result, the genre screen opens with it and the method
        // returns early, so the subscription flag, the impression and the reload are all skipped.
        final Filter filterResult = (Filter) mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW);
        if (filterResult != null) {
            mNavigator.showGenreFragment(filterResult, true);
            return;
        }
        // Refreshed on every start, so a subscription bought on another screen shows up when the
        // user comes back.
        mView.setHasSubscription(mUserController.hasActiveSubscription());
        //при каждом возвращении на экран заново загружаем блоки, чтобы отображать актуальный список
        if (mCategoryId == -1) {
            // The analytics root follows the category: -1 reports the getMyIviRoot page and any
            // other id reports the catalog root.
            mBlocksRocket.mRocket.pageImpression(mBlocksRocket.getMyIviRoot());
        } else {
            mBlocksRocket.mRocket.pageImpression(BlocksRocket.getCatalogRoot(mBlocksRocket.mResourceWrapper));
        }
        getBlocks();
    }

    @Override
    public void dispose() {
        // Passes false so that the use cases are only disposed; the extra clearing in
        // dispose(true) is reserved for a tab switch.
        dispose(false);
    }

    @Override
    public void onItemClicked(final Object item) {
        // A menu item first gets the row selection call, then the id checks below pick the screen;
        // a menu id outside the four listed only triggers the selection.
        if (item instanceof LocalMenuModel) {
            mView.selectItemInRow();
        }
        if (item instanceof LocalMenuModel) {
            final LocalMenuModel menuModel = (LocalMenuModel) item;
            if (menuModel.mId == MenuTypes.CATALOG) {
                mNavigator.showCatalogScreen();
            } else if (menuModel.mId == MenuTypes.TV_CHANNELS) {
                mNavigator.showTvChannelsScreen();
            } else if (menuModel.mId == MenuTypes.SEARCH) {
                mNavigator.showSearchScreen();
            } else if (menuModel.mId == MenuTypes.PROFILE) {
                mNavigator.showProfileScreen();
            }
        } else if (item instanceof LocalPromoModel) {
            // Both promo kinds pass their Promo to the same ClickHelper handler, so big and mini
            // promos navigate alike.
            ClickHelper.handlePromoClick(((LocalPromoModel) item).mPromo, mNavigator);
        } else if (item instanceof LocalMiniPromoModel) {
            ClickHelper.handlePromoClick(((LocalMiniPromoModel) item).mPromo, mNavigator);
        } else if (item instanceof LocalLastWatchedModel) {
            TvVideoPlayerUtils.playVideo(((LocalLastWatchedModel) item).mModel, mNavigator, mDialogsController);
        } else if (item instanceof LocalWatchLaterModel) {
            mNavigator.showContentScreen(((LocalWatchLaterModel) item).mModel);
        } else if (item instanceof CardlistContent) {
            // CardlistContent is opened as IContent, so the content screen accepts it without
            // conversion.
            mNavigator.showContentScreen((IContent) item);
        } else if (item instanceof LocalShowAllModel) {
            mNavigator.showCollectionScreen(((LocalShowAllModel) item).mModel);
        } else if (item instanceof LocalActionModel) {
            // The block type picks the auth source for the landing screen; a null type or a type
            // outside the four cases leaves action null, and the landing screen still opens.
            final BlockType blockType = ((LocalActionModel) item).mBlockType;
            AuthSourceAction action = null;
            if (blockType != null) {
                switch (blockType) {
                    case FAVOURITES:
                        action = AuthSourceAction.MAIN_WATCH_LATER_SUBSCRIBE;
                        break;
                    case UNFINISHED:
                        action = AuthSourceAction.MAIN_WATCH_HISTORY_SUBSCRIBE;
                        break;
                    case FILTERS:
                        action = AuthSourceAction.MAIN_FILTERS_SUBSCRIBE;
                        break;
                    case FILTERS_POPULAR:
                        action = AuthSourceAction.CATALOG_FILTERS_SUBSCRIBE;
                        break;
                    default:
                        break;
                }
            }
            mNavigator.showLandingFragment(new AuthContext(action));
        } else if (item instanceof LocalGenreModel) {
            // Builds a one-genre filter in the current category; for example, category 15 and
            // genre id 7 give filter.category = 15 and genre = [7]. The false flag differs from
            // the true that onStart passes for a filter-screen result.
            final LocalGenreModel genreModel = (LocalGenreModel) item;
            final Filter filter = new Filter();
            filter.category = mCategoryId;
            filter.genre = new int[]{genreModel.mGenreID};
            mNavigator.showGenreFragment(filter, false);
        } else if (item instanceof CollectionInfo) {
            mNavigator.showBundleScreen(((CollectionInfo) item).id);
        } else if (item instanceof LocalFilterModel) {
            final LocalFilterModel filterModel = (LocalFilterModel) item;
            // A filter model with no stored filter opens the filter editor with only the category
            // preset; otherwise the stored filter goes straight to the genre screen.
            if (filterModel.mModel == null) {
                final Filter filter = new Filter();
                filter.category = mCategoryId;
                mNavigator.showFiltersFragment(filter);
            } else {
                mNavigator.showGenreFragment((Filter) filterModel.mModel, false);
            }
        } else if (item instanceof Person) {
            mNavigator.showPersonScreen((Person) item);
        }
    }

    @Override
    public void onItemSelected(final int rowId, final int rowPosition,
                               final int horizontalPosition,
                               final int fullListSize) {
        // Recorded before any check, so a selection made before the blocks have loaded is still
        // restored by BlocksObservable later.
        mLastRowSelectedRowId = rowId;
        if (mCurrentBlocks != null) {
            //подгружаем следующую страницу, когда до конца ряда остается 5 элементов
            if (horizontalPosition == (fullListSize - 5 - 1)) {
                final Block block = BlocksUtils.getBlockById(rowId, mCurrentBlocks);
                if (block != null) {
                    final int enableItems = block.enable_items;
                    // Only BUNDLE and PERSONS rows page. The true flag asks for a further page,
                    // unlike the false used on the first load, and the new BlockObserver reports
                    // to the same row id and position.
                    if (block.type == BlockType.BUNDLE) {
                        mGetBundlesUseCase.execute(new BlockObserver<>(rowPosition, block, enableItems),
                                GetBundlesUseCase.Params.create(true, block.request_params.Params));
                    } else if (block.type == BlockType.PERSONS) {
                        mPersonsUseCase.execute(new BlockObserver<>(rowPosition, block, enableItems),
                                GetPersonsUseCase.Params.create(true, block.request_params.Params));
                    }
                }
            }
        }
    }

    @Override
    public void onTabClick(final int tabPosition) {
        // Tabs 0, 1 and 2 map back to categories 14, 15 and 17, the reverse of initialize; any
        // other tab yields -1.
        int newCategoryId;
        switch (tabPosition) {
            case 0:
                newCategoryId = 14;
                break;
            case 1:
                newCategoryId = 15;
                break;
            case 2:
                newCategoryId = 17;
                break;
            default:
                newCategoryId = -1;
                break;
        }
        // Unknown tabs and a click on the tab already shown are ignored, so the page is not
        // reloaded for nothing.
        if ((newCategoryId != -1) && (newCategoryId != mCategoryId)) {
            // The order matters here. getBlocks reads the new category, and the null list makes
            // BlocksObservable add fresh stubs instead of comparing with the old category's
            // blocks. Pending requests are cancelled before rows are cleared, and row position 0,
            // the title and tabs, is kept.
            mCategoryId = newCategoryId;
            mCurrentBlocks = null;
            dispose(true);
            mView.removeAllRowsWithout(0);
            addDefaultStubRows(false);
            getBlocks();
        }
    }

    @Override
    public void onRocketAction(final RocketViewEvent event) {
        // Analytics are only sent once a block list exists, because every branch looks up blocks
        // by row id.
        if (mCurrentBlocks != null) {
            if (event.isClick) {
                Assert.assertNotNull(event);
                Assert.assertNotNull(mCurrentBlocks);
                final int rowId = event.rowId;
                // The element is built from the clicked item and its place in the full row; when
                // it is null, no click is reported.
                final RocketUIElement rocketUiElement = RocketHelper.getRocketUiElement(event.currentItem,
                        event.horizontalPosition, event.fullHorizontalList.size());
                if (rocketUiElement != null) {
                    RocketUIElement parent = null;
                    //ряды с кнопками действий имеют id блока, увеличенный на 100000
                    if (rowId > 100000) {
                        // Subtracting 100000 turns the action-row id back into the id of the block
                        // it belongs to.
                        final Block block = BlocksUtils.getBlockById(rowId - 100000, mCurrentBlocks);
                        if (block != null) {
                            parent = BlocksRocket.getParentForActionBlock(block.type, block.title);
                        }
                    } else {
                        final Block block = BlocksUtils.getBlockById(rowId, mCurrentBlocks);
                        if (block != null) {
                            // The position reported is rowPosition minus one for row 0 and minus
                            // the action-block count from BlocksUtils. A block without request
                            // params reports id -1.
                            final int actionBlocksCount = BlocksUtils.getActionBlocksCount(mCurrentBlocks, rowId);
                            parent = RocketHelper.getRocketUiElementForBlock(block.type,
                                    event.rowPosition - 1 - actionBlocksCount, event.rowTitle,
                                    block.request_params != null ? block.request_params.getId() : -1);
                        }
                    }
                    // With category -1 the click goes under the getMyIviRoot root; otherwise it
                    // goes under the catalog root and the category section. In both cases the
                    // block element is added as a parent only when one was found.
                    if (mCategoryId == -1) {
                        if (parent == null) {
                            mBlocksRocket.mRocket.click(rocketUiElement, mBlocksRocket.getMyIviRoot());
                        } else {
                            mBlocksRocket.mRocket.click(rocketUiElement, mBlocksRocket.getMyIviRoot(), parent);
                        }
                    } else if (parent == null) {
                        mBlocksRocket.mRocket.click(rocketUiElement,
                                BlocksRocket.getCatalogRoot(mBlocksRocket.mResourceWrapper),
                                BlocksRocket.getCatalogPageSection(mCategoryId, mBlocksRocket.mResourceWrapper));
                    } else {
                        mBlocksRocket.mRocket.click(rocketUiElement,
                                BlocksRocket.getCatalogRoot(mBlocksRocket.mResourceWrapper),
                                BlocksRocket.getCatalogPageSection(mCategoryId, mBlocksRocket.mResourceWrapper),
                                parent);
                    }
                }
            } else {
                // Not a click, so this branch reports a section impression for the visible part of
                // the row.
                Assert.assertNotNull(event);
                Assert.assertNotNull(mCurrentBlocks);
                final int rowId = event.rowId;
                // Action rows are reported only for blocks that have controls and a known parent
                // element. The first non-null visible item must be a LocalActionModel, and its
                // button text names the subscription-button element, which is sent with an empty
                // child array.
                if (rowId > 100000) {
                    final Block block = BlocksUtils.getBlockById(rowId - 100000, mCurrentBlocks);
                    if (block != null && !ArrayUtils.isEmpty(block.controls)) {
                        final RocketUIElement parent = BlocksRocket.getParentForActionBlock(block.type, block.title);
                        if (parent != null) {
                            Object firstVisible = null;
                            if (event.visibleHorizontalList != null) {
                                for (Object visibleItem : event.visibleHorizontalList) {
                                    if (visibleItem != null) {
                                        firstVisible = visibleItem;
                                        break;
                                    }
                                }
                            }
                            if (firstVisible instanceof LocalActionModel) {
                                final RocketUIElement element = RocketUiFactory.subscriptionButton(
                                        ((LocalActionModel) firstVisible).mButtonText.toString());
                                if (mCategoryId == -1) {
                                    mBlocksRocket.mRocket.sectionImpression(element, RocketUIElement.EMPTY_ARRAY,
                                            RocketEvent.Details.EMPTY, mBlocksRocket.getMyIviRoot(), parent);
                                } else {
                                    mBlocksRocket.mRocket.sectionImpression(element, RocketUIElement.EMPTY_ARRAY,
                                            RocketEvent.Details.EMPTY,
                                            BlocksRocket.getCatalogRoot(mBlocksRocket.mResourceWrapper),
                                            BlocksRocket.getCatalogPageSection(mCategoryId, mBlocksRocket.mResourceWrapper),
                                            parent);
                                }
                            }
                        }
                    }
                } else {
                    // For an ordinary row, the block element gets the visible items from
                    // getItemsForBlock as children and uses the same root choice as a click.
                    final Block block = BlocksUtils.getBlockById(rowId, mCurrentBlocks);
                    if (block != null) {
                        final int actionBlocksCount = BlocksUtils.getActionBlocksCount(mCurrentBlocks, rowId);
                        final RocketUIElement blockElement = RocketHelper.getRocketUiElementForBlock(block.type,
                                event.rowPosition - 1 - actionBlocksCount, event.rowTitle,
                                block.request_params != null ? block.request_params.getId() : -1);
                        if (blockElement != null) {
                            final RocketUIElement[] itemsForBlock = RocketHelper.getItemsForBlock(event.firstHorizontalVisiblePosition,
                                    event.visibleHorizontalList, event.fullHorizontalList.size());
                            if (mCategoryId == -1) {
                                mBlocksRocket.mRocket.sectionImpression(blockElement, itemsForBlock,
                                        RocketEvent.Details.EMPTY, mBlocksRocket.getMyIviRoot());
                            } else {
                                mBlocksRocket.mRocket.sectionImpression(blockElement, itemsForBlock,
                                        RocketEvent.Details.EMPTY,
                                        BlocksRocket.getCatalogRoot(mBlocksRocket.mResourceWrapper),
                                        BlocksRocket.getCatalogPageSection(mCategoryId, mBlocksRocket.mResourceWrapper));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call creates new observers. Page type 1 loads the menu and block page 1. Page type 2
     * maps the category to a page id and, for -1, skips both the load and the category impression.
     */
    void getBlocks() {
        switch (mPageType) {
            case 1:
                mMenuUseCase.execute(new MenuObserver(), null);
                mBlocksUseCase.execute(new BlocksObservable(), GetBlocksUseCase.Params.create(1, mColumnWidth));
                break;
            case 2:
                int page = BlocksUtils.getPageIdByCategoryId(mCategoryId);
                if (page != -1) {
                    mBlocksUseCase.execute(new BlocksObservable(), GetBlocksUseCase.Params.create(page, mColumnWidth));
                    // The category section impression is sent when the request starts, not when
                    // its result arrives.
                    mBlocksRocket.catalogCategorySectionImpression(mCategoryId);
                }

                break;
        }
    }

    /**
     * Disposes every use case and the collection factory. Only with showingLoading true does it
     * also clear the block and bundle use cases and reset the persons use case, and the flag is
     * passed on to the factory as well.
     */
    private void dispose(final boolean showingLoading) {
        mBlocksUseCase.dispose();
        mMenuUseCase.dispose();
        mPromoUseCase.dispose();
        mMiniPromoUseCase.dispose();
        mFavoritesUseCase.dispose();
        mCategoriesUseCase.dispose();
        mContinueWatchUseCase.dispose();
        mUserFiltersUseCase.dispose();
        mPopularFiltersUseCase.dispose();
        mPersonsUseCase.dispose();
        mGetBundlesUseCase.dispose();

        mCollectionUseCaseFactory.dispose(showingLoading);

        if (showingLoading) {
            mBlocksUseCase.clear();
            mPersonsUseCase.reset();
            mGetBundlesUseCase.clear();
        }
    }

    /**
     * Добавляем заглушки для загрузки (все это делается до запроса данных с сервера)
     * Заглушки убираются после получения списка блоков
     *
     * @param isMain - является ли это страницей "Главное"
     */
    private void addDefaultStubRows(final boolean isMain) {
        // The main page puts five untyped loading models at position 0 and a single PROMO
        // placeholder at position 1. Collection stubs follow up to position 9, ids equal
        // positions, so main gets rows 0 to 9 and catalog rows 1 to 9.
        if (isMain) {
            List<LoadingModel> loadingModels = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                loadingModels.add(new LoadingModel(i, null));
            }
            ((BlocksView)mView).addStubRow(0, 0, false, loadingModels);
            ((BlocksView)mView).addStubRow(1, 1, false, Collections.singletonList(new LoadingModel(1, BlockType.PROMO)));
        }

        // The boolean passed here is true for collection stubs and false for the two main-page
        // rows; addStubRowsForBlocks passes block.title != null in the same place.
        for (int i = isMain ? 2 : 1; i < 10; ++i) {
            List<LoadingModel> loadingModels = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                loadingModels.add(new LoadingModel(j, BlockType.COLLECTION));
            }
            ((BlocksView)mView).addStubRow(i, i, true, loadingModels);
        }
    }

    /**
     * One stub row per block, with id block.id and position i + 1; a PROMO block gets one loading
     * model and every other type gets ten. A null block adds no row but still uses its index, so
     * [promo, null, bundle] gives positions 1 and 3.
     */
    final void addStubRowsForBlocks(final List<Block> blocks) {
        for (int i = 0; i < blocks.size(); ++i) {
            final Block block = blocks.get(i);
            if (block != null) {
                final int rowPos = i + 1;
                final List<LoadingModel> loadingModels = new ArrayList<>();
                if (block.type == BlockType.PROMO) {
                    loadingModels.add(new LoadingModel(0, block.type));
                } else {
                    for (int j = 0; j < 10; j++) {
                        loadingModels.add(new LoadingModel(j, block.type));
                    }
                }
                ((BlocksView)mView).addStubRow(block.id, rowPos, block.title != null, loadingModels);
            }
        }
    }

    /**
     * Fills one COLLECTION row. mLocalCollectionInfo records whether onNext ever ran, so
     * onComplete can drop a row that got no data.
     */
    final class CollectionObserver extends DefaultObserver<LocalCollectionInfo> {
        private LocalCollectionInfo mLocalCollectionInfo = null;
        private final int rowPosition;
        private final int rowId;
        private final String rowTitle;
        private final MapContainer extendParams;

        @Override
        public void onNext(final LocalCollectionInfo localCollectionInfo) {
            mLocalCollectionInfo = localCollectionInfo;
            final CollectionInfo collectionInfo = localCollectionInfo.mCollectionInfo;
            final CardlistContent[] items = localCollectionInfo.mContents;
            // A missing collection info or an empty item array removes the row instead of showing
            // an empty one.
            if ((collectionInfo != null) && !ArrayUtils.isEmpty(items)) {
                //Если элементов не меньше 20, то добавляем в конец еще один, который покажет все
                if (items.length < 20) {
                    mView.addRow(rowId, rowPosition, collectionInfo.title, Arrays.asList(items), false);
                } else {
                    // The show-all item carries the collection id, the block title and the block's
                    // request parameters into the collection screen.
                    final CollectionInfo showAllInfo = new CollectionInfo();
                    showAllInfo.id = collectionInfo.id;
                    showAllInfo.title = rowTitle;
                    showAllInfo.extendParams = extendParams.Params;
                    // For 25 items the array holds 26 slots: items are copied to 0 to 24 and the
                    // show-all model goes in slot 25. The two writes cover separate slots, so
                    // their order does not matter.
                    final Object[] rowItems = new Object[items.length + 1];
                    rowItems[rowItems.length - 1] = new LocalShowAllModel(showAllInfo);
                    System.arraycopy(items, 0, rowItems, 0, items.length);
                    mView.addRow(rowId, rowPosition, rowTitle, Arrays.asList(rowItems), false);
                }
            } else {
                mView.removeRow(rowId);
            }
        }

        public CollectionObserver(final int rowId, final int rowPosition, final String rowTitle, final MapContainer extendParams) {
            this.rowId = rowId;
            this.rowPosition = rowPosition;
            this.rowTitle = rowTitle;
            this.extendParams = extendParams;
        }

        @Override
        public void onError(final Throwable e) {
            // A failed load removes the row, so its loading stub does not stay on screen.
            mView.removeRow(rowId);
        }

        @Override
        public void onComplete() {
            //Удаляем ряд в тех случаях когда данные так и не пришли
            if (mLocalCollectionInfo == null) {
                mView.removeRow(rowId);
            }
        }
    }

    /**
     * Fills one block row and its action row. currentItems stays null until a non-empty list
     * arrives, and onComplete uses that to remove both rows.
     */
    final class BlockObserver<T> extends DefaultObserver<List<T>> {
        private List<T> currentItems = null;
        private final int rowPosition;
        private final Block block;
        private final int enableItems;
        private final int subBlockRowId;

        public BlockObserver(final int rowPosition, final Block block, final int enableItems) {
            this.rowPosition = rowPosition;
            this.block = block;
            this.enableItems = enableItems;
            //ряд с кнопкой действия под блоком
            subBlockRowId = block.id + 100000;
        }

        @Override
        public void onNext(final List<T> items) {
            // An empty list removes both rows and returns before currentItems is set, so
            // onComplete removes them once more.
            if (CollectionUtils.isEmpty(items)) {
                mView.removeRow(block.id);
                mView.removeRow(subBlockRowId);
                return;
            }
            currentItems = items;

            int rowId = block.id;
            String rowTitle = block.title;
            // A raw List lets the block types below replace the items with wrapped models of
            // another type.
            List adapterItems = items;
            switch (block.type) {

                // Promos are wrapped and the list is doubled in order for the auto-scroll row; for
                // example, p0, p1, p2 becomes p0, p1, p2, p0, p1, p2.
                case PROMO:
                    if (CollectionUtils.isEmpty(adapterItems)) {
                        adapterItems = Collections.emptyList();
                    } else {
                        final List<LocalPromoModel> dublicateItemsList = new ArrayList<>();
                        for (int i = 0; i < adapterItems.size() * 2; ++i) {
                            if (i < adapterItems.size()) {
                                dublicateItemsList.add(new LocalPromoModel((Promo)adapterItems.get(i)));
                            } else {
                                dublicateItemsList.add(new LocalPromoModel((Promo)adapterItems.get(i - adapterItems.size())));
                            }
                        }
                        adapterItems = dublicateItemsList;
                    }
                    break;
                case MINI_PROMO:
                    // Mini promos and genres are converted to view models by BlocksUtils; all
                    // other types reach the view unchanged.
                    adapterItems = BlocksUtils.getMiniPromoList(adapterItems);
                    break;
                case GENRES:
                    adapterItems = BlocksUtils.getGenresList(adapterItems);
                    break;
            }
            if (block.type == BlockType.PROMO) {
                mView.addAutoScrollRow(rowId, rowPosition, rowTitle, adapterItems);
            } else {
                // The last argument is true only when the block's enable_items is 0.
                mView.addRow(rowId, rowPosition, rowTitle, adapterItems, enableItems == 0);
            }

            // Only the first control's caption is shown, together with the block description and
            // type. The type lets onItemClicked choose an auth source. A block without controls
            // removes any action row left from an earlier load.
            if (!ArrayUtils.isEmpty(block.controls)) {
                final List controls = Collections.singletonList(new LocalActionModel(block.description, block.controls[0].caption, block.type));
                mView.addRow(subBlockRowId, rowPosition, controls);
            } else {
                mView.removeRow(subBlockRowId);
            }
        }

        @Override
        public void onError(final Throwable e) {
            // A failure removes both the block row and its action row.
            mView.removeRow(block.id);
            mView.removeRow(subBlockRowId);
        }

        @Override
        public void onComplete() {
            //Удаляем ряд в тех случаях когда данные так и не пришли
            if (currentItems == null) {
                mView.removeRow(block.id);
                mView.removeRow(subBlockRowId);
            }
        }
    }

    final class MenuObserver extends DefaultObserver<List<LocalMenuModel>> {
        @Override
        public void onNext(final List<LocalMenuModel> models) {
            // For example, a first menu of 4 gives (changed true, first true), a repeat of 4 gives
            // (false, false), and a menu of 5 gives (true, false). The size is stored after the
            // call, so the comparison uses the previous value.
            mView.addMenuRow(models, mLastMenuSize != models.size(), mLastMenuSize == 0);
            mLastMenuSize = models.size();
        }
    }


    final class BlocksObservable extends RetryObserver<List<Block>> {
        @Override
        public void onNext(final List<Block> blocks) {
            // A null list is ignored, and the stub rows stay in place.
            if (blocks != null) {
                // Stubs are removed first. On the first load, rows are stubbed per block. On a
                // later load, the rows are rebuilt only if the list differs; if it is the same,
                // the existing rows stay and receive fresh data below.
                mView.removeAllStubRows();

                if (mCurrentBlocks == null) {
                    addStubRowsForBlocks(blocks);
                } else {
                    //либо блоки отличаются
                    if (!CollectionUtils.isTwoListsEquals(mCurrentBlocks, blocks)) {
                        //очищаем список CollectionUseCase
                        mCollectionUseCaseFactory.mCollectionUseCases.clear();
                        //очищаем все блоки кроме меню (оно на позиции 0)
                        int rowId = mLastRowSelectedRowId;
                        mLastRowSelectedRowId = -1;
                        mView.removeAllRowsWithout(0);
                        addStubRowsForBlocks(blocks);
                        mView.tryToSelectRow(rowId);
                    }
                }
                // Set only after the comparison above, so that the comparison sees the previous
                // list.
                mCurrentBlocks = blocks;

                // Each non-null block starts the use case for its type, and its observer gets the
                // same position as its stub; types not listed start no request.
                for (int i = 0; i < blocks.size(); ++i) {
                    final Block block = blocks.get(i);
                    if (block != null) {
                        final int rowPos = i + 1;//Первая строка - меню, на позиции 0
                        final int enableItems = block.enable_items;
                        switch (block.type) {
                            case PROMO:
                                mPromoUseCase.execute(new BlockObserver<Promo>(rowPos, block, enableItems), GetPromoUseCase.Params.create(block.request_params.Params));
                                break;
                            case MINI_PROMO:
                                mMiniPromoUseCase.execute(new BlockObserver<Promo>(rowPos, block, enableItems), GetPromoUseCase.Params.create(block.request_params.Params));
                                break;
                            case UNFINISHED:
                                // For history and favourites, enable_items is passed as the use
                                // case parameter.
                                mContinueWatchUseCase.execute(new BlockObserver<>(rowPos, block, enableItems), new GetUnfinishedUseCase.Params(enableItems));
                                break;
                            case FAVOURITES:
                                mFavoritesUseCase.execute(new BlockObserver<>(rowPos, block, enableItems), new GetFavoritesUseCase.Params(enableItems));
                                break;
                            case GENRES:
                                mCategoriesUseCase.execute(new BlockObserver<>(rowPos, block, enableItems), new GetCategoriesUseCase.Params(block.request_params.getId()));
                                break;
                            case PERSONS:
                                // false asks for the first page; onItemSelected passes true for
                                // the following pages.
                                mPersonsUseCase.execute(new BlockObserver<Person>(rowPos, block, enableItems), GetPersonsUseCase.Params.create(false, block.request_params.Params));
                                break;
                            case BUNDLE:
                                mGetBundlesUseCase.execute(new BlockObserver<CollectionInfo>(rowPos, block, enableItems), GetBundlesUseCase.Params.create(false, block.request_params.Params));
                                break;
                            case FILTERS:
                                // The same parameter builder serves both filter kinds; the last
                                // argument is false for user filters and true for popular ones.
                                mUserFiltersUseCase.execute(new BlockObserver<>(rowPos, block, enableItems), GetFiltersUseCase.Params.create(block.request_params, enableItems, false));
                                break;
                            case FILTERS_POPULAR:
                                mPopularFiltersUseCase.execute(new BlockObserver<>(rowPos, block, enableItems), GetFiltersUseCase.Params.create(block.request_params, enableItems, true));
                                break;
                            case COLLECTION:
                                // Each collection id gets one CollectionUseCase, built from the
                                // factory's thread, repository and runner, and reused on later
                                // loads until the map is cleared by a changed block list. Two
                                // blocks with the same collection id share one instance.
                                final BlockRequestParams requestParams = block.request_params;
                                CollectionUseCaseFactory collectionUseCaseFactory = mCollectionUseCaseFactory;
                                final CollectionObserver collectionObserver = new CollectionObserver(block.id, rowPos, block.title, requestParams);
                                final int collectionId = requestParams.getId();
                                //для каждой подборки создаем свой CollectionUseCase
                                if (collectionUseCaseFactory.mCollectionUseCases.get(collectionId) == null) {
                                    collectionUseCaseFactory.mCollectionUseCases.put(collectionId,
                                            new CollectionUseCase(collectionUseCaseFactory.mUIThread,
                                                    collectionUseCaseFactory.mContentRepository,
                                                    collectionUseCaseFactory.mRunner));
                                }
                                collectionUseCaseFactory.mCollectionUseCases.get(collectionId).execute(collectionObserver, CollectionUseCase.Params.create(collectionId, requestParams.Params, false));
                                break;
                        }
                    }
                }
            }
        }

        @Override
        public void onError(final Throwable e) {
            // The retry action calls getBlocks again, which starts both loads with new observers.
            mView.showError(new DefaultErrorBundle(e), () -> getBlocks());
        }
    }
}
