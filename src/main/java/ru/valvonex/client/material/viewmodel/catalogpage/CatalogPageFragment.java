/*
 * Shows a catalog as a paged grid with a slide-out filter panel and, in one mode, a top selector
 * of categories or genres. The CatalogInfo travels serialized in the fragment arguments;
 * getPresenter decodes it to build both the catalog presenter and the content filter presenter.
 * beforeTransition wires the grid and presenter listeners, onViewCreated builds the filter panel,
 * and onApplyActionBar builds the toolbar and selector. The arguments bundle also stores the
 * filter selection across pause, resume and configuration changes, and onDestroy clears every
 * listener registered on the presenter.
 */
package ru.valvonex.client.material.viewmodel.catalogpage;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CatalogPageFragmentBinding;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.IviPlusPageFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.catalogpage.CatalogPagePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseDrawerLayoutFragment;
import ru.valvonex.client.material.viewmodel.ContentFilterDrawerPanel;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.catalogpage.adapters.CatalogAdapter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterExpandableListAdapter;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.DrawerPanelLayout;
import ru.valvonex.client.view.widget.GenresSelectorDialogController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Serializer;

public class CatalogPageFragment extends BaseDrawerLayoutFragment<CatalogPagePresenterFactory, CatalogPagePresenter, CatalogPageFragmentBinding> implements
        CollectionsLoadedListener,
        CatalogEmptyListener {
    /**
     * Arguments key for the serialized CatalogInfo; the same bundle also carries the filter
     * adapter's saved state and the "key_filter_panel_is_open" flag.
     */
    private static final String KEY_CATALOG_INFO = "key_catalog_info";
    private DrawerPanelLayout mFilterDrawerLayout;
    private FilterExpandableListAdapter mFilterExpandableListAdapter;
    private ContentFilterPresenter mContentFilterPresenter;

    /**
     * The CatalogInfo is stored as bytes, and the presenter factory implementation is handed to
     * init together with the bundle, so every instance made here can rebuild its presenters from
     * its arguments alone.
     */
    public static Fragment create(final CatalogInfo catalogInfo) {
        final Bundle extras = new Bundle();
        extras.putByteArray(KEY_CATALOG_INFO, Serializer.toBytes(catalogInfo));

        final Fragment fragment = new CatalogPageFragment();
        ((CatalogPageFragment)fragment).init(new CatalogPagePresenterFactoryImpl(), null, 0, extras);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.catalog_page_fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects mContentFilterPresenter to exist already; it is only assigned in initPresenters,
        // which is reached through getPresenter.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mContentFilterPresenter.setCatalogInfo(getActivity(),
                    (CatalogInfo) Serializer.read(bundle.getByteArray(KEY_CATALOG_INFO)),
                    mPresenter.isIviPlus());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mLayoutBinding != null) {
            // The filter panel is built only once a binding exists, because it attaches to the
            // binding's container and FAB.
            applyFabAndFilter();
        }
    }

    @Override
    public void onReadyToRequestData() {
        if (mPresenter != null) {
            // Only the initial request is made here; later pages are requested through
            // onScrollChange when the grid nears its end.
            mPresenter.requestCatalogInfo(0);
        }
    }

    @Override
    protected void beforeTransition(Context context, @NonNull CatalogPageFragmentBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        // The grid adapter and the catalog listeners are wired before the collections listener, so
        // load callbacks find the adapter in place.
        applyCatalog();
        mPresenter.setCollectionsLoadedListener(this);
    }

    @Override
    protected Toolbar onProvideToolbar(CatalogPageFragmentBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        applyActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Bundle bundle = getArguments();
        // Filter selections saved into the arguments in onPause are put back here, so they last as
        // long as this fragment instance.
        if (bundle != null && mFilterExpandableListAdapter != null) {
            mFilterExpandableListAdapter.restoreInstanceState(bundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final Bundle bundle = getArguments();
        if (bundle != null && mFilterExpandableListAdapter != null) {
            mFilterExpandableListAdapter.saveInstanceState(bundle);
        }
    }

    @Override
    public void onDestroy() {
        // All three listeners set in applyCatalog and beforeTransition are cleared, so the
        // presenter stops calling back into this fragment; nulling the panel field also makes
        // handleBackPressed fall through to the default.
        mPresenter.setCatalogUpdatedListener(null);
        mPresenter.setCatalogEmptyListener(null);
        mPresenter.setCollectionsLoadedListener(null);
        mFilterDrawerLayout = null;
        mContentFilterPresenter = null;
        mFilterExpandableListAdapter = null;

        super.onDestroy();
    }

    /**
     * In selector mode the toolbar title is blanked and the top selector text view shows the
     * current category or genre label; otherwise the toolbar shows the catalog title and the
     * selector is hidden. data.first holds the labels and data.second the ids at the same indexes.
     */
    private void applyActionBar() {
        String title = null;
        if (mPresenter.getShowGenreSelector()) {
            mLayoutBinding.toolBar.setTitle("");

            final Pair<String[], Integer[]> data = mContentFilterPresenter.getTopSelectorData();
            final int selectedIndex = mContentFilterPresenter.getTopSelectorIndex();
            final int categoryId = mContentFilterPresenter.getCategoryId();
            final int genreId = mContentFilterPresenter.getGenreId();

            final OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // -1 means nothing is selected, and position 0 is the entry that keeps -1.
                    // Example in IviPlusOrBlockbusters mode: position 2 gives category
                    // data.second[2] and genre -1; in the other mode the current category is kept
                    // and position 2 gives genre data.second[2].
                    int newCategoryId = -1;
                    int newGenreId = -1;
                    if (mPresenter.isIviPlusOrBlockbusters()) {
                        if (position > 0) {
                            newCategoryId = data.second[position];
                        }
                    } else {
                        newCategoryId = categoryId;
                        if (position > 0) {
                            newGenreId = data.second[position];
                        }
                    }
                    mPresenter.onCategoryAndGenreSelected(newCategoryId, newGenreId);
                }
            };

            OnClickListener onSelectorClickListener;

            if (mPresenter.isIviPlusOrBlockbusters()) {
                // Without a chosen category the prompt string is shown; otherwise the id's index
                // in data.second picks the label from data.first. If the id is not found, title
                // stays null and the text view keeps its previous text.
                if (categoryId == -1) {
                    title = getResources().getString(R.string.select_categories_item);
                } else {
                    final int index = ArrayUtils.indexOf(data.second, categoryId);
                    if (index != -1) {
                        title = data.first[index];
                    }
                }
                onSelectorClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selector is opened at selectedIndex, and the chosen position comes
                        // back through onItemClickListener above.
                        GenresSelectorDialogController.showCategoriesSelector(getActivity(), data.first, selectedIndex, onItemClickListener);
                    }
                };
            } else {
                if (genreId == -1) {
                    title = getResources().getString(R.string.select_genres_item);
                } else {
                    // Same lookup as for categories, but keyed by genreId; the genre dialog also
                    // receives the current categoryId.
                    final int index = ArrayUtils.indexOf(data.second, genreId);
                    if (index != -1) {
                        title = data.first[index];
                    }
                }
                onSelectorClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GenresSelectorDialogController.showGenresSelector(getActivity(), data.first, categoryId, selectedIndex, onItemClickListener);
                    }
                };
            }

            if (!TextUtils.isEmpty(title)) {
                mLayoutBinding.topSelectorTextView.setText(title);
            }

            mLayoutBinding.topSelectorTextView.setOnClickListener(onSelectorClickListener);
        } else {
            mLayoutBinding.toolBar.setTitle(mPresenter.getCatalogTitle());
            mLayoutBinding.topSelectorTextView.setVisibility(View.GONE);
        }

        // The cast requires the host activity to be an AppCompatActivity.
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mLayoutBinding.toolBar);

        applyDrawerLayout(mLayoutBinding.toolBar, mLayoutBinding.drawerLayout, mLayoutBinding.navigationView);
    }

    /**
     * The adapter receives catalog updates from the presenter, and the column count comes from an
     * integer resource.
     */
    private void applyCatalog() {
        final CatalogAdapter catalogAdapter = new CatalogAdapter(mPresenter);
        mPresenter.setCatalogUpdatedListener(catalogAdapter);
        mPresenter.setCatalogEmptyListener(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(mLayoutBinding.getRoot().getContext(), getResources().getInteger(R.integer.film_serial_see_also_span_count));
        layoutManager.setAutoMeasureEnabled(true);

        mLayoutBinding.catalogRecyclerView.setHasFixedSize(true);
        mLayoutBinding.catalogRecyclerView.setLayoutManager(layoutManager);
        mLayoutBinding.catalogRecyclerView.setAdapter(catalogAdapter);
        mLayoutBinding.catalogRecyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager,
                new EndlessRecyclerScrollListener.EndReachedListener() {
                    @Override
                    public void onEndReached(int totalItemsCount) {
                        // Reaching the end asks the presenter for more items, then the spinner
                        // follows the presenter's isLoading state.
                        mPresenter.onScrollChange();
                        applyLoadingProgress();
                    }
                }) {
            @Override
            protected void onScrollUpFromBottom() {
                super.onScrollUpFromBottom();
                // Scrolling back up from the bottom hides the loading spinner shown at the end of
                // the list.
                CatalogPageFragment.this.hideLoadingProgress();
            }
        });
    }

    /**
     * Each call creates a new adapter and a new panel, replacing earlier ones and dropping their
     * selection; onConfigurationChanged saves the state before calling this and restores it
     * afterwards.
     */
    private void applyFabAndFilter() {
        final OnClickListener onApplyButtonClickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mFilterDrawerLayout.closePanel();
                // Apply closes the panel and opens a catalog page built from the adapter's
                // selected parameters.
                mPresenter.showCatalogPage(mContentFilterPresenter.getPreparedCatalogInfo(mFilterExpandableListAdapter.getSelectedParams()));
            }
        };
        final OnClickListener onCancelButtonClickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mFilterDrawerLayout.closePanel();
                // Cancel drops the genre filter by reopening the plain page with -1: the paid-type
                // page in IviPlusOrBlockbusters mode, or the current category page otherwise.
                if (mPresenter.isIviPlusOrBlockbusters()) {
                    mPresenter.showIviPlusPage(mPresenter.isSvodPaidType(), -1);
                } else {
                    mPresenter.showCategoryPage(mContentFilterPresenter.getCategoryId(), -1);
                }
            }
        };
        final OnChildClickListener onChildClickListener;
        // Child clicks are handled only in IviPlusOrBlockbusters mode; there, picking a child in
        // the category group replaces the genres group with the genres of that category.
        if (mPresenter.isIviPlusOrBlockbusters()) {
            onChildClickListener = new OnChildClickListener() {
                @Override
                public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
                    if (mContentFilterPresenter instanceof IviPlusPageFilterPresenter) {
                        final IviPlusPageFilterPresenter presenter = (IviPlusPageFilterPresenter) mContentFilterPresenter;
                        if (groupPosition == presenter.getDataCategoryIndex()) {
                            mFilterExpandableListAdapter.setDataItem(presenter.getGenresForCategory(getActivity(), childPosition), presenter.getDataGenresIndex());
                        }
                    }
                    // Returns true for every child click, marking it as handled.
                    return true;
                }
            };
        } else {
            onChildClickListener = null;
        }

        mFilterExpandableListAdapter = new FilterExpandableListAdapter(mContentFilterPresenter.getFilterAdapterData());
        mFilterDrawerLayout = ContentFilterDrawerPanel.obtain(mLayoutBinding.getRoot().getContext(),
                mLayoutBinding.extraViewsContainer,
                mLayoutBinding.filterFab,
                mContentFilterPresenter,
                mFilterExpandableListAdapter,
                onApplyButtonClickListener,
                onCancelButtonClickListener,
                onChildClickListener, new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        runWithVersionInfo(new SimpleVersionInfoListener() {
                            @Override
                            public void onVersionInfo(final int appVersion, @NonNull final VersionInfo version) {
                                // The FAB callback skips the presenter when the fragment is in the
                                // background.
                                if (isOnBackground()) return;
                                mPresenter.onFabTap(appVersion, version);
                            }
                        });
                    }
                });
    }

    @Override
    public boolean handleBackPressed() {
        final boolean result;
        // Back first closes an open filter panel and consumes the press; only otherwise does the
        // default handling run.
        if (mFilterDrawerLayout != null && mFilterDrawerLayout.panelIsOpen()) {
            mFilterDrawerLayout.closePanel();
            result = true;
        } else {
            result = super.handleBackPressed();
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final Bundle bundle = getArguments();
        // The open flag is read from the old panel before applyFabAndFilter replaces it, and the
        // new panel is opened without animation if it was open.
        if (bundle != null) {
            // Rebuild the filter panel, keeping its selection and open state
            bundle.putBoolean("key_filter_panel_is_open", mFilterDrawerLayout.panelIsOpen());
            mFilterExpandableListAdapter.saveInstanceState(bundle);
            applyFabAndFilter();
            mFilterExpandableListAdapter.restoreInstanceState(bundle);
            if (bundle.getBoolean("key_filter_panel_is_open", false)) {
                mFilterDrawerLayout.openPanelInstantly();
            }
        }
        // With no items and no load in progress, the empty layout is shown again after the
        // configuration change.
        final int itemCount = mPresenter.getItemCount();
        if (itemCount == 0 && !mPresenter.isLoading()) {
            onCatalogEmpty();
        }
    }

    /**
     * Shows or hides the spinner according to the presenter's isLoading state.
     */
    private void applyLoadingProgress() {
        final boolean isLoading = mPresenter.isLoading();
        if (isLoading) {
            showLoadingProgress();
        } else {
            hideLoadingProgress();
        }
    }

    @Override
    protected CatalogPagePresenter getPresenter(final CatalogPagePresenterFactory presenterFactory, final Bundle arguments) {
        initPresenters(presenterFactory);
        return presenterFactory.getCatalogPagePresenter((CatalogInfo) Serializer.read(arguments.getByteArray(KEY_CATALOG_INFO)));
    }

    private void initPresenters(final CatalogPagePresenterFactory presenterFactory) {
        // A CatalogInfo that decodes to null is treated as isIviPlus false when choosing the
        // filter presenter.
        final CatalogInfo catalogInfo = (CatalogInfo) Serializer.read(getArguments().getByteArray(CatalogPageFragment.KEY_CATALOG_INFO));
        mContentFilterPresenter = presenterFactory.getContentFilterPresenter(catalogInfo != null && catalogInfo.isIviPlus);
    }

    @Override
    public void onCollectionsLoaded(int countLoaded) {
        // Updates the spinner from the presenter's isLoading state rather than from countLoaded,
        // and skips this while the fragment is in the background.
        if (isOnBackground()) return;
        applyLoadingProgress();
    }

    @Override
    public void onCatalogEmpty() {
        // The binding check covers calls that arrive while no view binding exists.
        if (mLayoutBinding != null) {
            ViewUtils.showView(mLayoutBinding.catalogEmptyLayout);
        }
    }

}
