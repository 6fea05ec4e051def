/*
 * Shows a page of paid collections in one of two modes, subscription or blockbusters, chosen by a
 * boolean argument together with a category id. create stores both values in the fragment
 * arguments, and getPresenter and onCreate read them back. onCreate uses them to configure the
 * collections, filter and promo presenters. When the view exists, a filter drawer panel with an
 * expandable list adapter is built. Its selection is written into the same arguments bundle on
 * pause and read back on resume, and the panel is rebuilt around that state on configuration
 * changes. A top selector in the toolbar switches category by asking the page presenter to open
 * this page again with another category id.
 */
package ru.valvonex.client.material.viewmodel.ivipluspage;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CategoryPageFragmentBinding;
import ru.valvonex.client.material.presenter.IviPlusPageFilterPresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenter.ivipluspage.IviPlusPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.ivipluspage.IviPlusPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.ContentFilterDrawerPanel;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterExpandableListAdapter;
import ru.valvonex.client.material.viewmodel.collectionspage.CollectionsWithPromoPageFragment;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.view.widget.DrawerPanelLayout;
import ru.valvonex.client.view.widget.GenresSelectorDialogController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.ArrayUtils;

public class IviPlusPageFragment extends CollectionsWithPromoPageFragment<IviPlusPagePresenterFactory, CategoryPagePresenter, CategoryPageFragmentBinding> {

    /**
     * onCreate hands exactly one of these two block ids to the collections presenter, depending on
     * the mode.
     */
    private static final String GROOT_BLOCK_ID_BLOCKBUSTER_COLLECTIONS = "blockbuster_collections";
    private static final String GROOT_BLOCK_ID_SUBSCRIPTION_COLLECTIONS = "subscription_collections";
    /**
     * Written by create and read by getPresenter and onCreate; KEY_CATEGORY_ID below works the
     * same way.
     */
    private static final String KEY_FOR_SUBSCRIPTION = "key_for_subscription";
    /**
     * Taken from the same factory as the page presenter in initPresenters, and cleared in
     * onDestroy.
     */
    private IviPlusPageFilterPresenter mContentFilterPresenter;
    private static final String KEY_CATEGORY_ID = "key_category_id";
    /**
     * Replaced by a new instance on every applyFabAndFilter call, so its selection has to be saved
     * into the arguments before a rebuild.
     */
    private FilterExpandableListAdapter mFilterExpandableListAdapter;
    private DrawerPanelLayout mFilterDrawerLayout;
    /**
     * Set to 0 in subscription mode and 1 otherwise, then passed to both the collections and the
     * filter presenter.
     */
    private int                mPaidTypeIndex;

    /**
     * The mode flag and category id are put in the arguments here because getPresenter reads them
     * from the same bundle before onCreate runs its setup.
     */
    public static Fragment create(boolean forSubscription, int categoryId) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_CATEGORY_ID, categoryId);
        arguments.putBoolean(KEY_FOR_SUBSCRIPTION, forSubscription);
        IviPlusPageFragment fragment = new IviPlusPageFragment();
        fragment.init(new IviPlusPagePresenterFactoryImpl(), null, 0, arguments);
        return fragment;
    }

    @Override
    protected CategoryPagePresenter getPresenter(IviPlusPagePresenterFactory factory, Bundle arguments) {
        // The shared presenters are set up first, so the filter presenter already exists by the
        // time onCreate configures it.
        initPresenters(factory);
        // A missing category id falls back to -1, the value the rest of the class treats as no
        // category selected.
        return factory.getCategoryPagePresenter(arguments.getBoolean(KEY_FOR_SUBSCRIPTION),
                arguments.getInt(KEY_CATEGORY_ID, -1), 0);
    }

    private void initPresenters(IviPlusPagePresenterFactory factory) {
        super.initPresenters(factory);
        mContentFilterPresenter = (IviPlusPageFilterPresenter) factory.getContentFilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_page_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The genre id passed below is always -1, so the page starts filtered by category only.
        int categoryId = getArguments().getInt(KEY_CATEGORY_ID);
        mForSubscription = getArguments().getBoolean(KEY_FOR_SUBSCRIPTION);
        // Example: with forSubscription true, the index is 0, the block id is
        // "subscription_collections" and the promo type is SUBSCRIPTION.
        mPaidTypeIndex = mForSubscription ? 0 : 1;
        mCollectionsPresenter.setGrootBlockId(mForSubscription ? GROOT_BLOCK_ID_SUBSCRIPTION_COLLECTIONS : GROOT_BLOCK_ID_BLOCKBUSTER_COLLECTIONS);
        mCollectionsPresenter.setPaidTypeIndex(mPaidTypeIndex);
        mCollectionsPresenter.setCategoryAndGenreIds(categoryId, -1);
        mContentFilterPresenter.setCategoryAndGenreId(getActivity(), categoryId, -1, mForSubscription);
        mContentFilterPresenter.setPaidTypeIndex(mPaidTypeIndex);
        mPromoPresenter.setPromoType(mForSubscription ? CatalogInfo.CatalogType.SUBSCRIPTION : CatalogInfo.CatalogType.BLOCKBUSTERS);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a binding, the panel and adapter stay null, which is why onResume, onPause and
        // handleBackPressed check for null first.
        if (mLayoutBinding != null) {
            applyFabAndFilter();
        }
    }

    @Override
    protected int onProvideDrawerMenuId() {
        return mForSubscription ? R.id.ivi_plus : R.id.blockbusters;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        // The fragment arguments act as the store for the filter selection between onPause and
        // onResume.
        if (args != null && mFilterExpandableListAdapter != null)
            mFilterExpandableListAdapter.restoreInstanceState(args);
    }

    @Override
    public void onPause() {
        super.onPause();
        Bundle args = getArguments();
        if (args != null && mFilterExpandableListAdapter != null) {
            mFilterExpandableListAdapter.saveInstanceState(args);
        }
    }

    @Override
    protected void beforeTransition(Context context, @NonNull CategoryPageFragmentBinding layoutBinding, @Nullable Bundle transitionArguments) {
        super.beforeTransition(context,layoutBinding, transitionArguments);
        setHasOptionsMenu(true);
    }

    @Override
    protected Toolbar onProvideToolbar(CategoryPageFragmentBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        createActionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Bundle args = getArguments();
        if (args != null) {
            // Order matters here: the open flag and selection are saved first, then
            // applyFabAndFilter replaces the adapter and panel, and only then is the saved state
            // restored into the new adapter.
            args.putBoolean("key_filter_panel_is_open", mFilterDrawerLayout.panelIsOpen());
            mFilterExpandableListAdapter.saveInstanceState(args);
            applyFabAndFilter();
            mFilterExpandableListAdapter.restoreInstanceState(args);
            if (args.getBoolean("key_filter_panel_is_open", false)) {
                // The panel is reopened without animation so the rebuild is not visible to the
                // user.
                mFilterDrawerLayout.openPanelInstantly();
            }
        }
    }

    private void createActionBar() {
        ((CategoryPageFragmentBinding) mLayoutBinding).toolBar.setTitle("");
        // data.first holds the display labels and data.second the matching category ids, at the
        // same positions.
        final Pair<String[], Integer[]> data = mContentFilterPresenter.getTopSelectorData();
        final int selectedIndex = mContentFilterPresenter.getTopSelectorIndex();
        final int categoryId = mContentFilterPresenter.getCategoryId();
        final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isOnBackground()) {
                    // Example: tapping position 2 opens the page with category data.second[2]; a
                    // negative position opens it with -1, meaning no category.
                    mPresenter.showIviPlusPage(mForSubscription, position >= 0 ? data.second[position] : -1);
                }
            }
        };
        ((CategoryPageFragmentBinding) mLayoutBinding).topSelectorTextView.setText(categoryId == -1 ? getResources().getString(R.string.select_categories_item) : data.first[ArrayUtils.indexOf(data.second, categoryId)]);
        ((CategoryPageFragmentBinding) mLayoutBinding).topSelectorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex was captured when the action bar was built, so the dialog
                // highlights the category that was current at that moment.
                GenresSelectorDialogController.showCategoriesSelector(getActivity(), data.first, selectedIndex, onItemClickListener);
            }
        });
        setHasOptionsMenu(true);
        // Attaches the toolbar, drawer layout and navigation view from the binding through the
        // base class.
        applyDrawerLayout(((CategoryPageFragmentBinding) mLayoutBinding).toolBar, ((CategoryPageFragmentBinding) mLayoutBinding).drawerLayout, ((CategoryPageFragmentBinding) mLayoutBinding).navigationView);
    }

    /**
     * Called from onViewCreated and again on every configuration change; each call builds a new
     * adapter from the filter presenter's data and obtains a new panel.
     */
    private void applyFabAndFilter() {
        final View.OnClickListener onApplyButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFilterDrawerLayout.closePanel();
                // The adapter's selected params are turned into a catalog description, and the
                // page presenter opens the catalog page with it.
                mPresenter.showCatalogPage(mContentFilterPresenter.getPreparedCatalogInfo(mFilterExpandableListAdapter.getSelectedParams()));
            }
        };
        final View.OnClickListener onCancelButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterDrawerLayout.closePanel();
                // Resets the selection to the presenter's defaults; if a category was set, the
                // page is reopened with -1 so that category is dropped too.
                mFilterExpandableListAdapter.setDefaultSelectedPositions(mContentFilterPresenter.getDefaultSelectedPositions());
                if (mContentFilterPresenter.getCategoryId() != -1) {
                    mPresenter.showIviPlusPage(mForSubscription, -1);
                }
            }
        };
        final ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only clicks in the category group change anything: the genres group at
                // getDataGenresIndex is refilled with the genres of the chosen category. Returning
                // true marks every child click as handled.
                if (groupPosition == mContentFilterPresenter.getDataCategoryIndex()) {
                    mFilterExpandableListAdapter.setDataItem(mContentFilterPresenter.getGenresForCategory(getActivity(), childPosition), mContentFilterPresenter.getDataGenresIndex());
                }
                return true;
            }
        };
        mFilterExpandableListAdapter = new FilterExpandableListAdapter(mContentFilterPresenter.getFilterAdapterData());
        mFilterDrawerLayout = ContentFilterDrawerPanel.obtain(mLayoutBinding.getRoot().getContext(), ((CategoryPageFragmentBinding) mLayoutBinding).extraViewsContainer, ((CategoryPageFragmentBinding) mLayoutBinding).filterFab, mContentFilterPresenter, mFilterExpandableListAdapter, onApplyButtonClickListener, onCancelButtonClickListener, onChildClickListener, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAB tap is forwarded once version info is available, and only if the
                // fragment is not in the background by then.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                        if (!isOnBackground()) {
                            mPresenter.onFabTap(appVersion, versionInfo);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean handleBackPressed() {
        boolean result;
        // Back closes an open filter panel first; the base class handles back only when the panel
        // is closed or was never built.
        if (mFilterDrawerLayout != null && mFilterDrawerLayout.panelIsOpen()) {
            mFilterDrawerLayout.closePanel();
            result = true;
        } else {
            result = super.handleBackPressed();
        }
        return result;
    }

    @NonNull
    @Override
    protected RecyclerView getCollectionsRecyclerView() {
        return ((CategoryPageFragmentBinding) mLayoutBinding).collectionsRecyclerView;
    }

    @Override
    public void onDestroy() {
        // References are dropped before super.onDestroy, so later lifecycle code cannot reach the
        // old panel, adapter or filter presenter.
        mFilterDrawerLayout = null;
        mContentFilterPresenter = null;
        mFilterExpandableListAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onSubscriptionChanged() {
        super.onSubscriptionChanged();
        if (!isOnBackground() && mCollectionsAdapter != null) {
            // The leading extra views are rebuilt so the list reflects the new subscription state.
            mCollectionsAdapter.setFirstExtraViews(ArrayUtils.toArray(getFirstExtraViews(getActivity().getBaseContext()), View.class));
            // Exactly one of the banner presenter and the promo presenter is left running; the
            // other is stopped, and start is skipped when the one needed is already running.
            if (needShowIviPlusBanner()) {
                if (!mIviPlusBannerPresenter.isStarted()) {
                    mIviPlusBannerPresenter.start(this, false);
                }
                mPromoPresenter.stop();
            } else {
                if (!mPromoPresenter.isStarted()) {
                    mPromoPresenter.start(this, false);
                }
                mIviPlusBannerPresenter.stop();
            }
        }
    }
}
