/*
 * Runs a catalog page that shows promo collections and adds a content filter drawer, a sort popup
 * and an empty-catalog layout. create builds the argument bundle and picks the subclass.
 * initPresenters attaches the filter presenter, and onStartPresenter passes the bundle's category,
 * genre and catalog type to both presenters. onApplyActionBar builds the FilterController only
 * after version info arrives, so every use of it checks for null first. The argument bundle also
 * stores filter state: onStopInner writes it and onStartInner reads it back.
 */
package ru.valvonex.client.material.viewmodel.categorypage;

import android.app.Fragment;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentCategoryPageLayoutBinding;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogWithPromoPresenterFactory;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenterimpl.catalogpage.CatalogWithPromoPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.material.viewmodel.categorypage.repository.ContentRepositoryFactory;
import ru.valvonex.client.material.viewmodel.collectionspage.CollectionsWithPromoPageFragment;
import ru.valvonex.client.material.viewmodel.collectionspage.adapters.CollectionsAdapter;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Abstract base for catalog pages: create returns a concrete subclass that has already been
 * initialised with a presenter factory and the category arguments.
 */
public abstract class CatalogWithPromoPageFragment extends CollectionsWithPromoPageFragment implements FilterDrawerCallbacks {
    /**
     * Set in initPresenters and used without null checks until onDestroy releases it, so
     * initPresenters must run before any start callback.
     */
    protected ContentFilterPresenter mContentFilterPresenter;
    /**
     * Null until the version-info callback in onApplyActionBar runs, and null again after
     * onDestroy, so every caller guards it.
     */
    FilterController mFilterController;
    /**
     * Replaced on each onApplyActionBar call; the old window is dismissed first so that only one
     * popup stays attached.
     */
    ListPopupWindow mSortPopupWindow;

    @Override
    protected final void beforeTransition(Context context, ViewDataBinding binding, Bundle savedState) {
        // The binding cast holds because getLayoutId supplies the category page layout; any other
        // layout would throw ClassCastException here.
        super.beforeTransition(context, (FragmentCategoryPageLayoutBinding)binding, savedState);
        setHasOptionsMenu(true);
    }

    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding layoutBinding) {
        return ((FragmentCategoryPageLayoutBinding) layoutBinding).toolBar;
    }

    /**
     * Stores the category id and catalog type under the keys that onStartPresenter reads back;
     * genre ids are not stored here.
     */
    public static Fragment create(CatalogType catalogType, int categoryId) {
        final Bundle args = new Bundle();
        args.putInt("key_category_id", categoryId);
        args.putSerializable("key_catalog_type", catalogType);
        CatalogWithPromoPageFragment fragment;
        // Only BLOCKBUSTERS gets its own subclass; every other catalog type, including any added
        // later, falls through to the default page.
        switch (catalogType) {
            case BLOCKBUSTERS:
                fragment = new BlockBustersPageFragment();
                break;
            default:
                fragment = new IviPlusPageFragment();
                break;
        }
        CatalogWithPromoPagePresenterFactoryImpl presenterFactory = new CatalogWithPromoPagePresenterFactoryImpl();
        fragment.init(presenterFactory, null, 0, args);
        return fragment;
    }

    protected final void initPresenters(CatalogWithPromoPresenterFactory presenterFactory) {
        super.initPresenters(presenterFactory);
        // The filter presenter comes from the same factory as the base presenters, and it receives
        // a newly created content repository each time this runs.
        mContentFilterPresenter = presenterFactory.getContentFilterPresenter();
        mContentFilterPresenter.setContentRepository(new ContentRepositoryFactory().provideContentRepository());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_category_page_layout;
    }

    @Override
    public final void onStartPresenter(boolean startByInit) {
        super.onStartPresenter(startByInit);

        // Casts the base presenter to CategoryPagePresenter, so the factory must produce that type
        // or this line throws.
        mContentFilterPresenter.setVersionPayWall(((CategoryPagePresenter) mPresenter).isPaywall());

        final Bundle args = getArguments();
        // With no arguments, neither presenter gets a category, and no catalog info is set on the
        // filter presenter.
        if ((args != null)) {
            final int categoryId = args.getInt("key_category_id");
            // Bundle.getIntArray returns null when the key is absent, and create never puts this
            // key, so genreIds is null unless another caller added it.
            final int[] genreIds = args.getIntArray("key_genre_ids");
            final CatalogType catalogType = (CatalogType) args.getSerializable("key_catalog_type");
            mCollectionsPresenter.setGrootSectionPosition(2);
            mCollectionsPresenter.setCategoryAndGenreIds(categoryId, genreIds);

            // The callback may run after the fragment has gone to the background; the
            // isOnBackground check skips the setCatalogInfo call in that case.
            runWithVersionInfo((version, versionType) -> {
                if (!isOnBackground()) {
                    mContentFilterPresenter.setCatalogInfo(getActivity(), categoryId, -1,
                            genreIds, catalogType, version);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onStartInner(boolean startedByInit) {
        super.onStartInner(startedByInit);

        final Bundle args = getArguments();
        // Reads back the filter state that onStopInner saved into the same argument bundle, so
        // filter choices survive a stop/start cycle.
        if ((args != null) && (mFilterController != null)) {
            mFilterController.restoreInstanceState(args);
        }
    }

    @Override
    protected final void onStopInner(boolean stopByHide) {
        super.onStopInner(stopByHide);

        final Bundle args = getArguments();
        if ((args != null) && (mFilterController != null)) {
            mFilterController.saveInstanceState(args);
        }
    }

    @Override
    protected final CharSequence getTitleText() {
        return ((FragmentCategoryPageLayoutBinding) mLayoutBinding).topSelectorTextView.getText();
    }

    @Override
    protected final void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).toolBar.setTitle("");
        setHasOptionsMenu(true);

        if (mSortPopupWindow != null) {
            mSortPopupWindow.dismiss();
        }
        // Creates the popup before the controller so that the version callback below can pass it
        // in.
        mSortPopupWindow = new ListPopupWindow(getActivity());

        // Until this callback fires, the filter button and the back key skip the filter, because
        // mFilterController is still null.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int version, final VersionInfo versionInfo) {
                mFilterController = new FilterController(getActivity(), mContentFilterPresenter,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).drawerLayout,
                        mSortPopupWindow,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).contentFilterDrawer,
                        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).topSelectorTextView,
                        ((CategoryPagePresenter) mPresenter).isCatalog(),
                        (((CategoryPagePresenter)mPresenter).getCatalogType()), CatalogWithPromoPageFragment.this, version);
            }
        });

        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if(drawerView.equals(((FragmentCategoryPageLayoutBinding) mLayoutBinding).contentFilterDrawer.contentFilterDrawer)) {
                    runWithVersionInfo((version, versionInfo) -> {
                        if(!isOnBackground()) {
                            version.intValue();
                        }
                    });
                }
            }
        });
        ((FragmentCategoryPageLayoutBinding) mLayoutBinding).filterFab.setOnClickListener(view -> {
            if (mFilterController != null) {
                mFilterController.toggle();
            }
        });
    }

    @Override
    public final void onCollectionsLoaded(int numOfCollectionsLoaded) {
        super.onCollectionsLoaded(numOfCollectionsLoaded);
        if(!isOnBackground()) {
            // The count passed in is not checked; the empty layout is hidden only when the
            // presenter actually holds at least one collection.
            if (mCollectionsPresenter.getCollectionsCount() != 0) {
                showEmptyView(false);
            }
        }
    }

    @Override
    public final void onCatalogEmpty() {
        showEmptyView(true);
    }

    @Override
    public final void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();

        // Both conditions are required, so a load still in progress does not show the empty layout
        // over a list that is about to fill.
        if ((mCollectionsPresenter.getCollectionsCount() == 0) && !mCollectionsPresenter.isLoading()) {
            showEmptyView(true);
        }

        final Bundle args = getArguments();

        if ((args != null) && (mFilterController != null)) {
            // The drawer's open state is recorded before the save/restore round trip so the drawer
            // can be reopened afterwards.
            args.putBoolean("key_filter_panel_is_open", ((FragmentCategoryPageLayoutBinding) mLayoutBinding)
                    .drawerLayout.isDrawerOpen(mFilterController.mNavigationView));
            // Saving and then restoring straight away rebuilds the controller's state from the
            // bundle, for example after a configuration change.
            mFilterController.saveInstanceState(args);
            mFilterController.restoreInstanceState(args);

            // Reopens the drawer only if it was open before, using the flag recorded just above;
            // it defaults to closed.
            if (args.getBoolean("key_filter_panel_is_open", false)) {
                mFilterController.open();
            }
        }
    }

    /**
     * Shows either the empty layout or the collections list, never both: true shows the empty
     * layout and sets the list to GONE, and false does the reverse. Before the binding exists,
     * nothing happens.
     */
    private void showEmptyView(boolean isShow) {
        if(mLayoutBinding != null) {
            ViewUtils.setViewVisible(((FragmentCategoryPageLayoutBinding) mLayoutBinding).catalogEmptyLayout, isShow, View.GONE);
            ViewUtils.setViewVisible(((FragmentCategoryPageLayoutBinding) mLayoutBinding).collectionsRecyclerView, !isShow, View.GONE);
        }
    }

    @Override
    public final boolean handleBackPressed() {
        // Back first closes the filter. The super handler runs only when close returns false.
        // Without a filter controller the super handler runs directly.
        return (mFilterController != null && mFilterController.close()) || super.handleBackPressed();
    }

    @Override
    protected final RecyclerView getCollectionsRecyclerView() {
        return ((FragmentCategoryPageLayoutBinding) mLayoutBinding).collectionsRecyclerView;
    }

    @Override
    public void onDestroy() {
        // The controller is dropped and the filter presenter destroyed before super.onDestroy, and
        // the presenter field is cleared so it is not used afterwards.
        mFilterController = null;
        mContentFilterPresenter.onDestroy();
        mContentFilterPresenter = null;
        super.onDestroy();
    }

    @Override
    public final void onFilterAppBarApply(int[] compilationIds) {

    }

    @Override
    public final void onSubscriptionChanged() {
        super.onSubscriptionChanged();
        if (!isOnBackground() && mCollectionsAdapter != null) {
            // Scrolling stops before the header views are replaced and the whole adapter is
            // rebound.
            getCollectionsRecyclerView().stopScroll();
            final CollectionsAdapter collectionsAdapter = mCollectionsAdapter;
            // Rebuilds the first extra views from the activity's base context, so they reflect the
            // new subscription state.
            final View[] views = ArrayUtils.toArray(
                    getFirstExtraViews(getActivity().getBaseContext()), View.class);
            // Changing adapter data and calling notifyDataSetChanged must happen on the main
            // thread, so this assertion fails early when called from any other thread.
            ThreadUtils.assertMainThread();
            collectionsAdapter.mFirstExtraViews = views;
            collectionsAdapter.notifyDataSetChanged();

            // Starts the promo presenter only if it is not already running, so a second
            // subscription change does not start it twice.
            if (!mPromoPresenter.isStarted()) {
                mPromoPresenter.start(this, false);
            }

        }
    }

    @Override
    public final void onFilterApply(final List<FilterItem> filterItems) {
        // The order matters: prepareCatalogInfo builds the catalog info from the chosen items,
        // onFilterApply applies it, and only then is getCatalogInfo read. The assertion stops the
        // page from opening without catalog info.
        runWithVersionInfo((version, versionInfo) -> {
            mContentFilterPresenter.prepareCatalogInfo(filterItems, version, versionInfo, mPresenter);
            mContentFilterPresenter.onFilterApply(version, versionInfo, mPresenter);
            final CatalogInfo catalogInfo = mContentFilterPresenter.getCatalogInfo();
            Assert.assertNotNull(catalogInfo);
            ((CategoryPagePresenter)mPresenter).showCatalogInfoPage(catalogInfo, true);
        });
    }

    @Override
    public final void onFilterItemClicked(final FilterItem filterItem) {
        runWithVersionInfo((version, versionInfo) -> {
            if(!isOnBackground()) {
                version.intValue();
            }
        });
    }

    @Override
    public final void onFilterAppBarTap() {
        runWithVersionInfo((version, versionInfo) -> {
            if(!isOnBackground()) {
                version.intValue();
            }
        });
    }

    @Override
    public final void onFilterSubmit() {
        runWithVersionInfo((version, versionInfo) -> {
            if(!isOnBackground()) {
                version.intValue();
            }
        });
    }

    @Override
    public final void onFilterReset() {
        runWithVersionInfo((version, versionInfo) -> {
            if(!isOnBackground()) {
                version.intValue();
            }
        });
    }

    @Override
    public final void onFilterAppBarCancel() {
        runWithVersionInfo((version, versionInfo) -> {
            if(!isOnBackground()) {
                version.intValue();
            }
        });
    }
}
