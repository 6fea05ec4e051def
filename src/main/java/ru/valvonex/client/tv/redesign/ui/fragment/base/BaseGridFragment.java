/*
 * Base Leanback vertical grid fragment that subclasses extend by supplying presenters, loading and
 * lifecycle hooks. onCreate builds a DefaultGridPresenter and a DefaultGridAdapter and registers
 * the fragment as its own click and selection listener. Each selection may toggle the title, calls
 * loadMore near the end of the list and schedules a delayed onRocketAction report of the visible
 * items; a click reports at once. The lifecycle overrides are final and forward to abstract hooks,
 * with mIsHidden deciding when onStartInner and onStopInner run.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemEmptyResultsBinding;
import ru.valvonex.client.tv.presentation.widget.AnimationProgressBar;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridAdapter;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridPresenter;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * The base class for grids fragments.
 * This class provides common behavior for all fragments that displays VerticalGridView list view.<br/>
 * It provides next behavior:
 * <ul>
 *     <li>Set grid presenter</li>
 *     <li>Set adapter grid presenter</li>
 *     <li>Auto load more when user selects an element in the last {{@link #getColumnsCount}} elements</li>
 *     <li>Hide title when total grid lines count is not less than {{@link #getMinLinesCountToHideTitle}}
 *     and the selected element is not on the first line</li>
 * </ul>
 *
 * As abstract methods this class only define providing item presenter, and calling loadMore.
 * All other behaviour is general.
 */
public abstract class BaseGridFragment extends VerticalGridSupportFragment implements OnItemViewClickedListener, OnItemViewSelectedListener {

    /**
     * Created in onCreate, or again in onCreateView after onDestroyView has nulled it; clear and
     * addItems do nothing while it is null.
     */
    protected DefaultGridAdapter mGridAdapter = null;
    /**
     * Despite its name this holds the column count from getColumnsCount; it stays -1 until
     * onCreate runs.
     */
    private int mRowsCount = -1;
    private View mEmptyView = null;
    /**
     * Set by the overridden createGridViewHolder and cleared in onDestroyView, so every use checks
     * for null first.
     */
    VerticalGridView mVerticalGridView = null;
    /**
     * Only the latest report task is kept, because each new click or selection removes the pending
     * one before replacing it.
     */
    private Runnable mRocketRunnable = null;
    /**
     * Visible items from the last report, used to skip reports when the visible set has not
     * changed.
     */
    List<Object> mLastVisibleItems = null;

    protected AnimationProgressBar mProgressBarController = null;
    /**
     * Changed only in onHiddenChanged, so onStart and onStop skip the inner hooks while the
     * fragment is hidden.
     */
    private boolean mIsHidden;

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        onItemClick(item);

        // A click reports at once and forces the callback even when the visible items are
        // unchanged.
        onRocketAction(item, true, false);
    }

    @Override
    public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        final int count = mGridAdapter.size();
        final int indexOfElement = mGridAdapter.indexOf(item);
        // Example with 5 columns and 22 items: 22 - (5 + 22 % 5) = 15, so selecting any index from
        // 15 to 21 (the last full line and the partial line) triggers loadMore.
        final int triggerIndex = count - (mRowsCount + count % mRowsCount);
        final int numColumns = getGridPresenter().getNumberOfColumns();
        // Example with 22 items and 5 columns: ceil(4.4) = 5 lines, and index 7 lies on line
        // floor(1.4) = 1.
        final int totalLineCount = (int) Math.ceil((float) count / numColumns);
        final int lineNumberOfElement = (int) Math.floor((float) indexOfElement / numColumns);

        // A value of -1 turns title toggling off; super.showTitle is called because this class's
        // own showTitle ignores every call.
        if (getMinLinesCountToHideTitle() != -1) {
            final boolean enoughItemToHideTitle = totalLineCount >= getMinLinesCountToHideTitle();
            final boolean onSecondLineOrMore = lineNumberOfElement > 0;
            if (enoughItemToHideTitle && onSecondLineOrMore) {
                super.showTitle(false);
            } else {
                super.showTitle(true);
            }
        }

        // loadMore is called on every selection inside the trigger range, not just the first one.
        if (indexOfElement >= triggerIndex) {
            loadMore();
        }

        // Selection reports are delayed by 500 ms, so during fast scrolling only the last
        // selection produces a report.
        onRocketAction(item, false, true);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // The Dagger component and the subclass attach hook are set up before super.onAttach runs.
        initializeDaggerComponent();
        onAttachView();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRowsCount = getColumnsCount();
        // The anonymous subclass captures the grid view when its holder is created, which is the
        // only place mVerticalGridView is assigned.
        final DefaultGridPresenter presenter = new DefaultGridPresenter(getGridPaddingTop(), getGridPaddingBottom(), isNeedToAlignLeftGrid()) {
            @SuppressWarnings("TypeMayBeWeakened")
            @Override
            public ViewHolder createGridViewHolder(final ViewGroup parent) {
                final ViewHolder vh = super.createGridViewHolder(parent);
                mVerticalGridView = vh.getGridView();
                return vh;
            }
        };
        // The spacing value is assigned directly, so the default of -1 is passed to the presenter
        // as it is.
        presenter.mVerticalSpacing = getVerticalItemSpacing();
        presenter.enableChildRoundedCorners(false);
        presenter.setNumberOfColumns(mRowsCount);
        setGridPresenter(presenter);
        mGridAdapter = new DefaultGridAdapter(providePresenterSelector());
        setAdapter(mGridAdapter);

        setOnItemViewClickedListener(this);
        setOnItemViewSelectedListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After onDestroyView the adapter is null, and onCreate does not run again when the view
        // is recreated, so it is rebuilt here.
        if (mGridAdapter == null) {
            mGridAdapter = new DefaultGridAdapter(providePresenterSelector());
            setAdapter(mGridAdapter);
        }
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // The progress bar is attached to the fragment's root view and starts out hidden.
        mProgressBarController = new AnimationProgressBar(getActivity(), (ViewGroup) root);
        mProgressBarController.hideProgressBar();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() != null) {
            final FrameLayout dock = (FrameLayout) getView().findViewById(R.id.browse_grid_dock);
            if (dock != null) {
                final LayoutInflater inflater = LayoutInflater.from(getContext());
                final UikitItemEmptyResultsBinding itemEmptyResultsBinding = DataBindingUtil.inflate(inflater,
                        R.layout.uikit_item_empty_results, null, false);
                mEmptyView = itemEmptyResultsBinding.getRoot();
                final TextView emptyText = mEmptyView.findViewById(R.id.emptyViewText);
                emptyText.setText(getEmptyViewText());

                // Inserting at index 0 draws the empty view beneath the dock's other children.
                dock.addView(mEmptyView, 0);
            }
        }
        // The subclass hook runs after the empty view is in place, so showEmptyView can already
        // reach it.
        onViewCreated();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final BrowseFrameLayout frameLayout = (BrowseFrameLayout) getView().findViewById(R.id.grid_frame);
        // Attached on every start so that pressing UP moves focus to the title view (see
        // mOnFocusSearchListener).
        frameLayout.setOnFocusSearchListener(mOnFocusSearchListener);

        if (!mIsHidden) {
            onStartInner();
            if (mVerticalGridView != null) {
                // The focus request is posted so that it runs after the pending layout pass.
                mVerticalGridView.post(() -> mVerticalGridView.requestFocus());
            }
        }
    }

    @Override
    public final void onStop() {
        // A hidden fragment already had onStopInner called from onHiddenChanged, so it is not
        // called a second time.
        if (!mIsHidden) {
            onStopInner();
        }
        super.onStop();
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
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
        // The subclass detach hook runs after super.onDetach has completed.
        onDetachView();
    }

    protected abstract void initializeDaggerComponent();

    protected abstract void onAttachView();

    protected abstract void onViewCreated();

    protected abstract void onStartInner();

    protected abstract void onStopInner();

    protected abstract ClassPresenterSelector providePresenterSelector();

    protected abstract void loadMore();

    protected abstract void onItemClick(Object item);

    protected abstract void onDetachView();

    private void onRocketAction(final Object item, final boolean isClicked, final boolean needToDelay) {
        // Cancels any delayed report that is still pending before the new task replaces it.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
        mRocketRunnable = () -> {
            if (mVerticalGridView != null) {
                final int firstVisibleItemIndex = RecyclerViewPositionHelper.findFirstVisibleItemPosition(mVerticalGridView);
                final int lastVisibleItemIndex = RecyclerViewPositionHelper.findLastVisibleItemPosition(mVerticalGridView);

                // Visible positions are inclusive, and items are read from the adapter by those
                // positions.
                if (firstVisibleItemIndex != RecyclerView.NO_POSITION && lastVisibleItemIndex != RecyclerView.NO_POSITION) {
                    final List<Object> visibleItems = new ArrayList<>();
                    for (int i = firstVisibleItemIndex; i < lastVisibleItemIndex + 1; i++) {
                        visibleItems.add(mGridAdapter.get(i));
                    }
                    Assert.assertTrue(!visibleItems.isEmpty());

                    if (!visibleItems.isEmpty()) {
                        // When a LoadingModel is first the report is skipped and mLastVisibleItems
                        // is left as it was.
                        if (!(visibleItems.get(0) instanceof LoadingModel)) {
                            final boolean visibleItemsIsChanged = !CollectionUtils.isTwoListsEquals(visibleItems, mLastVisibleItems);
                            if (isClicked || visibleItemsIsChanged) {
                                // The selected position is passed plus one, so the callback
                                // receives a 1-based position.
                                onRocketAction(firstVisibleItemIndex, visibleItems, mVerticalGridView.getSelectedPosition() + 1, item, isClicked);
                            }
                            mLastVisibleItems = visibleItems;
                        }
                    }
                }
            }
        };

        if (needToDelay) {
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 500);
        } else {
            mRocketRunnable.run();
        }
    }

    /**
     * The column count comes from resources, so requireContext means this must run while the
     * fragment is attached.
     */
    public int getColumnsCount() {
        return ColumnHelper.getColumnsCount(requireContext().getResources());
    }

    /**
     * No-op hook that receives the first visible index, the visible items, the 1-based selected
     * position, the item and whether it was clicked.
     */
    public void onRocketAction(final int adapterPosition, final List<Object> visibleItemsList, final int newPosition, final Object item, final boolean isClicked) {
        // for override if needed
    }

    @Override
    public final void showTitle(boolean show) {
        // external calls are ignored, the title is toggled in onItemSelected
    }

    public final void clear() {
        if (mGridAdapter != null) {
            mGridAdapter.clear();
        }
    }

    public final void addItems(final List items) {
        if (mGridAdapter != null) {
            // The diff callback compares items with equals, so only items not equal to any old
            // item are treated as new.
            mGridAdapter.setItems(items, new MyDiffCallback());
        }
    }

    public final void updateAdapter() {
        // Setting the same adapter again makes the grid rebind from it.
        setAdapter(mGridAdapter);
    }

    protected void showEmptyView(final boolean isShow) {
        ViewUtils.setViewVisible(mEmptyView, isShow);
    }

    protected int getMinLinesCountToHideTitle() {
        return 2;
    }

    public boolean isNeedToAlignLeftGrid() {
        return false;
    }

    public int getGridPaddingTop() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_top);
    }

    public int getGridPaddingBottom() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_bottom);
    }

    public int getVerticalItemSpacing() {
        return -1;
    }

    public String getEmptyViewText() {
        return getString(R.string.empty_view_text);
    }

    @Override
    public void onDestroyView() {
        // Drops view-bound references; the adapter is nulled too and is recreated in onCreateView.
        mVerticalGridView = null;
        mEmptyView = null;
        mLastVisibleItems = null;
        mGridAdapter = null;
        super.onDestroyView();
    }

    private final BrowseFrameLayout.OnFocusSearchListener mOnFocusSearchListener = (focused, direction) -> {
        // UP from anything except the title view goes to the title view; returning null leaves
        // focus search to its default behaviour.
        if (focused != getTitleView() && direction == View.FOCUS_UP) {
            return getTitleView();
        }

        return null;
    };

    /**
     * Uses equals both to match items and to compare their contents.
     */
    static final class MyDiffCallback extends DiffCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    }
}
