/*
 * Base for leanback vertical-grid screens that builds a grid presenter sized to the column count
 * from ColumnHelper, backs it with a DefaultGridAdapter fed through addItems and clear, and routes
 * clicks and selections to subclass hooks. Selecting an item hides or shows the title according to
 * its line, asks for more data near the end of the list, and schedules a pass that reports the
 * visible items to onRocketAction. The lifecycle methods are final and forward to abstract hooks,
 * and onStartInner and onStopInner are paired across both start/stop and hide/show. The adapter
 * lives from onCreate to onDestroy, while the grid view and empty view live only while the view
 * exists.
 */
package ru.valvonex.client.tv.redesign.ui.base.grid;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemEmptyResultsBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridAdapter;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridPresenter;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseGridFragment extends VerticalGridSupportFragment
        implements OnItemViewClickedListener, OnItemViewSelectedListener {
    // Fragment was hidden
    private boolean mIsHidden;
    public DefaultGridAdapter mGridAdapter = null;

    /**
     * Set in onCreate to the same count that is passed to setNumberOfColumns. It is -1 until then,
     * and the end-of-list arithmetic in onItemSelected depends on it.
     */
    private int mRowsCount = -1;
    private View mEmptyView = null;
    /**
     * Captured when the presenter creates its grid view holder and cleared in onDestroyView. The
     * rocket runnable returns early while it is null.
     */
    VerticalGridView mVerticalGridView = null;

    // Rocket
    private Runnable mRocketRunnable = null;
    /**
     * Visible items from the previous rocket pass. Selection reports only when the newly visible
     * items differ from these.
     */
    List<Object> mLastVisibleItems = null;

    protected abstract void initializeDaggerComponent();

    protected abstract void onAttachView();

    protected abstract void onViewCreated();

    protected abstract ClassPresenterSelector providePresenterSelector();

    protected abstract void onItemClick(final Object item);

    protected abstract void loadMore();

    public void onRocketAction(final int position, final List<Object> list,
            final int selectedPosition, final Object item, final boolean immediately) {
        // empty by default, subclasses override it to handle the visible items
    }

    protected abstract void onStartInner();

    protected abstract void onDetachView();

    protected abstract void onStopInner();

    /**
     * Injection and onAttachView run before super.onAttach, so subclass dependencies exist before
     * the framework callbacks that follow.
     */
    @Override
    public final void onAttach(Context context) {
        initializeDaggerComponent();
        onAttachView();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRowsCount = ColumnHelper.getColumnsCount(requireContext().getResources());
        final VerticalGridPresenter verticalGridPresenter = getVerticalGridPresenter();
        verticalGridPresenter.enableChildRoundedCorners(false);
        verticalGridPresenter.setNumberOfColumns(mRowsCount);
        // setGridPresenter also installs the fragment's own selection listener on the presenter.
        setGridPresenter(verticalGridPresenter);

        // Copies a click listener registered before onCreate onto the new presenter. It is then
        // replaced by this fragment below.
        if (getOnItemViewClickedListener() != null) {
            getGridPresenter().setOnItemViewClickedListener(getOnItemViewClickedListener());
        }

        mGridAdapter = new DefaultGridAdapter(providePresenterSelector());
        setAdapter(mGridAdapter);

        // The fragment is its own click and selection listener, and the click listener is also
        // pushed to the grid presenter explicitly.
        setOnItemViewClickedListener(this);
        if (getGridPresenter() != null) {
            getGridPresenter().setOnItemViewClickedListener(getOnItemViewClickedListener());
        }
        setOnItemViewSelectedListener(this);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() != null) {
            // The empty-results view goes in at index 0 of the dock, so it sits beneath the dock's
            // other children. showEmptyView toggles its visibility.
            final FrameLayout browseGridDock = (FrameLayout) getView().findViewById(R.id.browse_grid_dock);
            if (browseGridDock != null) {
                UikitItemEmptyResultsBinding emptyResultsBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.uikit_item_empty_results, null, false);
                mEmptyView = emptyResultsBinding.getRoot();
                browseGridDock.addView(mEmptyView, 0);
            }
        }

        onViewCreated();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears the grid frame's focus-search listener so focus moves by the default search.
        final BrowseFrameLayout gridFrame = (BrowseFrameLayout) getView().findViewById(R.id.grid_frame);
        if (gridFrame != null) {
            gridFrame.setOnFocusSearchListener(null);
        }

        // While the fragment is hidden, onHiddenChanged already made the matching inner call, so
        // start and stop skip theirs to avoid a second onStartInner or onStopInner.
        if (!mIsHidden) {
            onStartInner();
        }
    }

    @Override
    public final void onStop() {
        if (!mIsHidden) {
            onStopInner();
        }
        super.onStop();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mIsHidden = true;
            onStopInner();
        } else {
            mIsHidden = false;
            onStartInner();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        onDetachView();
    }

    public final void clear() {
        // The adapter is null after onDestroy, so clear, addItems and selection handling work
        // only between onCreate and onDestroy.
        mGridAdapter.clear();
    }

    /**
     * An item equal to one already in the adapter is skipped. Each check scans the whole current
     * list.
     */
    public final void addItems(@NonNull final Object[] items) {
        final List list = mGridAdapter.unmodifiableList();
        for (final Object item : items) {
            // skip items that are already in the adapter
            if (!list.contains(item)) {
                mGridAdapter.add(item);
            }
        }
    }

    public final void updateAdapter() {
        setAdapter(mGridAdapter);
    }

    protected final void showEmptyView(final boolean isVisible) {
        ViewUtils.setViewVisible(mEmptyView, isVisible);
    }

    @NonNull
    protected VerticalGridPresenter getVerticalGridPresenter() {
        // A subclass overriding this must still capture the grid view, otherwise mVerticalGridView
        // stays null and no rocket pass ever reports.
        return new DefaultGridPresenter() {
            @Override
            public final ViewHolder createGridViewHolder(final ViewGroup parent) {
                final ViewHolder holder = super.createGridViewHolder(parent);
                mVerticalGridView = holder.getGridView();
                return holder;
            }
        };
    }

    @Override
    public void onDestroyView() {
        // With the view references dropped, a pass that fires after the view is gone returns
        // early, and the next view starts with no previous items to compare against.
        mVerticalGridView = null;
        mEmptyView = null;
        mLastVisibleItems = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mGridAdapter = null;
        super.onDestroy();
    }

    @Override
    public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
            RowPresenter.ViewHolder rowViewHolder, Row row) {
        final int listCountItem = mGridAdapter.size();
        final int currentItemIndex = mGridAdapter.indexOf(item);

        /*   Fragment owner hide title:
         *   - if current row is not first row
         *   - and the grid contains at least getMinLinesCountToHideTitle() rows
         */

        /* listCountItem % mRowsCount - items in the last incomplete row
         firstLastRowElementIndex - first index of the last full row
         */
        final int lastRowElementCount = mRowsCount + listCountItem % mRowsCount;
        // Selecting anything from the last full row onward triggers loadMore. Example with 5
        // columns and 23 items: 23 % 5 = 3, lastRowElementCount = 8 and firstLastRowElementIndex =
        // 15, so indexes 15 to 22 load more. With 20 items the remainder is 0, which gives 5 and
        // index 15.
        final int firstLastRowElementIndex = listCountItem - lastRowElementCount;

        final int minLinesCountToHideTitle = getMinLinesCountToHideTitle();

        final float numColumns = getGridPresenter().getNumberOfColumns();
        // Example: 23 items in 5 columns give linesCount 5, and index 12 gives selectedLine 2, so
        // the title hides under the default minimum of 2, while indexes 0 to 4 show it.
        // super.showTitle is used because this class's own showTitle does nothing.
        final int linesCount = (int) Math.ceil(listCountItem / numColumns);
        final int selectedLine = (int) Math.floor((float)currentItemIndex / numColumns);
        if (linesCount >= minLinesCountToHideTitle && selectedLine > 0) {
            super.showTitle(false);
        } else {
            super.showTitle(true);
        }

        if (currentItemIndex >= firstLastRowElementIndex) {
            loadMore();
        }
        // Selection reports only after a 500 ms delay, so fast scrolling leaves just one pending
        // pass, for the last selected item.
        onRocketAction(item, false, true);
    }

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
            RowPresenter.ViewHolder rowViewHolder, Row row) {
        onItemClick(item);
        // A click runs the pass at once and reports even when the visible items are unchanged.
        onRocketAction(item, true, false);
    }

    @Override
    public final void showTitle(boolean show) {
        //do not show title via leanback lib; custom show therms only
    }

    /**
     * Subclasses can raise this to keep the title visible on shorter grids.
     */
    protected int getMinLinesCountToHideTitle() {
        return 2;
    }

    /**
     * Every call first cancels the pending runnable, so only the newest delayed pass stays queued
     * on the main handler.
     */
    private void onRocketAction(final Object item, final boolean immediately, final boolean needDelay) {
        Assert.assertNotNull(item);
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
        mRocketRunnable = new Runnable() {
            @Override
            public void run() {
                if (mVerticalGridView == null) {
                    return;
                }
                final int firstVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(mVerticalGridView);
                final int lastVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(mVerticalGridView);
                if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
                    return;
                }
                List<Object> visibleItems = new ArrayList<>();
                // The range includes both ends: first 10 and last 14 collect five items from the
                // adapter by grid position.
                for (int i = firstVisiblePosition; i < lastVisiblePosition + 1; i++) {
                    visibleItems.add(mGridAdapter.get(i));
                }

                Assert.assertTrue(!visibleItems.isEmpty());
                // If a LoadingModel is first on screen, the pass stops without reporting and
                // without updating mLastVisibleItems.
                if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                    return;
                }
                final boolean contentChanged = !CollectionUtils.isTwoListsEquals(visibleItems, mLastVisibleItems);

                if (immediately || contentChanged) {
                    final int selectedPosition = mVerticalGridView.getSelectedPosition();
                    // The grid's selected position is passed plus one, so adapter position 7 goes
                    // out as 8.
                    onRocketAction(firstVisiblePosition, visibleItems, selectedPosition + 1, item, immediately);
                }
                // Stored even when nothing was reported, so the next pass compares against what is
                // on screen now.
                mLastVisibleItems = visibleItems;
            }
        };
        if (needDelay) {
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 500);
        } else {
            mRocketRunnable.run();
        }

    }
}
