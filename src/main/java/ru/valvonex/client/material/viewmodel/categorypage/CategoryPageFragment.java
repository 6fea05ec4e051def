/*
 * Shows a category's collections page with an optional branding header and a content-filter side
 * drawer. The static create method packs the category id, genre id and genre ids into the
 * arguments Bundle. getPresenter reads them back to build the page presenter and to prepare the
 * filter presenter. When the presenter starts, the same arguments set the collections presenter's
 * category, genre ids and block id, and pass catalog info to the filter presenter once version
 * info arrives. Action bar setup builds a FilterController; its drawer callbacks come back here to
 * apply filters or open another category or catalog page, and the arguments Bundle carries the
 * controller's state across stop/start and configuration changes.
 */
package ru.valvonex.client.material.viewmodel.categorypage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.BrandingLayoutBinding;
import ru.valvonex.client.databinding.FragmentCategoryPageLayoutBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.categorypage.CategoryPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.material.viewmodel.categorypage.repository.ContentRepositoryFactory;
import ru.valvonex.client.material.viewmodel.collectionspage.BaseCollectionsPageFragment;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Serves as its own branding image callback provider and as the FilterDrawerCallbacks target given
 * to FilterController.
 */
public final class CategoryPageFragment extends BaseCollectionsPageFragment implements BrandablePresenter.ApplyBrandingImageCallbackProvider, FilterDrawerCallbacks {
    private static final String KEY_CATEGORY_ID = "key_category_id";
    private static final String KEY_GENRE_ID = "key_genre_id";
    private static final String KEY_GENRE_IDS = "key_genre_ids";
    /**
     * Written only during a configuration change, to carry whether the filter drawer was open; it
     * is stored in the arguments Bundle, not in saved instance state.
     */
    private static final String KEY_FILTER_PANEL_IS_OPEN = "key_filter_panel_is_open";

    /**
     * Recreated each time the action bar is applied, with the previous popup dismissed first; the
     * newest one is handed to FilterController.
     */
    ListPopupWindow mSortPopupWindow;
    /**
     * Null until version info is delivered in onApplyActionBar, and null again after onDestroy, so
     * every use checks it first.
     */
    FilterController mFilterController;
    /**
     * Taken from the presenter factory in getPresenter, then released and set to null in
     * onDestroy.
     */
    ContentFilterPresenter mContentFilterPresenter;

    /**
     * Inflated only when branding may be shown; while it is null, getApplyBrandingImageCallback
     * returns null.
     */
    private BrandingLayoutBinding mBrandingLayoutBinding;
    /**
     * Read once from the presenter in onCreate; it gates the branding header, the callback
     * registration, image loading and the cleanup in onDestroy.
     */
    private boolean mCanShowBranding;

    /**
     * Block ids for unfiltered pages, keyed by catalog id; a catalog id with no entry makes
     * SparseArray.get return null.
     */
    private static final SparseArray<String> GROOT_BLOCK_ID_DICT_COLLECTIONS = new SparseArray<String>() {
        {
            put(14, "movies_collections");
            put(15, "series_collections");
            put(17, "animation_collections");
        }
    };
    /**
     * Covers the same catalog ids as the collections table and is used instead when the presenter
     * reports a filtered page.
     */
    private static final SparseArray<String> GROOT_BLOCK_ID_DICT_FILTER = new SparseArray<String>() {
        {
            put(14, "movies_filter");
            put(15, "series_filter");
            put(17, "animation_filter");
        }
    };

    @Override
    protected ActivityPresenter getPresenter(Serializable presenterFactory, Bundle args) {
        // The factory given to init must be a CategoryPagePresenterFactory, as create supplies;
        // any other type fails here with ClassCastException.
        final CategoryPagePresenterFactory categoryPagePresenterFactory = (CategoryPagePresenterFactory) presenterFactory;
        initPresenters(categoryPagePresenterFactory);
        // The filter presenter comes from the same factory, so the page presenter and the filter
        // presenter share one source.
        mContentFilterPresenter = categoryPagePresenterFactory.getContentFilterPresenter();
        final ContentRepositoryFactory contentRepositoryFactory = new ContentRepositoryFactory();
        mContentFilterPresenter.setContentRepository(contentRepositoryFactory.provideContentRepository());
        //Parameters
        final int catalogId = args.getInt(KEY_CATEGORY_ID, -1);
        final int genreId = args.getInt(KEY_GENRE_ID, -1);
        final int[] genreIds = args.getIntArray(KEY_GENRE_IDS);

        // The page presenter is always built for the MAIN catalog type, from the category id and
        // the genre array.
        return categoryPagePresenterFactory.getCategoryPagePresenter(CatalogType.MAIN, catalogId, genreIds);
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding viewDataBinding) {
        return ((FragmentCategoryPageLayoutBinding) viewDataBinding).toolBar;
    }

    /**
     * The ids go into the arguments Bundle so that the lifecycle methods below can read them
     * again; genreIds may be null.
     */
    public static CategoryPageFragment create(int categoryId, int genreId, int[] genreIds) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        args.putInt(KEY_GENRE_ID, genreId);
        args.putIntArray(KEY_GENRE_IDS, genreIds);

        CategoryPageFragment fragment = new CategoryPageFragment();
        fragment.init(new CategoryPagePresenterFactoryImpl(), null, 0, args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering this fragment as the branding callback provider happens only when branding
        // is allowed, and onDestroy undoes it under the same flag.
        mCanShowBranding = ((CategoryPagePresenter) mPresenter).canShowBranding();
        if (mCanShowBranding) {
            ((CategoryPagePresenter) mPresenter).setApplyBrandingImageCallbackProvider(this);
        }
    }

    @Override
    protected List<View> getFirstExtraViews(Context context) {
        // The branding root is appended after whatever views the base class supplies.
        final List<View> firstExtraViews = super.getFirstExtraViews(context);
        if (mCanShowBranding) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and not attached; the null check skips the header when no
            // binding is produced.
            mBrandingLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.branding_layout, null, false);
            if (mBrandingLayoutBinding != null) {
                final View root = mBrandingLayoutBinding.getRoot();
                ViewUtils.setMatchParentWidth(root);
                firstExtraViews.add(root);
            }
        }
        return firstExtraViews;
    }

    @Override
    public void onCollectionsLoaded(int loadedIndex) {
        super.onCollectionsLoaded(loadedIndex);
        // Hides the empty view only while in the foreground and with at least one collection; a
        // load that yields zero collections leaves the current state as it is.
        if (!isOnBackground() && mCollectionsPresenter.getCollectionsCount() != 0) {
            showEmptyView(false);
        }
    }

    @Override
    public void onCatalogEmpty() {
        showEmptyView(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_page_layout;
    }

    @Override
    public int getDrawerMenuId() {
        final Bundle args = getArguments();
        // With no arguments the id stays -1 and falls to the default case.
        int catalogId = -1;
        if (args != null) {
            catalogId = args.getInt(KEY_CATEGORY_ID, -1);
        }
        // Drawer menu item selected for the catalog
        final int res;
        // Catalog ids 14, 15 and 17 each select their own value; any other id, including -1, gets
        // the default value.
        switch (catalogId) {
            case 14:
                res = 2131362435;
                break;
            case 15:
                res = 2131362754;
                break;
            case 17:
                res = 2131361999;
                break;
            default:
                res = 2131362403;
                break;
        }
        return res;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    protected void onStartInner(boolean wasInvisibleBefore) {
        super.onStartInner(wasInvisibleBefore);
        final Bundle args = getArguments();
        // The arguments Bundle doubles as the filter controller's state store: it is restored here
        // on start and saved on stop; if no controller exists yet, nothing is restored.
        if (args != null && mFilterController != null) {
            mFilterController.restoreInstanceState(args);
        }
    }

    @Override
    protected void onStopInner(boolean isNeedToSaveData) {
        super.onStopInner(isNeedToSaveData);
        final Bundle args = getArguments();
        if (args != null && mFilterController != null) {
            mFilterController.saveInstanceState(args);
        }
    }

    @Override
    public void onStartPresenter(boolean wasInvisible) {
        super.onStartPresenter(wasInvisible);

        // The paywall flag is pushed into the filter presenter on every start, before the catalog
        // info is set.
        mContentFilterPresenter.setVersionPayWall(((CategoryPagePresenter)mPresenter).isPaywall());

        final Bundle args = getArguments();
        if (args != null) {
            final int catalogId = args.getInt(KEY_CATEGORY_ID, -1);
            final int genreId = args.getInt(KEY_GENRE_ID, -1);
            final int[] genreIds = args.getIntArray(KEY_GENRE_IDS);

            mCollectionsPresenter.setCategoryAndGenreIds(catalogId, genreIds);
            mCollectionsPresenter.setGrootSectionPosition(1);

            // Filtered pages take their block id from the filter table and others from the
            // collections table; for example, catalog 15 gives series_collections unfiltered and
            // series_filter filtered, while an unknown id gives null.
            final String grootId = (((CategoryPagePresenter) mPresenter).isFiltered()
                    ? GROOT_BLOCK_ID_DICT_FILTER
                    : GROOT_BLOCK_ID_DICT_COLLECTIONS).get(catalogId);
            mCollectionsPresenter.setGrootBlockId(grootId);

            final int finalCategoryId = catalogId;
            final int finalGenreId = genreId;
            final int[] finalGenreIds = genreIds;
            // Catalog info is set only if the fragment is still in the foreground when the version
            // info is delivered.
            runWithVersionInfo((appVersion, versionInfo) -> {
                if (!isOnBackground()) {
                    mContentFilterPresenter.setCatalogInfo(getActivity(), finalCategoryId, finalGenreId, finalGenreIds, CatalogType.MAIN, appVersion);
                }
            });
            loadBrandingImage();
        }
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        setHasOptionsMenu(true);
        // Just in case
        if (mSortPopupWindow != null) {
            mSortPopupWindow.dismiss();
        }
        // Create new
        mSortPopupWindow = new ListPopupWindow(getActivity());

        // The controller exists only after version info arrives. It ties the drawer, the sort
        // popup, the filter drawer view and the top selector to the filter presenter, and reports
        // back through this fragment.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mFilterController = new FilterController(getActivity(), mContentFilterPresenter,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).drawerLayout,
                        mSortPopupWindow,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).contentFilterDrawer,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).topSelectorTextView,
                        ((CategoryPagePresenter)mPresenter).isCatalog(),
                        ((CategoryPagePresenter)mPresenter).getCatalogType(),
                        CategoryPageFragment.this,
                        appVersion);
            }
        });
        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).drawerLayout.addDrawerListener(
            new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    if (drawerView.equals(((FragmentCategoryPageLayoutBinding) mLayoutBinding).contentFilterDrawer.contentFilterDrawer)) {
                        runWithVersionInfo((appVersion, versionInfo) -> {
                            if (!isOnBackground()) {
                                appVersion.intValue();
                            }
                        });
                    }
                }
            }
        );
        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).filterFab.setOnClickListener(view -> {
            if (mFilterController != null) {
                mFilterController.toggle();
            }
        });
    }

    /**
     * The empty layout and the collections list are shown one at a time, and the hidden view uses
     * GONE; nothing happens before the layout binding exists.
     */
    private void showEmptyView(boolean isShow) {
        if (mLayoutBinding != null) {
            ViewUtils.setViewVisible(((FragmentCategoryPageLayoutBinding) mLayoutBinding).catalogEmptyLayout, isShow, View.GONE);
            ViewUtils.setViewVisible(((FragmentCategoryPageLayoutBinding) mLayoutBinding).collectionsRecyclerView, !isShow, View.GONE);
        }
    }


    @Override
    public boolean handleBackPressed() {
        // Back first tries to close the filter drawer; the base class handles it only when there
        // is no controller or close returns false.
        return (mFilterController != null && mFilterController.close()) || super.handleBackPressed();
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();

        final Bundle args = getArguments();
        // Shows the empty view when nothing is loaded and no load is running.
        if (mCollectionsPresenter.getCollectionsCount() == 0 &&
                !mCollectionsPresenter.isLoading()) {
            showEmptyView(true);
        }
        if (args != null && mFilterController != null) {
            // Records in the arguments whether the drawer is open. The controller then saves and
            // immediately restores its state, and reopens the drawer if it was open before.
            args.putBoolean(KEY_FILTER_PANEL_IS_OPEN,
                    ((FragmentCategoryPageLayoutBinding) mLayoutBinding).drawerLayout.isDrawerOpen(mFilterController.mNavigationView));
            mFilterController.saveInstanceState(args);
            mFilterController.restoreInstanceState(args);
            if (args.getBoolean(KEY_FILTER_PANEL_IS_OPEN, false)) {
                mFilterController.open();
            }
        }
        loadBrandingImage();
    }

    @Override
    protected RecyclerView getCollectionsRecyclerView() {
        return ((FragmentCategoryPageLayoutBinding) mLayoutBinding).collectionsRecyclerView;
    }

    @Override
    public void onDestroy() {
        // Drops the filter objects before base teardown; clearing the provider removes the
        // presenter's reference to this fragment.
        mFilterController = null;
        mContentFilterPresenter.onDestroy();
        mContentFilterPresenter = null;
        if (mCanShowBranding) {
            ((CategoryPagePresenter) mPresenter).setApplyBrandingImageCallbackProvider(null);
        }
        super.onDestroy();
    }

    /* =================== FILTERING ================= */
    @Override
    public void onFilterApply(List<FilterItem> filterItems) {
        // Inside the version callback, catalog info is first built from the chosen items and then
        // the filter is applied. The resulting catalog info is asserted non-null and opens a
        // catalog info page.
        runWithVersionInfo((appVersion, versionInfo) -> {
            // appVersion is unboxed here, so a null value would throw NullPointerException.
            int currentAppVersion = appVersion;
            mContentFilterPresenter.prepareCatalogInfo(filterItems, currentAppVersion, versionInfo, mPresenter);
            mContentFilterPresenter.onFilterApply(currentAppVersion,
                    versionInfo, mPresenter);
            final CatalogInfo catalogInfo = mContentFilterPresenter.getCatalogInfo();
            Assert.assertNotNull(catalogInfo);
            ((CategoryPagePresenter) mPresenter).showCatalogInfoPage(catalogInfo, true);
        });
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

    /**
     * Cancelling reopens the category page for the filter presenter's category with genre -1 and
     * the one-element array {-1}, dropping any genre choice.
     */
    @Override
    public void onFilterCancel(List<FilterItem> defaultData) {
        ((CategoryPagePresenter) mPresenter).showCategoryPage(mContentFilterPresenter.getCategoryId(), -1, new int[]{-1});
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
    }

    @Override
    public void onFilterAppBarApply(int[] genreIds) {
        // The filter presenter update runs inside the version callback, while the navigation below
        // starts at once.
        runWithVersionInfo((appVersion, versionInfo) -> {
            int currentAppVersion = appVersion;
            mContentFilterPresenter.onFilterAppBarApply(currentAppVersion, versionInfo, genreIds, mPresenter);
        });
        if (mPresenter != null) {
            int catalogId = mContentFilterPresenter.getCategoryId();
            int genreId = -1;
            // A single genre becomes the genre id, and a single -1 also resets the catalog to -1.
            // For example, {5} gives genre 5 with the current category, {-1} gives category -1 and
            // genre -1, and {3,7} keeps genre -1 and passes the array on; genreIds must not be
            // null.
            if (genreIds.length == 1) {
                genreId = genreIds[0];
                if (genreIds[0] == -1) {
                    catalogId = -1;
                }
            }
            ((CategoryPagePresenter) mPresenter).showCategoryPage(catalogId, genreId, genreIds);
        }
    }

    @Override
    public void onFilterAppBarApply(int positionTopSelector, CatalogType catalogType) {
        runWithVersionInfo((appVersion, versionInfo) -> {
            int currentAppVersion = appVersion;
            mContentFilterPresenter.onFilterAppBarApply(currentAppVersion, versionInfo, positionTopSelector, mPresenter);
        });
        // Switching to the catalog page happens only while in the foreground.
        if (!isOnBackground()) {
            ((CategoryPagePresenter)mPresenter).showCatalogPage(catalogType, positionTopSelector);
        }
    }

    @Override
    public ApplyImageToViewCallback getApplyBrandingImageCallback() {
        // Returns null when no branding header was inflated.
        ApplyImageToViewCallback imageCallback = null;
        if (mBrandingLayoutBinding != null) {
            final ImageView brandingImageView = mBrandingLayoutBinding.brandingImage;
            final FrameLayout brandingPanel = mBrandingLayoutBinding.brandingPanel;
            imageCallback = new ApplyImageToViewCallback(brandingImageView) {
                @Override
                protected void onImageApplied(boolean applied, boolean fromMemoryCache) {
                    super.onImageApplied(applied, fromMemoryCache);
                    brandingImageView.setOnClickListener(v -> ((CategoryPagePresenter) mPresenter).onBrandingImageClicked());
                    ViewUtils.setViewVisible(brandingImageView, true, View.GONE);
                    ViewUtils.setViewVisible(brandingPanel, true, View.GONE);
                }
            };
        }
        return imageCallback;
    }

    /**
     * Does nothing when branding is disabled; it is called from presenter start and from
     * configuration changes.
     */
    private void loadBrandingImage() {
        if (mCanShowBranding) {
            ((CategoryPagePresenter) mPresenter).loadBrandingImage();
        }
    }

}
