/*
 * A Leanback browse screen that uses its side menu as a page switcher. Each menu entry is a
 * ListRow whose only item is a BasePage, and selecting an entry shows that page in the rows area,
 * either at once when the rows are empty or after a 600 ms pause. Private members of the library
 * fragments are reached by reflection through ReflectUtils. Lifecycle callbacks are passed on to
 * the current page, the selected menu position is kept across stop and restored by initFragments
 * 100 ms after the view is created, and the hidden flag is stored in a bundle and re-applied at
 * several lifecycle points.
 */
package ru.valvonex.client.tv.fragment;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.HeadersFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.pages.BasePage;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.utils.ReflectUtils;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public abstract class MasterDetailsFragment extends BrowseFragment {
    private static final String BUNDLE_KEY_HIDDEN_STATE = "BUNDLE_KEY_HIDDEN_STATE";
    /**
     * Private field and method names in the library fragments that ReflectUtils reads, writes or
     * invokes; they must match those names exactly.
     */
    private static final String FIELD_NAME_HEADER_VIEW_SELECTED_LISTENER = "mHeaderViewSelectedListener";
    private static final String FIELD_NAME_M_HEADERS_FRAGMENT = "mHeadersFragment";
    private static final String FIELD_NAME_M_RECYCLED_VIEW_POOL = "mRecycledViewPool";
    private static final String FIELD_NAME_M_ROWS_FRAGMENT = "mRowsFragment";
    private static final String FIELD_NAME_ROW_VIEW_SELECTED_LISTENER = "mRowViewSelectedListener";
    private static final String FIELD_NAME_SET_SELECTION_RUNNABLE = "mSetSelectionRunnable";
    private static final String FIELD_NAME_TITLE_VIEW = "mTitleView";
    private static final String METHOD_NAME_SHOW_TITLE = "showTitle";
    /**
     * INIT_DELAY_MILLIS postpones work until child views exist, and PAGE_CHANGE_DELAY_MILLIS
     * groups quick menu moves so only the last one switches the page.
     */
    private static final int INIT_DELAY_MILLIS = 100;
    private static final int PAGE_CHANGE_DELAY_MILLIS = 600;

    /**
     * Presenter for the BasePage items held inside menu rows, which are never meant to be seen.
     * One blank View is shared by every call, and it is detached from its old parent before being
     * handed out again, because a view cannot sit in two parents.
     */
    private final Presenter EMPTY_PRESENTER = new Presenter() {
        @SuppressWarnings("InnerClassFieldHidesOuterClassField")
        private Presenter.ViewHolder mViewHolder;

        @Override
        public Presenter.ViewHolder onCreateViewHolder(final ViewGroup parent) {
            if (mViewHolder == null) {
                mViewHolder = new Presenter.ViewHolder(new View(parent.getContext()));
            } else {
                final ViewGroup viewParent = (ViewGroup) mViewHolder.view.getParent();
                if (viewParent != null) {
                    viewParent.removeView(mViewHolder.view);
                }
            }

            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(final Presenter.ViewHolder viewHolder, final Object item) {
        }

        @Override
        public void onUnbindViewHolder(final Presenter.ViewHolder viewHolder) {
        }
    };

    // Текущая страница
    protected BasePage mCurrentPage;

    //Любой обработчик событий будет привязан к основному потоку
    // (потоку пользовательского интерфейса)
    private final Handler mPageChangeHandler = new Handler(Looper.getMainLooper());

    // Данные для бокового меню
    private final ArrayObjectAdapter mHeadersRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

    // Выделенный ряд текущей страницы
    protected int mSelectedRowPosition = -1;

    /**
     * Takes the row index from the rows grid, not from the row argument, and ignores the event
     * while the grid view is not yet available.
     */
    private final OnItemViewSelectedListener mRowsSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public void onItemSelected(final Presenter.ViewHolder itemViewHolder, final Object item,
                                   final RowPresenter.ViewHolder rowViewHolder, final Row row) {
            final VerticalGridView verticalGridView = getVerticalGridView(getRowsFragment());
            if (verticalGridView != null) {
                onRowSelected(rowViewHolder, row, verticalGridView.getSelectedPosition());
            }
        }
    };

    // Выделенный пункт бокового меню
    protected int mSelectedMenuHeaderPosition = -1;

    // Боковое меню показано
    protected boolean mIsMenuShowed = true;

    // Позиция следующего пункта бокового меню
    private int mNextSelectedMenuHeaderPosition = -1;

    // Позиция пункта бокового меню, сохранённая при остановке
    private int mSavedMenuHeaderPosition = -1;

    // Страница, на которую нужно перейти
    private BasePage mNextPage;

    // Отложенный переход на страницу
    private final Runnable mPageChangeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main looper after the debounce delay set in onMenuItemSelected or
            // onStart.
            applyPageChange();
        }
    };

    // Переход между страницами при выборе пункта бокового меню
    private final OnChildViewHolderSelectedListener mOnMenuHeaderSelectedListener = new OnChildViewHolderSelectedListener() {
        // Negative positions and a repeat of the already applied menu entry are ignored.
        // initFragments also calls this directly with null parent and child, so neither may be
        // used here.
        @Override
        public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder child,
                                              final int position,final int subposition) {
            if (position != mSelectedMenuHeaderPosition && position >= 0) {
                // Keeps the headers fragment's own selection in step with the grid before the page
                // switch starts.
                getHeadersFragment().setSelectedPosition(position, true);
                onMenuItemSelected(position);
            }
        }
    };

    @SuppressWarnings("ConstructorWithArguments")
    public MasterDetailsFragment() {
        // Gives the fragment an arguments bundle so saveHiddenState() and onResume have somewhere
        // to write and read the hidden flag.
        setArguments(new Bundle());
    }

    /**
     * Returns null before the headers fragment has a view.
     */
    @Nullable
    public static VerticalGridView getVerticalGridView(final HeadersFragment headersFragment) {
        final View view = headersFragment.getView();
        return view != null ? (VerticalGridView) view.findViewById(R.id.browse_headers) : null;
    }

    @Nullable
    public static VerticalGridView getVerticalGridView(final RowsFragment rowsFragment) {
        final View view = rowsFragment.getView();
        return view != null ? (VerticalGridView) view.findViewById(R.id.container_list) : null;
    }

    /**
     * Reads the private pool of the rows fragment by name; it is used by clearRecycledViewPool.
     */
    @SuppressWarnings("deprecation")
    public static RecyclerView.RecycledViewPool getRecycledViewPool(final RowsFragment rowsFragment) {
        return (RecyclerView.RecycledViewPool) ReflectUtils.readField(rowsFragment, FIELD_NAME_M_RECYCLED_VIEW_POOL);
    }

    /**
     * Reports to the page only when the row index changes and is not negative. The item index
     * inside the row comes from the row's own grid for list rows and is 0 otherwise; for example,
     * moving down to row 3 whose grid has item 4 selected calls onRowSelect(3, row, 4).
     */
    protected void onRowSelected(final RowPresenter.ViewHolder rowViewHolder, final Row row, final int position) {
        if (position >= 0 && position != mSelectedRowPosition) {
            mSelectedRowPosition = position;

            if (mCurrentPage != null) {
                final int rowSelectedPosition;
                if (rowViewHolder instanceof ListRowPresenter.ViewHolder) {
                    final ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) rowViewHolder;
                    rowSelectedPosition = listRowViewHolder.getGridView().getSelectedPosition();
                } else {
                    rowSelectedPosition = 0;
                }
                mCurrentPage.onRowSelect(position, row, rowSelectedPosition);
            }
        }
    }

    /**
     * Does nothing when no page is pending or the pending page is already shown in the rows
     * fragment. Otherwise the new page is started before the old one pauses, then applied and
     * resumed before the old one stops, so the two lifecycles overlap.
     */
    private void applyPageChange() {
        final RowsFragment rowsFragment = getRowsFragment();
        if (mNextPage != null && !mNextPage.isCurrentPage(rowsFragment)) {
            mNextPage.onStart(this);
            if (mCurrentPage != null) {
                mCurrentPage.onPause();
            }
            // The menu position only counts as selected once its page is actually applied.
            mSelectedMenuHeaderPosition = mNextSelectedMenuHeaderPosition;
            mNextSelectedMenuHeaderPosition = -1;
            // Resetting the row index lets the first row selection on the new page be reported
            // even if it has the same index as before.
            mSelectedRowPosition = -1;
            mNextPage.applyToFragment(rowsFragment);
            mNextPage.onResume();
            if(mCurrentPage != null) {
                mCurrentPage.onStop();
            }
            mCurrentPage = mNextPage;
            mNextPage = null;
            onPageChanged();
        }
    }

    /**
     * Hook for subclasses, called after a page switch is complete.
     */
    protected void onPageChanged() {
    }

    /**
     * Очистка кеша всех рядов
     */
    private void clearRecycledViewPool() {
        // The rows fragment and its pool may be missing, so both are checked before clearing.
        final RowsFragment rowsFragment = getRowsFragment();
        if (rowsFragment != null) {
            final RecyclerView.RecycledViewPool recycledViewPool = getRecycledViewPool(rowsFragment);
            if (recycledViewPool != null) {
                recycledViewPool.clear();
            }
        }
    }

    /**
     * Menu order follows the map's iteration order, and each key becomes a header title. The
     * current page is applied again to the rows fragment after the menu adapter is replaced.
     */
    public void setPagesData(final Map<String, BasePage> data) {
        mHeadersRowsAdapter.clear();
        for (Map.Entry<String, BasePage> page : data.entrySet()) {
            final ArrayObjectAdapter pageAdapter = new ArrayObjectAdapter(EMPTY_PRESENTER);
            pageAdapter.add(page.getValue());
            mHeadersRowsAdapter.add(new ListRow(new HeaderItem(page.getKey()), pageAdapter));
        }
        setAdapter(mHeadersRowsAdapter);
        if(mCurrentPage != null) {
            mCurrentPage.applyToFragment(getRowsFragment());
        }

    }

    @SuppressWarnings("ResourceType")
    @Nullable
    public RelativeLayout getMenuLayout() {
        final View view = getView();
        // The menu layout is taken as the parent of the headers grid; null before the view exists.
        return view != null ? (RelativeLayout) view.findViewById(R.id.browse_headers).getParent() : null;
    }

    @Nullable
    public SearchOrbView getSearchOrb() {
        final View view = getView();
        return view != null ? (SearchOrbView) view.findViewById(R.id.title_orb) : null;
    }

    @Nullable
    public TextView getTitleTextView() {
        // The title view is a private field read by reflection, and the text view is looked up
        // inside it.
        final TitleView titleView = (TitleView) ReflectUtils.readField(this, FIELD_NAME_TITLE_VIEW);
        return titleView != null ? (TextView) titleView.findViewById(R.id.title_text) : null;
    }

    @Nullable
    public ImageView getTitleBadge() {
        final View view = getView();
        return view != null ? (ImageView) view.findViewById(R.id.title_badge) : null;
    }

    public void setTitleVisible(final boolean isVisible) {
        // Calls the private showTitle(boolean) method by name.
        ReflectUtils.invokePrimitive(this, METHOD_NAME_SHOW_TITLE, isVisible);
    }

    protected HeadersFragment mHeadersFragmentLocal;
    /**
     * The reflected headers fragment is cached here and the cache is dropped in onStop.
     */
    public HeadersFragment getHeadersFragment() {
        if (mHeadersFragmentLocal == null) {
            mHeadersFragmentLocal = (HeadersFragment) ReflectUtils.readField(this, FIELD_NAME_M_HEADERS_FRAGMENT);
        }
        return mHeadersFragmentLocal;
    }

    protected RowsFragment mRowsFragmentLocal;
    /**
     * Cached like the headers fragment, and dropped in onStop so it is read again after a restart.
     */
    public RowsFragment getRowsFragment() {
        if (mRowsFragmentLocal == null) {
            mRowsFragmentLocal = (RowsFragment) ReflectUtils.readField(this, FIELD_NAME_M_ROWS_FRAGMENT);
        }
        return mRowsFragmentLocal;
    }

    /**
     * The page is item 0 of the chosen row and the title is the header name. When the rows
     * fragment has no adapter or an empty one, the switch happens at once; otherwise any pending
     * switch is cancelled and a new one is posted, so scrolling from entry 1 through 2 to 3 within
     * 600 ms only applies page 3.
     */
    protected void onMenuItemSelected(final int position) {
        final ListRow listRow = (ListRow) mHeadersRowsAdapter.get(position);
        setTitle(listRow.getHeaderItem().getName());
        mNextPage = (BasePage) listRow.getAdapter().get(0);
        mNextSelectedMenuHeaderPosition = position;

        final ObjectAdapter currentAdapter = getRowsFragment().getAdapter();
        if (currentAdapter == null || currentAdapter.size() == 0) {
            applyPageChange();
        } else {
            mPageChangeHandler.removeCallbacks(mPageChangeRunnable);
            mPageChangeHandler.postDelayed(mPageChangeRunnable, PAGE_CHANGE_DELAY_MILLIS);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the hidden flag next to the framework's state so hideIfNeeded can restore it.
        saveHiddenState(outState);
    }

    public void saveHiddenState(final Bundle outState) {
        outState.putBoolean(BUNDLE_KEY_HIDDEN_STATE, isHidden());
    }

    /**
     * Writes into the arguments bundle, which onResume reads back.
     */
    public void saveHiddenState() {
        saveHiddenState(getArguments());
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        hideIfNeeded(savedInstanceState);
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs child fragment transactions queued during view creation at once, before the view is
        // returned.
        getChildFragmentManager().executePendingTransactions();
        return view;
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The hidden flag is checked again after the view state is restored.
        hideIfNeeded(savedInstanceState);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideIfNeeded(savedInstanceState);

        // Clears three private fields named by the constants; initFragments later installs this
        // class's own row and menu selection listeners.
        ReflectUtils.setField(this, FIELD_NAME_ROW_VIEW_SELECTED_LISTENER, null);
        ReflectUtils.setField(this, FIELD_NAME_HEADER_VIEW_SELECTED_LISTENER, null);
        ReflectUtils.setField(this, FIELD_NAME_SET_SELECTION_RUNNABLE, null);

        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item,
                                      final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                // Passes on the id of the row that holds the clicked item.
                onItemClick(itemViewHolder, item, row.getId());
            }
        });

        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onSearchClicked();
            }
        });

        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(final Object o) {
                // The header item id of each row decides which presenter the subclass supplies for
                // its menu entry.
                final long position = ((Row) o).getHeaderItem().getId();
                return createHeaderItemPresenter(position);
            }
        });

        setBrowseTransitionListener(new BrowseFragment.BrowseTransitionListener() {
            @Override
            public void onHeadersTransitionStart(final boolean withHeaders) {
                // Forwards the start of the menu show or hide transition so mIsMenuShowed follows
                // it.
                MasterDetailsFragment.this.onMasterDetailsTransition(withHeaders);
            }
        });
    }

    public void hideIfNeeded(final Bundle savedInstanceState) {
        // Hides through the fragment manager only when the bundle exists and holds true; a null
        // bundle changes nothing.
        if (savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_KEY_HIDDEN_STATE)) {
            getFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initFragments needs the child grids, so it is delayed until they have been laid out.
        view.postDelayed(mInitFragmentsRunnable, INIT_DELAY_MILLIS);
    }

    private final Runnable mInitFragmentsRunnable = new Runnable() {
        @Override
        public void run() {
            initFragments();
        }
    };

    /**
     * Wires the rows listener, replaces the headers fragment listener with the grid listener,
     * selects the saved or first menu entry, restores the page's row selection, and then lets
     * subclasses set up the UI.
     */
    public void initFragments() {
        final RowsFragment rowsFragment = getRowsFragment();
        rowsFragment.setOnItemViewSelectedListener(mRowsSelectedListener);

        final HeadersFragment headersFragment = getHeadersFragment();
        // Removes the headers fragment listener so the grid listener below is the only trigger for
        // page switches.
        headersFragment.setOnHeaderViewSelectedListener(null);
        final VerticalGridView headersGridView = getVerticalGridView(headersFragment);
        // Fails with an assertion error when the headers grid is not available yet.
        Assert.assertNotNull("HeadersFragment.VerticalGridView == null", headersGridView);
        headersGridView.setOnChildViewHolderSelectedListener(mOnMenuHeaderSelectedListener);
        // Uses the position saved in onStop, or 0 the first time. Since
        // mSelectedMenuHeaderPosition is -1 at this point, the direct call always passes the
        // repeat check; for example, stopping on entry 2 brings the menu back on entry 2.
        final int i = mSavedMenuHeaderPosition < 0 ? 0 : mSavedMenuHeaderPosition;
        mOnMenuHeaderSelectedListener.onChildViewHolderSelected(null, null, i, 0);

        if (mCurrentPage != null) {
            final VerticalGridView rowsGridView = getVerticalGridView(rowsFragment);
            Assert.assertNotNull("RowsFragment.VerticalGridView == null", rowsGridView);
            // Restores the row the page last had selected.
            rowsGridView.setSelectedPosition(mCurrentPage.getSelectedRowPosition());
        }

        // Cleared so the saved position is only used once after each stop.
        mSavedMenuHeaderPosition = -1;
        setupUiElements();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the library's entrance transition.
        startEntranceTransition();
        if (mCurrentPage != null) {
            mCurrentPage.onStart(this);
            // onStop detached the rows adapter, so the current page is started and applied again
            // here.
            mCurrentPage.applyToFragment(getRowsFragment());
        }
        if (mNextPage != null) {
            // A switch that was still pending when the fragment stopped is posted again.
            mPageChangeHandler.postDelayed(mPageChangeRunnable, PAGE_CHANGE_DELAY_MILLIS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurrentPage != null) {
            mCurrentPage.onResume();
        }
        // Re-hides the fragment when the flag stored in the arguments during onPause is true.
        hideIfNeeded(getArguments());
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing or hiding the fragment resumes or pauses the current page.
        if (mCurrentPage != null) {
            if (hidden) {
                mCurrentPage.onPause();
            } else {
                mCurrentPage.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        if (mCurrentPage != null) {
            mCurrentPage.onPause();
        }
        // Records the hidden flag in the arguments before the fragment pauses.
        saveHiddenState();
        super.onPause();
    }

    @Override
    public void onStop() {
        // A pending switch is cancelled first so it cannot run on a stopped fragment.
        mPageChangeHandler.removeCallbacks(mPageChangeRunnable);
        if (mCurrentPage != null) {
            mCurrentPage.onStop();
        }
        // Detaching the adapter and clearing the pool drops the old row views; onStart applies the
        // page again.
        getRowsFragment().setAdapter(null);
        clearRecycledViewPool();

        // Child fragments are read again by reflection after the next start.
        mRowsFragmentLocal = null;
        mHeadersFragmentLocal = null;

        // The menu position is moved into the saved slot and the live positions are reset, so
        // initFragments reselects the same entry on return.
        mSavedMenuHeaderPosition = mSelectedMenuHeaderPosition;
        mSelectedMenuHeaderPosition = -1;
        mSelectedRowPosition = -1;
        super.onStop();
    }

    /**
     * Hook for subclasses, called at the end of initFragments.
     */
    protected void setupUiElements() {
    }

    @SuppressWarnings("UnusedParameters")
    protected void onMasterDetailsTransition(final boolean toHeaders) {
        // Records whether the transition leads to the menu.
        mIsMenuShowed = toHeaders;
    }

    /**
     * Passes item clicks on to the current page, if one is set.
     */
    protected void onItemClick(final Presenter.ViewHolder itemViewHolder, final Object item, final long rowId) {
        if (mCurrentPage != null) {
            mCurrentPage.onItemClick(itemViewHolder, item, rowId);
        }
    }

    protected void onSearchClicked() {
        // Search clicks go to the current page; nothing happens without one.
        if (mCurrentPage != null) {
            mCurrentPage.onSearchClicked();
        }
    }

    /**
     * Сдвинуть позицию в списке рядов на указанную
     */
    public void selectRow(final int selectedRowPosition) {
        // The selection is posted with a delay so the grid can lay out its rows first; nothing
        // happens when the rows grid is not available.
        final VerticalGridView verticalGridView = getVerticalGridView(getRowsFragment());
        if (verticalGridView != null) {
            verticalGridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalGridView.setSelectedPosition(selectedRowPosition);
                }
            }, INIT_DELAY_MILLIS);
        }
    }

    public void setTitleTextVisible(final boolean isVisible) {
        final TextView titleText = getTitleTextView();
        if (titleText != null) {
            // Visibility changes only when the title text view was found.
            ViewUtils.setViewVisible(titleText, isVisible);
        }
    }

    public void setBadgeViewVisible(final boolean isVisible) {
        final ImageView titleBadge = getTitleBadge();
        if (titleBadge != null) {
            ViewUtils.setViewVisible(titleBadge, isVisible);
        }
    }

    public void setBadgeVisible(final boolean isVisible) {
        // Hiding passes a null drawable, which removes the badge.
        final Drawable drawable = isVisible ? provideBadgeDrawable() : null;
        setBadgeDrawable(drawable);
    }

    public void setSearchOrbVisible(final boolean isVisible) {
        final SearchOrbView searchOrb = getSearchOrb();
        if (searchOrb != null) {
            ViewUtils.setViewVisible(searchOrb, isVisible);
        }
    }

    /**
     * Default badge for setBadgeVisible; subclasses override it to show one.
     */
    protected Drawable provideBadgeDrawable() {
        return null;
    }

    /**
     * Supplies the presenter for a menu entry, keyed by the row's header item id.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    protected abstract Presenter createHeaderItemPresenter(final long headerItemId);
}
