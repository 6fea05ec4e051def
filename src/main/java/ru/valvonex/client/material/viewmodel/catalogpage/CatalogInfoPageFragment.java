/*
 * Shows a catalog page as a grid with an optional branding header, and connects it to a filter
 * drawer and sort popup. The static factory packs the catalog, content context and drawer flag
 * into arguments. getPresenter rebuilds the catalog presenter and a separate content filter
 * presenter from those arguments. Lifecycle hooks wire the adapter and listeners to the presenter,
 * build the FilterController once version info arrives, and save or restore scroll and filter
 * state in the same argument bundle. Filter callbacks turn the user's choices into navigation
 * calls on the catalog presenter.
 */
package ru.valvonex.client.material.viewmodel.catalogpage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.BrandingLayoutBinding;
import ru.valvonex.client.databinding.FragmentCatalogPageLayoutBinding;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogInfoPagePresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenterFactory;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenterimpl.catalogpage.CatalogInfoPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.catalogpage.adapters.CatalogInfoAdapter;
import ru.valvonex.client.material.viewmodel.categorypage.FilterController;
import ru.valvonex.client.material.viewmodel.categorypage.FilterDrawerCallbacks;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.material.viewmodel.categorypage.repository.ContentRepositoryFactory;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FunctionUtils;
import ru.valvonex.utils.ViewUtils;

public final class CatalogInfoPageFragment extends BaseFragmentWithActionBar<FragmentCatalogPageLayoutBinding>
        implements CatalogEmptyListener,
        CollectionsLoadedListener,
        BrandablePresenter.ApplyBrandingImageCallbackProvider,
        FilterDrawerCallbacks {

    /**
     * Inflated only when branding is allowed and beforeTransition runs; null otherwise, and every
     * branding path checks for that.
     */
    private BrandingLayoutBinding mBrandingLayoutBinding;

    /**
     * Cached from the presenter in onCreate and reused wherever the branding header, callback
     * provider or image loading is involved, so all of them agree.
     */
    private boolean mCanShowBranding;

    /**
     * Stays null until the version-info callback in onApplyActionBar runs, so every use is
     * null-guarded; cleared again in onDestroy.
     */
    FilterController mFilterController;
    ContentFilterPresenter mContentFilterPresenter;

    /**
     * Recreated on each action bar apply after the old one is dismissed, and dismissed and dropped
     * on configuration change.
     */
    ListPopupWindow mSortPopupWindow;
    CatalogInfoAdapter mCatalogAdapter;

    /**
     * Builds the adapter with any header views, registers it and this fragment as presenter
     * listeners, and sets up the grid, paging and progress behaviour before the transition runs.
     */
    @Override
    protected void beforeTransition(Context context, FragmentCatalogPageLayoutBinding layoutBinding, Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        List<View> headerItems = new ArrayList<>();

        // Reads the flag set in onCreate, so the branding header is only added if onCreate has
        // already run.
        if (mCanShowBranding) {
            mBrandingLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.branding_layout, null, false);

            if (mBrandingLayoutBinding != null) {
                final View mRoot = mBrandingLayoutBinding.mRoot;
                ViewUtils.setMatchParentWidth(mRoot);
                headerItems.add(mRoot);
            }
        }
        // The header list is empty or holds the single branding root, so the adapter gets zero or
        // one header view.
        mCatalogAdapter = new CatalogInfoAdapter(((CatalogInfoPagePresenter) mPresenter), headerItems.toArray(new View[headerItems.size()]));
        ((CatalogInfoPagePresenter) mPresenter).setCatalogUpdatedListener(mCatalogAdapter);
        ((CatalogInfoPagePresenter) mPresenter).setCatalogEmptyListener(this);

        final int spanCount = getResources().getInteger(R.integer.res_catalog_space_count);
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(mLayoutBinding.mRoot.getContext(), spanCount);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setTag(getClass().toString() + " " + CatalogInfoAdapter.class.getSimpleName());
        // A view type of 0 takes one column and any other type fills the whole row; with spanCount
        // 3, a type-0 cell takes 1 of 3 columns and any other type takes all 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            public int getSpanSize(int position) {
                final int type = mCatalogAdapter.getItemViewType(position);
                final int spanSize = (type != 0) ? spanCount : 1;
                return spanSize;
            }
        });

        // Fixed size lets the RecyclerView skip a relayout of itself when adapter contents change.
        mLayoutBinding.catalogRecyclerView.setHasFixedSize(true);
        mLayoutBinding.catalogRecyclerView.setLayoutManager(layoutManager);

        mLayoutBinding.catalogRecyclerView.addOnScrollListener(new FetcherPauserOnScrollListener());
        // When the endless listener fires, the presenter is asked to page further and the progress
        // bar follows its loading state; scrolling back up from the bottom hides the progress bar.
        mLayoutBinding.catalogRecyclerView.addOnScrollListener(
                new EndlessRecyclerScrollListener(layoutManager, () -> {
                    ((CatalogInfoPagePresenter) mPresenter).onScrollChange();
                    applyLoadingProgress();

                }) {
                    @Override
                    protected void onScrollUpFromBottom() {
                        super.onScrollUpFromBottom();
                        hideLoadingProgress();
                    }
                }
        );

        // The progress bar starts centered for the first load; onCollectionsLoaded switches it
        // off-center once data arrives.
        setLoadingProgressBarCentered(true, false);
        ((CatalogInfoPagePresenter) mPresenter).setCollectionsLoadedListener(this);
    }

    /**
     * Reads back the arguments written by create. A missing drawer flag defaults to true here,
     * unlike hasDrawer, which treats it as false. The filter presenter is chosen by whether the
     * page is a catalog and gets a fresh content repository.
     */
    @Override
    protected ActivityPresenter getPresenter(Serializable presenterFactory, Bundle presenterArgs) {
        final CatalogPagePresenterFactory factory = ((CatalogPagePresenterFactory) presenterFactory);
        final CategoryPagePresenter categoryPagePresenter = factory.getCatalogPagePresenter(
                PersistCache.readFromArgs(presenterArgs, "key_catalog_info", CatalogInfo.class),
                PersistCache.readFromArgs(presenterArgs, "key_groot_content_context", GrootContentContext.class),
                presenterArgs.getBoolean("key_need_apply_drawer", true));

        mContentFilterPresenter = factory.getContentFilterPresenter(categoryPagePresenter.isCatalog());
        mContentFilterPresenter.setContentRepository(new ContentRepositoryFactory().provideContentRepository());
        return categoryPagePresenter;
    }

    @Override
    protected Toolbar onProvideToolbar(FragmentCatalogPageLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    /**
     * Arguments carry all page state, so the fragment can be rebuilt from them alone; the scroll
     * position and filter state are also saved into this same bundle later.
     */
    public static CatalogInfoPageFragment create(CatalogInfo catalogInfo, GrootContentContext grootContext, boolean needApplyDrawer) {
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(catalogInfo, args, CatalogInfo.class, "key_catalog_info");
        PersistCache.writeToArgs(grootContext, args, GrootContentContext.class, "key_groot_content_context");
        args.putBoolean("key_need_apply_drawer", needApplyDrawer);

        final CatalogInfoPageFragment fragment = new CatalogInfoPageFragment();
        final Serializable factory = new CatalogInfoPagePresenterFactoryImpl();
        // Passes the serializable presenter factory that getPresenter later casts to
        // CatalogPagePresenterFactory.
        fragment.init(factory, null, 0, args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having assigned mPresenter; registers this fragment as branding
        // callback provider only when branding is allowed, and onDestroy undoes this under the
        // same flag.
        mCanShowBranding = ((CatalogInfoPagePresenter) mPresenter).canShowBranding();
        if (mCanShowBranding) {
            ((CatalogInfoPagePresenter) mPresenter).setApplyBrandingImageCallbackProvider(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catalog_page_layout;
    }

    /**
     * Starts the catalog request and then syncs the progress bar with the presenter's loading
     * flag; reloadPage calls this too.
     */
    @Override
    public void onReadyToRequestData() {
        if (mPresenter != null) {
            ((CatalogInfoPagePresenter) mPresenter).requestCatalogInfo();
            applyLoadingProgress();
        }
    }

    @Override
    public void onStartPresenter(boolean firstStart) {
        super.onStartPresenter(firstStart);
        // mContentFilterPresenter must already exist, which holds because getPresenter creates it.
        mContentFilterPresenter.setVersionPayWall(((CatalogInfoPagePresenter) mPresenter).isPaywall());
        final Bundle args = getArguments();
        if (args != null) {
            // The filter presenter gets the catalog from the arguments only if the fragment is not
            // in the background by the time version info is delivered.
            runWithVersionInfo((appVersion, versionInfo) -> {
                if (!isOnBackground()) {
                    final CatalogInfo catalogInfo = PersistCache.readFromArgs(args, "key_catalog_info", CatalogInfo.class);
                    mContentFilterPresenter.setCatalogInfo(getActivity(), catalogInfo, false, appVersion);
                }
            });

            loadBrandingImage();
        }
    }

    /**
     * Rebuilds the sort popup and filter controller each time the action bar is applied, and wires
     * the filter button to toggle the drawer.
     */
    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        setHasOptionsMenu(true);

        // Dismisses any earlier popup before replacing it so it does not stay on screen.
        if (mSortPopupWindow != null) {
            mSortPopupWindow.dismiss();
        }

        mSortPopupWindow = new ListPopupWindow(getActivity());

        // The controller needs the app version, so it is only built inside this callback; until
        // then the filter button does nothing.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mFilterController = new FilterController(getActivity(), mContentFilterPresenter,
                                                         mLayoutBinding.drawerLayout,
                                                         mSortPopupWindow,
                                                         mLayoutBinding.contentFilterDrawer,
                                                         mLayoutBinding.topSelectorTextView,
                                                         ((CatalogInfoPagePresenter) mPresenter).isCatalog(),
                                                         ((CatalogInfoPagePresenter) mPresenter).getCatalogType(),
                                                         CatalogInfoPageFragment.this,
                                                         appVersion);
            }
        });

        mLayoutBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (drawerView.equals(mLayoutBinding.contentFilterDrawer.contentFilterDrawer)) {
                    runWithVersionInfo((appVersion, versionInfo) -> {
                        if (!isOnBackground()) {
                            appVersion.intValue();
                        }
                    });
                }
            }
        });
        mLayoutBinding.filterFab.setOnClickListener(view -> {
            if (mFilterController != null) {
                mFilterController.toggle();
            }
        });
    }

    /**
     * True only when arguments exist and hold the drawer flag set to true; missing arguments or a
     * missing key give false.
     */
    public boolean hasDrawer() {
        final Bundle args = getArguments();
        return args != null && args.getBoolean("key_need_apply_drawer");
    }

    /**
     * Attaches the adapter and restores scroll position and filter state from the argument bundle
     * that onStopInner wrote into.
     */
    @Override
    protected void onStartInner(boolean firstStart) {
        super.onStartInner(firstStart);
        mLayoutBinding.catalogRecyclerView.setAdapter(mCatalogAdapter);

        final Bundle args = getArguments();
        ViewUtils.restoreScrollPosition(mLayoutBinding.catalogRecyclerView, args);
        if (args != null
            && mFilterController != null) {
            mFilterController.restoreInstanceState(args);
        }
    }

    /**
     * Saves filter state and scroll position into the arguments, then detaches the adapter so the
     * RecyclerView stops holding it while stopped.
     */
    @Override
    protected void onStopInner(boolean rotating) {
        super.onStopInner(rotating);

        final Bundle args = getArguments();
        if (args != null
            && mFilterController != null) {
            mFilterController.saveInstanceState(args);
        }
        ViewUtils.saveScrollPosition(mLayoutBinding.catalogRecyclerView, args);
        ViewUtils.applyAdapter(mLayoutBinding.catalogRecyclerView, null);
    }

    /**
     * Chooses which drawer menu item to highlight for this page. A missing catalog gives the main
     * item, and the catalog types BLOCKBUSTERS and SUBSCRIPTION have fixed items. Other catalogs
     * are matched by category number, and any unmatched category falls back to the main item.
     */
    public int getDrawerMenuId() {
        final Bundle args = getArguments();
        final CatalogInfo catalogInfo = args == null ? null : PersistCache.readFromArgs(args, "key_catalog_info", CatalogInfo.class);
        final int selectedDrawerItemId;
        if (catalogInfo == null) {
            selectedDrawerItemId = R.id.menu_left_main;
        } else if (catalogInfo.catalogType == CatalogType.BLOCKBUSTERS) {
            selectedDrawerItemId = R.id.menu_left_watch_later;
        } else if (catalogInfo.catalogType == CatalogType.SUBSCRIPTION) {
            selectedDrawerItemId = R.id.menu_left_favorites;
        } else {
            final int category = catalogInfo == null ? -1 : catalogInfo.category;
            switch (category) {
                case 14: {
                    selectedDrawerItemId = R.id.menu_left_movies;
                    break;
                }
                case 15: {
                    selectedDrawerItemId = R.id.menu_left_serials;
                    break;
                }
                case 17: {
                    selectedDrawerItemId = 2131361999;
                    break;
                }
                default: {
                    selectedDrawerItemId = R.id.menu_left_main;
                    break;
                }
            }
        }
        return selectedDrawerItemId;
    }

    /**
     * Unregisters every listener that beforeTransition and onCreate set on the presenter, then
     * destroys the filter presenter before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (mCanShowBranding) {
            ((CatalogInfoPagePresenter) mPresenter).setApplyBrandingImageCallbackProvider(null);
        }

        ((CatalogInfoPagePresenter) mPresenter).setCatalogUpdatedListener(null);
        ((CatalogInfoPagePresenter) mPresenter).setCatalogEmptyListener(null);

        mFilterController = null;
        mContentFilterPresenter.onDestroy();
        mContentFilterPresenter = null;

        super.onDestroy();
    }

    /**
     * Back first closes the filter drawer if the controller reports it closed something; otherwise
     * the base class handles it.
     */
    @Override
    public boolean handleBackPressed() {
        return (mFilterController != null && mFilterController.close()) || super.handleBackPressed();
    }

    /**
     * Records whether the filter drawer was open and round-trips the filter state through the
     * arguments, then reopens the drawer if it was open. Also re-shows the empty view and reloads
     * branding.
     */
    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        final Bundle args = getArguments();
        if (args != null
            && mFilterController != null) {
            // Writes the open flag into the bundle first, so the check after the save and restore
            // reads the value captured here.
            args.putBoolean("key_filter_panel_is_open", mLayoutBinding.drawerLayout.isDrawerOpen(mFilterController.mNavigationView));
            mFilterController.saveInstanceState(args);
            mFilterController.restoreInstanceState(args);

            if (args.getBoolean("key_filter_panel_is_open", false)) {
                mFilterController.open();
            }
        }
        // Shows the empty view only when no items exist and nothing is loading, so an in-flight
        // first load does not flash the empty state.
        if (((CatalogInfoPagePresenter) mPresenter).getItemCount() == 0 && !((CatalogInfoPagePresenter) mPresenter).isLoading()) {
            onCatalogEmpty();
        }
        // Dropping the popup reference means the next onApplyActionBar creates a fresh one.
        if ((mSortPopupWindow != null)) {
            mSortPopupWindow.dismiss();
            mSortPopupWindow = null;
        }
        loadBrandingImage();
    }

    /**
     * Shows or hides the shared progress bar to match the presenter's loading flag.
     */
    private void applyLoadingProgress() {
        if (((CatalogInfoPagePresenter) mPresenter).isLoading()) {
            showLoadingProgress();
        } else {
            hideLoadingProgress();
        }
    }

    /**
     * Skips all UI work while in the background. When items exist it hides the empty view and
     * reveals branding. That covers an image that arrived before any items, which the image
     * callback left hidden.
     */
    @Override
    public void onCollectionsLoaded(int loadedCnt) {
        if (!isOnBackground()) {
            if (((CatalogInfoPagePresenter) mPresenter).getItemCount() != 0) {
                ViewUtils.setViewVisible(mLayoutBinding.catalogEmptyLayout, false, View.GONE);
                if (mCanShowBranding && (mBrandingLayoutBinding != null)) {
                    unhideBranding(mBrandingLayoutBinding.brandingImage, mBrandingLayoutBinding.brandingPanel);
                }
            }
            // After the first batch the progress bar moves out of the centered position used for
            // the initial load.
            setLoadingProgressBarCentered(false, true);
            applyLoadingProgress();
        }
    }

    /**
     * Guards on the binding because the presenter can report empty when no layout is bound.
     */
    @Override
    public void onCatalogEmpty() {
        if (mLayoutBinding != null) {
            ViewUtils.setViewVisible(mLayoutBinding.catalogEmptyLayout, true, View.GONE);
        }
    }

    /**
     * Runs the shared filter path with an extra step that reports the applied filter to the filter
     * presenter.
     */
    @Override
    public void onFilterApply(List<FilterItem> filterItemList) {
        applyFilterItems(filterItemList, (appVersion, versionInfo) -> mContentFilterPresenter.onFilterApply(appVersion, versionInfo, mPresenter));
    }

    /**
     * Inside the version callback, prepares the catalog from the chosen filter items and runs the
     * optional handler (null from onFilterCancel). It then opens the resulting catalog page.
     */
    private void applyFilterItems(List<FilterItem> filterItemList, FunctionUtils.BiConsumer<Integer, VersionInfo> grootEventHandler) {
        runWithVersionInfo((appVersion, versionInfo) -> {
            mContentFilterPresenter.prepareCatalogInfo(filterItemList, appVersion, versionInfo, mPresenter);

            if (grootEventHandler != null) {
                grootEventHandler.accept(appVersion, versionInfo);
            }
            final CatalogInfo catalogInfo = mContentFilterPresenter.getCatalogInfo();
            // The assertion flags a missing catalog, and the following null check still skips
            // navigation if one is missing.
            Assert.assertNotNull(catalogInfo);
            if (catalogInfo != null) {
                ((CatalogInfoPagePresenter) mPresenter).showCatalogPage(catalogInfo);
            }
        });
    }

    /**
     * The filter presenter is notified inside the version callback, but the navigation below does
     * not wait for it. DOWNLOADS builds a download-search catalog with the chosen category, and
     * other types open a filtered catalog page.
     */
    @Override
    public void onFilterAppBarApply(int topMenuItemId, CatalogType activeItemCatalogType) {
        runWithVersionInfo((appVersion, versionInfo) -> mContentFilterPresenter.onFilterAppBarApply(appVersion, versionInfo, topMenuItemId, mPresenter));

        if (!isOnBackground()) {
            if (activeItemCatalogType == CatalogType.DOWNLOADS) {
                final CatalogInfo searchCatalogInfo = ContentUtils.createCatalogForDownloadSearch();
                searchCatalogInfo.category = topMenuItemId;
                ((CatalogInfoPagePresenter) mPresenter).showCatalogInfoPage(searchCatalogInfo, false);

            } else {
                showFilteredPage(activeItemCatalogType, topMenuItemId);
            }
        }
    }

    /**
     * Thin wrapper used by the app bar and cancel paths; a category of -1 is passed when
     * cancelling.
     */
    private void showFilteredPage(CatalogType catalogType, final int category) {
        ((CatalogInfoPagePresenter) mPresenter).showCatalogPage(catalogType, category);
    }

    /**
     * Genre selection either opens a catalog page for the current category with those genres set,
     * or a category page. The subcategory is the single genre when exactly one is chosen; for
     * example [7] gives 7, while [3, 5] or an empty array gives -1.
     */
    @Override
    public void onFilterAppBarApply(int[] genreIdList) {
        runWithVersionInfo((appVersion, versionInfo) -> {
            mContentFilterPresenter.onFilterAppBarApply(appVersion, versionInfo, genreIdList, mPresenter);
        });

        if (mPresenter != null) {
            if (((CatalogInfoPagePresenter) mPresenter).isNeedShowCategoryPage()) {
                final CatalogInfo catalogInfo = ContentUtils.createCatalogForCategory(mContentFilterPresenter.getCategoryId());
                // задаём страничке нужные жанры
                catalogInfo.genres = genreIdList;
                ((CatalogInfoPagePresenter) mPresenter).showCatalogInfoPage(catalogInfo, true);

            } else {
                final int subcategory = genreIdList.length == 1 ? genreIdList[0] : -1;
                ((CatalogInfoPagePresenter) mPresenter).showCategoryPage(mContentFilterPresenter.getCategoryId(), subcategory, genreIdList);
            }
        }
    }

    /**
     * Branches are checked in order, so a DOWNLOADS page reapplies its filter items before the
     * catalog test. Non-catalog pages fall back to either the category page with genre list {0} or
     * a plain category catalog.
     */
    @Override
    public void onFilterCancel(List<FilterItem> filterItemList) {
        if (((CatalogInfoPagePresenter) mPresenter).getCatalogType() == CatalogType.DOWNLOADS) {
            applyFilterItems(filterItemList, null);

        } else if (((CatalogInfoPagePresenter) mPresenter).isCatalog()) {
            showFilteredPage(((CatalogInfoPagePresenter) mPresenter).getCatalogType(), -1);

        } else if (((CatalogInfoPagePresenter) mPresenter).isNeedShowCategoryPage()) {
            ((CatalogInfoPagePresenter) mPresenter).showCategoryPage(mContentFilterPresenter.getCategoryId(), -1, new int[]{0});

        } else {
            final CatalogInfo catalogInfo = ContentUtils.createCatalogForCategory(mContentFilterPresenter.getCategoryId());
            ((CatalogInfoPagePresenter) mPresenter).showCatalogInfoPage(catalogInfo, true);
        }
    }

    @Override
    public void onFilterItemClicked(FilterItem filterItem) {
        runWithVersionInfo((appVersion, versionInfo) -> {
            if (!isOnBackground()) {
                appVersion.intValue();
            }
        });
    }

    @Override
    public void onFilterSubmit() {
        runWithVersionInfo((appVersion, versionInfo) -> {
            if (!isOnBackground()) {
                appVersion.intValue();
            }
        });
    }

    @Override
    public void onFilterReset() {
        runWithVersionInfo((appVersion, versionInfo) -> {
            if (!isOnBackground()) {
                appVersion.intValue();
            }
        });
    }

    @Override
    public void onFilterAppBarCancel() {
        runWithVersionInfo((appVersion, versionInfo) -> {
            if (!isOnBackground()) {
                appVersion.intValue();
            }
        });
    }

    @Override
    public void onFilterAppBarTap() {
        runWithVersionInfo((appVersion, versionInfo) -> {
            if (!isOnBackground()) {
                appVersion.intValue();
            }
        });
    }

    /**
     * Hides the empty view and shows progress before requesting data again.
     */
    @Override
    public void reloadPage() {
        ViewUtils.setViewVisible(mLayoutBinding.catalogEmptyLayout, false, View.GONE);
        showLoadingProgress();
        onReadyToRequestData();
    }

    /**
     * Returns null when no branding header was inflated. Otherwise the callback, once the image is
     * applied, removes the list's padding, pads the branding panel at the bottom and makes the
     * image clickable. It reveals the branding only if items are already present.
     */
    @Override
    public ApplyImageToViewCallback getApplyBrandingImageCallback() {
        final ApplyImageToViewCallback callback;
        if (mBrandingLayoutBinding != null) {
            final ImageView brandingImage = mBrandingLayoutBinding.brandingImage;
            final FrameLayout brandingPanel = mBrandingLayoutBinding.brandingPanel;

            callback = new ApplyImageToViewCallback(brandingImage) {
                @Override
                protected void onImageApplied(boolean isSet, boolean isScrap) {
                    super.onImageApplied(isSet, isScrap);

                    mLayoutBinding.catalogRecyclerView.setPadding(0, 0, 0, 0);

                    final int brandingEmbeddedPadding = getResources().getDimensionPixelOffset(R.dimen.res_catalog_branding_embedded_padding);
                    mBrandingLayoutBinding.brandingPanel.setPadding(0, 0, 0, brandingEmbeddedPadding);

                    brandingImage.setOnClickListener((View v) -> ((CatalogInfoPagePresenter) mPresenter).onBrandingImageClicked());

                    // With no items yet the branding stays hidden; onCollectionsLoaded reveals it
                    // once items arrive.
                    if (((CatalogInfoPagePresenter) mPresenter).getItemCount() != 0) {
                        unhideBranding(brandingImage, brandingPanel);
                    }
                }
            };

        } else {
            callback = null;
        }
        return callback;
    }

    /**
     * Makes both views visible; View.GONE is the state the helper uses for the hidden case.
     */
    private static void unhideBranding(ImageView brandingImage, FrameLayout brandingPanel) {
        ViewUtils.setViewVisible(brandingImage, true, View.GONE);
        ViewUtils.setViewVisible(brandingPanel, true, View.GONE);
    }

    /**
     * Shared by onStartPresenter and configuration changes; does nothing when branding is not
     * allowed.
     */
    private void loadBrandingImage() {
        if (mCanShowBranding) {
            ((CatalogInfoPagePresenter) mPresenter).loadBrandingImage();
        }
    }
}
