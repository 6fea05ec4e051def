/*
 * Extends the leanback BrowseFragment so that each header in the left menu stands for one
 * BasePage, and picking a header swaps which page fills the rows fragment. setPagesData wraps each
 * page in a one-item ListRow whose presenter draws a blank view, so the headers list shows the map
 * keys while the page object is read back from the row's adapter on selection. Header selection
 * reaches onMenuItemSelected and applyPageChange through a listener that the delayed initFragments
 * puts on the headers grid; applyPageChange starts the next page, applies it to the rows fragment
 * and stops the old one. Row selection in the rows fragment goes to onRowSelected, which writes
 * selection state into the current page. Several private BrowseFragment fields are read or
 * replaced by name through ReflectUtils, and the hidden flag is kept in the arguments bundle
 * across pause and resume.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.HeadersFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleHelper;
import androidx.leanback.widget.TitleView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.page.BasePage;
import ru.valvonex.client.tv.presentation.ui.presenter.row.IconHeaderItemPresenter;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

@TargetApi(17)
public abstract class MasterDetailsFragment extends BrowseFragment {
    /**
     * Presenter for the single-item page adapters in each header row; it creates a blank View and
     * binds nothing, because the row only carries the page object.
     */
    private static final Presenter EMPTY_PRESENTER;

    /**
     * Key for the hidden flag, written on pause and on save, and read back by hideIfNeeded.
     */
    private static final String BUNDLE_KEY_HIDDEN_STATE = "BUNDLE_KEY_HIDDEN_STATE";

    /**
     * Page currently applied to the rows fragment; null until the first applyPageChange, and
     * removeLandingPage can set it back to null.
     */
    protected BasePage mCurrentPage;
    /**
     * Last row position handled by onRowSelected; -1 means none, so a later selection at position
     * 0 still counts as a change.
     */
    protected int mSelectedRowPosition = -1;
    /**
     * Index of the header whose page is current; the header listener compares against it to skip
     * reselecting the same page.
     */
    protected int mSelectedMenuHeaderPosition = -1;

    /**
     * Page chosen by onMenuItemSelected that waits for applyPageChange; it is cleared once
     * applied.
     */
    private BasePage mNextPage;
    private int mNextSelectedMenuHeaderPosition = -1;
    /**
     * Header index kept across onDetach so that initFragments can reselect it; reset to -1 after
     * use.
     */
    private int mSavedMenuHeaderPosition = -1;

    /**
     * TitleHelper read by field name on first use in setTitleVisible; cleared on detach so the
     * next call reads it again.
     */
    private TitleHelper mTitleHelperLocal;

    protected boolean mIsMenuShowed = true;

    /**
     * Main-thread handler; onDetach removes any page change still pending on it.
     */
    private final Handler mPageChangeHandler = new Handler(Looper.getMainLooper());
    /**
     * Header rows, one ListRow per page, in the iteration order of the map given to setPagesData.
     */
    private final ArrayObjectAdapter mHeadersRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

    /**
     * Kept as one instance so the same Runnable can be removed from the handler.
     */
    private final Runnable mPageChangeRunnable = this::applyPageChange;

    /**
     * Kept as one instance so that initFragments can repost itself while the rows fragment is
     * missing.
     */
    private final Runnable mInitFragmentsRunnable = this::initFragments;

    public MasterDetailsFragment() {
        // Arguments are used to keep the hidden state between pause and resume
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideIfNeeded(savedInstanceState);

        // Clears the base class's header selection listener and selection runnable by field name;
        // header changes are then handled by mOnMenuHeaderSelectedListener, which initFragments
        // installs.
        ReflectUtils.setField(this, "mHeaderViewSelectedListener", null);
        ReflectUtils.setField(this, "mSetSelectionRunnable", null);

        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        setupUiElements();

        // Clicks go to the current page with the row id; a click that arrives before any page is
        // applied is dropped.
        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, rowViewHolder, row) -> {
            long rowId = row.getId();
            if (mCurrentPage != null) {
                mCurrentPage.onItemClick(itemViewHolder, item, rowId);
            }
        });

        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchClicked();
            }
        });

        setBrowseTransitionListener(new androidx.leanback.app.BrowseFragment.BrowseTransitionListener() {
            @Override
            public void onHeadersTransitionStop(boolean withHeaders) {
                // Records whether the headers ended up visible after each headers transition.
                MasterDetailsFragment.this.onMasterDetailsTransition(withHeaders);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideIfNeeded(savedInstanceState);

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs the child transactions that super queued, so getRowsFragment can return the rows
        // fragment before the listener is attached.
        getChildFragmentManager().executePendingTransactions();
        setupMainFragmentRowListener();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMainFragmentRowListener();
        // The rows fragment may not exist yet; initFragments runs after 100 ms and keeps retrying
        // until it does.
        view.postDelayed(mInitFragmentsRunnable, 100);
    }

    @Override
    public void onStart() {
        // Sets the rows top alignment field before super.onStart runs; false skips the reflective
        // realign call.
        setMarginTopRows(false);
        super.onStart();
        final HeadersFragment mHeadersFragment = (HeadersFragment) ReflectUtils.readField(this, "mHeadersFragment");
        if (mHeadersFragment != null) {
            // 167 dp header alignment, the same value setMarginTopRows uses for pages other than
            // landing.
            mHeadersFragment.setAlignment(ResourceUtils.dipToPx(getActivity(), 167));
        }
        startEntranceTransition();
        if (mCurrentPage != null) {
            // Restarts the current page with false as its second argument and reapplies it to the
            // rows fragment, since onStop stopped it.
            mCurrentPage.onStart(this, false);

            mCurrentPage.applyToFragment(getRowsFragment());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments hold the flag saved in onPause, so a fragment hidden before pausing is
        // hidden again on resume.
        hideIfNeeded(getArguments());
    }

    @Override
    public void onPause() {
        // Saved before super.onPause, while isHidden still reflects the state at the time of
        // pausing.
        saveHiddenState(getArguments());
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mCurrentPage != null) {
            mCurrentPage.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a pending page change so it cannot run after detach.
        mPageChangeHandler.removeCallbacks(mPageChangeRunnable);
        if (mCurrentPage != null) {
            mCurrentPage.onDetach();
        }
        final RowsFragment rowsFragment = getRowsFragment();
        if (rowsFragment != null) {
            // Clears the rows fragment's recycled view pool, read by field name, so views built
            // for this fragment are not reused.
            final Object recycledViewPool = ReflectUtils.readField(rowsFragment, "mRecycledViewPool");
            if (recycledViewPool != null) {
                final RecyclerView.RecycledViewPool viewPool = (RecyclerView.RecycledViewPool) recycledViewPool;
                viewPool.clear();
            }

        }
        mTitleHelperLocal = null;
        // Saves the header index before resetting it, so initFragments can reselect the same page
        // when the view is built again.
        mSavedMenuHeaderPosition = mSelectedMenuHeaderPosition;

        mSelectedMenuHeaderPosition = -1;
        mSelectedRowPosition = -1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mCurrentPage != null) {
            // Hiding stops the current page; showing starts it again with false.
            if (hidden) {
                mCurrentPage.onStop();
            } else {
                mCurrentPage.onStart(this, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveHiddenState(outState);
    }

    protected void onRowSelected(final RowPresenter.ViewHolder rowViewHolder, final Row row, final int position) {
        // Ignores negative positions and repeats of the stored position. For a ListRow the item
        // index is the grid's focused card, otherwise 0. Example: moving from row 2 to row 3 with
        // the fourth card focused stores row 3 and item 3 in the page.
        if (position >= 0 && position != mSelectedRowPosition) {
            mSelectedRowPosition = position;
            if (mCurrentPage != null) {
                final int itemPosition;
                if (rowViewHolder instanceof ListRowPresenter.ViewHolder) {
                    itemPosition = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView().getSelectedPosition();
                } else {
                    itemPosition = 0;
                }
                final BasePage page = mCurrentPage;
                page.mSelectedRowPosition = position;
                // A null row stores id 0; other ids are narrowed to int.
                page.mCurrentRowChecker.mSelectedRowId = row != null ? (int) row.getId() : 0;
                // A grid with no selection gives -1, which leaves the saved item position
                // unchanged.
                if (itemPosition >= 0) {
                    page.mPositionSaverListRowPresenter.mPositionHolder.SelectedItemPosition = itemPosition;
                }
                // Ставим предзагрузку на паузу и откладываем её возобновление
                // (the pauser's own steps: the prefetcher pauses once, the enabler is posted again)
                page.mFetcherPauser.pauseIfNeeded();
            }
        }
    }

    /**
     * The landing page gets a 100 dp top alignment and other pages 167 dp. With true, the base
     * setMainFragmentAlignment is invoked by name to apply it at once; with no current page
     * nothing changes.
     */
    private void setMarginTopRows(boolean withRunMethod) {
        if (mCurrentPage != null) {
            if (mCurrentPage.mTitleResId == R.string.landing) {
                ReflectUtils.setField(this, "mContainerListAlignTop", ResourceUtils.dipToPx(getActivity(), 100));
            } else {
                ReflectUtils.setField(this, "mContainerListAlignTop", ResourceUtils.dipToPx(getActivity(), 167));
            }
            if (withRunMethod) {
                ReflectUtils.invoke(this, "setMainFragmentAlignment");
            }
        }
    }


    private void applyPageChange() {
        final RowsFragment rowFragment = getRowsFragment();
        // Needs both a rows fragment and a pending page; when the pending page is already shown it
        // returns with mNextPage still set.
        if (rowFragment == null || mNextPage == null) return;
        if (mNextPage.isCurrentPage(rowFragment)) return;

        // The new page is started and applied before the old one is stopped, and only then does it
        // become current.
        mNextPage.onStart(this, true);
        mSelectedMenuHeaderPosition = mNextSelectedMenuHeaderPosition;
        mNextSelectedMenuHeaderPosition = -1;
        // Resetting the row position makes the first row selection on the new page pass
        // onRowSelected's repeat check.
        mSelectedRowPosition = -1;
        mNextPage.applyToFragment(rowFragment);
        if (mCurrentPage != null) {
            mCurrentPage.onStop();
        }
        mCurrentPage = mNextPage;
        mNextPage = null;
    }

    public final void setPagesData(final Map<String, BasePage> data) {
        // Rebuilds the header rows from the map: each entry's key becomes the header name and its
        // page the only item of the row.
        mHeadersRowsAdapter.clear();
        for (Map.Entry<String, BasePage> page : data.entrySet()) {
            final ArrayObjectAdapter pageAdapter = new ArrayObjectAdapter(EMPTY_PRESENTER);
            pageAdapter.add(page.getValue());
            mHeadersRowsAdapter.add(new ListRow(new HeaderItem(page.getKey()), pageAdapter));
        }
        setAdapter(mHeadersRowsAdapter);

        if (mCurrentPage != null) {
            // Reapplies the current page after the adapter swap.
            mCurrentPage.applyToFragment(getRowsFragment());
        }
    }

    public void onMenuItemSelected(int positiion) {
        // Positions at or beyond the header count are ignored; otherwise the row's only item
        // becomes the pending page and its header name becomes the title.
        if (mHeadersRowsAdapter.size() > positiion) {
            final ListRow listRow = (ListRow) mHeadersRowsAdapter.get(positiion);
            mNextPage = (BasePage) listRow.getAdapter().get(0);
            mNextSelectedMenuHeaderPosition = positiion;
            setTitle(listRow.getHeaderItem().getName());

            setTitleViewVisible(false);

            // Applied at once rather than posted to mPageChangeHandler.
            applyPageChange();
            // Runs after applyPageChange so the landing check sees the new current page.
            setMarginTopRows(true);
        }
    }

    private void saveHiddenState(final Bundle outState) {
        outState.putBoolean(BUNDLE_KEY_HIDDEN_STATE, isHidden());
    }

    /**
     * Also called from onCreateView, onViewCreated and setAdapter, so the listener goes onto
     * whichever rows adapter exists at each point; does nothing if there is none.
     */
    private void setupMainFragmentRowListener() {
        final Fragment mainFragment = getRowsFragment();
        if (mainFragment instanceof BrowseFragment.MainFragmentRowsAdapterProvider) {
            final BrowseFragment.MainFragmentRowsAdapter rowsAdapter =
                    ((BrowseFragment.MainFragmentRowsAdapterProvider) mainFragment).getMainFragmentRowsAdapter();
            if (rowsAdapter != null) {
                rowsAdapter.setOnItemViewSelectedListener(mRowsSelectedListener);
            }
        }
    }

    @Override
    public final void setAdapter(ObjectAdapter adapter) {
        super.setAdapter(adapter);
        setupMainFragmentRowListener();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        hideIfNeeded(savedInstanceState);
    }

    private void hideIfNeeded(Bundle savedInstanceState) {
        // A null bundle or a missing key reads as false and leaves the fragment visible.
        if (savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_KEY_HIDDEN_STATE)) {
            getFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    protected void setupUiElements() {
    }

    protected void onMasterDetailsTransition(final boolean headersIsVisible) {
        mIsMenuShowed = headersIsVisible;
    }

    protected void onSearchClicked() {

    }

    /*package*/
    static final void selectRow(final VerticalGridView verticalGridView, final int position) {
        // Does nothing for a null grid; SelectRowRunnable calls this.
        if (verticalGridView != null) {
            verticalGridView.setSelectedPosition(position);
        }
    }

    /**
     * initFragments installs this on the headers grid and also calls it directly with null views.
     * It acts only for a non-negative position that differs from the current header: it moves the
     * headers fragment's selection, then switches page.
     */
    private final OnChildViewHolderSelectedListener mOnMenuHeaderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subposition) {
            if (position != mSelectedMenuHeaderPosition && position >= 0) {
                getHeadersFragment().setSelectedPosition(position, true);
                onMenuItemSelected(position);
            }
        }
    };
    private final OnItemViewSelectedListener mRowsSelectedListener = (itemViewHolder,
                                                                      item,
                                                                      rowViewHolder,
                                                                      row) -> {
        // Does nothing until the rows grid exists.
        final VerticalGridView verticalGridView = getVerticalGridView(getRowsFragment());
        if (verticalGridView != null) {
            if (rowViewHolder instanceof ListRowPresenter.ViewHolder) {
                final HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                final RecyclerView.Adapter adapter = gridView.getAdapter();
                if (adapter != null) {
                    try {
                        // Refreshes the selected row's item adapter unless a layout pass is
                        // running, and discards any error the refresh throws.
                        if (!gridView.isComputingLayout()) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Passes the vertical grid's selected position, not an index from the event.
            onRowSelected(rowViewHolder, row, verticalGridView.getSelectedPosition());
        }
    };


    @Override
    public final void showTitle(boolean show) {
        // Не используем работу с титлом
    }

    /**
     * Reads the base TitleHelper by field name once, caches it, and then shows or hides the title
     * through it.
     */
    public final void setTitleVisible(boolean visible) {
        if (mTitleHelperLocal == null) {
            mTitleHelperLocal = (TitleHelper) ReflectUtils.readField(this, "mTitleHelper");
        }
        final TitleHelper helper = mTitleHelperLocal;
        if (helper != null) {
            helper.showTitle(visible);
        }
    }

    /**
     * Uses GONE, so the title view gives up its space, unlike the INVISIBLE used by the other
     * visibility setters here.
     */
    public final void setTitleViewVisible(final boolean visible) {
        final View view = getTitleView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call first replaces the title text's layout params with wrap-content, end-aligned
     * params, then shows the text or makes it INVISIBLE.
     */
    public final void setTitleTextVisible(boolean visible) {
        TitleView titleView = (TitleView) ReflectUtils.readField(this, "mTitleView");
        TextView titleTextView = null;

        if (titleView != null) {
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            titleTextView = (TextView) titleView.findViewById(R.id.title_text);
            titleTextView.setLayoutParams(params);
        }

        if (titleTextView != null) {
            ViewUtils.setViewVisible(titleTextView, visible, View.INVISIBLE);
        }
    }

    /**
     * Looks the badge up in this fragment's view and toggles it between visible and INVISIBLE.
     */
    public final void setBadgeViewVisible(final boolean visible) {
        final View view = getView();
        ImageView badgeImageView = null;
        if (view != null) {
            badgeImageView = (ImageView) view.findViewById(R.id.title_badge);
        }
        if (badgeImageView != null) {
            ViewUtils.setViewVisible(badgeImageView, visible, View.INVISIBLE);
        }
    }

    public final void setBadgeVisible() {
        // setBadgeDrawable compares references, so an equal but distinct drawable still counts as
        // a change.
        setBadgeDrawable(provideBadgeDrawable());
    }

    public final void setSearchOrbVisible(final boolean visible) {
        final View view = getView();
        SearchOrbView searchOrbView = null;
        if (view != null) {
            searchOrbView = (SearchOrbView) view.findViewById(R.id.title_orb);
        }
        if (searchOrbView != null) {
            ViewUtils.setViewVisible(searchOrbView, visible, View.INVISIBLE);
        }
    }

    /**
     * Returns null when the fragment or its view is absent; otherwise the rows list found by id
     * container_list.
     */
    public static VerticalGridView getVerticalGridView(final RowsFragment rowsFragment) {
        VerticalGridView verticalGridView = null;
        if (rowsFragment != null) {
            final View view = rowsFragment.getView();
            if (view != null) {
                verticalGridView = (VerticalGridView) view.findViewById(R.id.container_list);
            }
        }
        return verticalGridView;
    }

    /**
     * Subclasses override this to supply the badge; the default passes null to setBadgeDrawable.
     */
    protected Drawable provideBadgeDrawable() {
        return null;
    }

    /**
     * Moves the headers selection and switches to the page at that position.
     */
    public final void selectPagePosition(final int position) {
        getHeadersFragment().setSelectedPosition(position, true);
        onMenuItemSelected(position);
    }

    public final void removeLandingPage(final boolean isAuthorization, final boolean reselectMainPage) {
        // Removes the header whose page has the landing title, if one exists.
        final int landingPagePosition = findPagePositionByID(R.string.landing);
        if (landingPagePosition != -1) {
            mHeadersRowsAdapter.removeItems(landingPagePosition, 1);
        }
        if (reselectMainPage) {
            // With reselectMainPage, jumps to main when isAuthorization is true and to favourites
            // otherwise.
            final int mainPagePosition = findPagePositionByID(isAuthorization ? R.string.main : R.string.favourites);
            if (mainPagePosition != -1) {
                selectPagePosition(mainPagePosition);
            }
        } else {
            if (mCurrentPage != null && mCurrentPage.mTitleResId == R.string.landing) {
                // Активной была страница лендинга - переключаемся на главную
                final int menuItemPosition = findPagePositionByID(R.string.main);
                if (menuItemPosition != -1) {
                    selectPagePosition(menuItemPosition);
                    // If the switch left the landing page current, for example because the rows
                    // fragment was missing, mCurrentPage is cleared.
                    if (mCurrentPage != null && mCurrentPage.mTitleResId == R.string.landing) {
                        mCurrentPage = null;
                    }
                }
            }
        }
    }

    public final int findPagePositionByID(final int menuHeaderId) {
        // Linear scan by each page's mTitleResId; the first match wins, and -1 is returned when
        // none matches or the list is empty.
        for (int i = 0; i < mHeadersRowsAdapter.size(); i++) {
            final BasePage pageInfo = (BasePage) ((ListRow) mHeadersRowsAdapter.get(i)).getAdapter().get(0);
            if (pageInfo != null && menuHeaderId == pageInfo.mTitleResId) {
                return i;
            }
        }
        return -1;
    }

    final void initFragments() {
        // Stops if the fragment is detached or has no view.
        if (isDetached() || getView() == null) return;

        final RowsFragment rowsFragment = getRowsFragment();

        if (rowsFragment == null) {
            getView().postDelayed(mInitFragmentsRunnable, 100);
            return;
        }
        final BrowseFragment.MainFragmentRowsAdapter mainFragmentRowsAdapter = rowsFragment.getMainFragmentRowsAdapter();
        // Puts the row listener on both the fragment and its rows adapter.
        rowsFragment.setOnItemViewSelectedListener(mRowsSelectedListener);
        mainFragmentRowsAdapter.setOnItemViewSelectedListener(mRowsSelectedListener);

        // Removes the headers fragment's own listener, so header changes arrive only through the
        // grid listener set below.
        getHeadersFragment().setOnHeaderViewSelectedListener(null);
        final View headersView = getHeadersFragment() != null ? getHeadersFragment().getView() : null;
        final VerticalGridView gridView = headersView != null ?
                (VerticalGridView) headersView.findViewById(R.id.browse_headers) : null;

        if (gridView != null) {
            gridView.setOnChildViewHolderSelectedListener(mOnMenuHeaderSelectedListener);
        }

        // Выбираем сохранённый пункт меню, а если его нет - первый
        int selectedPagePosition = mSavedMenuHeaderPosition < 0 ? 0 : mSavedMenuHeaderPosition;
        // Called directly because onDetach resets mSelectedMenuHeaderPosition to -1, so any
        // position of 0 or more passes the listener's check. Example: header 2 saved on detach
        // gives position 2 and page 2 is applied; with nothing saved, header 0 is used.
        mOnMenuHeaderSelectedListener.onChildViewHolderSelected(null, null, selectedPagePosition, 0);
        // Восстанавливаем сохранённую позицию ряда
        if (mCurrentPage != null) {
            final VerticalGridView verticalGridView = getVerticalGridView(rowsFragment);
            if (verticalGridView != null) {
                // Uses the row position the page recorded in onRowSelected.
                verticalGridView.setSelectedPosition(mCurrentPage.mSelectedRowPosition);
            }
        }
        // Used only once, so a later initFragments starts from header 0 unless onDetach saves a
        // position again.
        mSavedMenuHeaderPosition = -1;
    }

    static {
        // Once, at class load, adds IconHeaderItemPresenter for Row to HeadersFragment's static
        // header presenter selector, read by field name, so it applies to all HeadersFragment
        // instances.
        final ClassPresenterSelector sHeaderPresenter = (ClassPresenterSelector) ReflectUtils.readStaticField(HeadersFragment.class,
                "sHeaderPresenter");
        sHeaderPresenter.addClassPresenter(Row.class, new IconHeaderItemPresenter());

        EMPTY_PRESENTER = new Presenter() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new Presenter.ViewHolder(new View(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            }

            @Override
            public void onUnbindViewHolder(ViewHolder viewHolder) {
            }
        };
    }
}
