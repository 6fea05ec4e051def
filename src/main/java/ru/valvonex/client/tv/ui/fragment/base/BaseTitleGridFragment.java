/*
 * Shows a Leanback vertical grid under an optional title group and hides the title while the
 * selection is below the first row of a grid that can scroll. onCreate builds the grid presenter
 * and asks the subclass for an adapter. onCreateView inflates the layout, creates the grid view
 * holder inside the dock and binds the adapter. onViewCreated reveals the children at the first
 * pre-draw and builds the GridRocketHelper, which the selection and click listeners then report
 * to. GridListener writes mCanGridScroll after each child layout and calls updateTitleVisibility.
 * onDestroyView releases the adapter, the holder and the helper.
 */
package ru.valvonex.client.tv.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.R;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.TitleHelper;
import androidx.leanback.widget.VerticalGridPresenter;

import ru.valvonex.client.arch.rocket.GridRocketEvent;
import ru.valvonex.client.arch.rocket.GridRocketHelper;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.client.tv.presentation.view.base.RetryInterface;
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog;
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog;
import ru.valvonex.uikit.GridHelper;
import ru.valvonex.utils.ThreadUtils;

public abstract class BaseTitleGridFragment extends StateTvFragment implements BaseView {

    /**
     * Container found by browse_grid_dock in the inflated layout; the grid view is added to it at
     * full size.
     */
    public ViewGroup mGridDock;
    public View mTitleView;
    public TitleHelper mTitleHelper;

    public ObjectAdapter mAdapter;

    public VerticalGridPresenter.ViewHolder mGridViewHolder;
    public VerticalGridPresenter mGridPresenter;
    /**
     * -1 means no selection has been recorded yet; any other value is the adapter index that is
     * selected again whenever the adapter is rebound.
     */
    public int mSelectedPosition = -1;
    /**
     * Set only by GridListener after a child layout; while it is false, updateTitleVisibility
     * keeps the title shown.
     */
    public boolean mCanGridScroll;
    public GridRocketHelper mGridRocketHelper;

    /**
     * Last value posted to showTitle, so a post only happens when the wanted state differs from
     * it.
     */
    public boolean mTitleShown;

    public int mGridPaddingTop = -1;

    /**
     * Optional subclass hooks; when null, events go only to the rocket helper.
     */
    public OnItemViewSelectedListener mOnItemViewSelectedListener;
    public OnItemViewClickedListener mOnItemViewClickedListener;

    public final OnItemViewSelectedListener mViewSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            final int position = mGridViewHolder.getGridView().getSelectedPosition();
            final BaseGridView baseGridView = mGridViewHolder.getGridView();
            // Integer division gives the row, e.g. with 4 columns position 5 is row 1, which
            // places items a quarter down the window; rows 0 and 2+ use the middle, and from row 2
            // on the item centre rather than its top is aligned.
            final int rowPosition = position / mGridPresenter.getNumberOfColumns();
            if (rowPosition == 0) {
                baseGridView.setWindowAlignmentOffsetPercent(50);
                baseGridView.setItemAlignmentOffsetPercent(0);
            } else if (rowPosition == 1) {
                baseGridView.setWindowAlignmentOffsetPercent(25);
                baseGridView.setItemAlignmentOffsetPercent(0);
            } else {
                baseGridView.setWindowAlignmentOffsetPercent(50);
                baseGridView.setItemAlignmentOffsetPercent(50);
            }

            // Title visibility is recomputed only when the selected index actually changes, not on
            // repeated callbacks for the same item.
            if (position != mSelectedPosition) {
                mSelectedPosition = position;
                updateTitleVisibility();
            }
            if (mOnItemViewSelectedListener != null) {
                mOnItemViewSelectedListener.onItemSelected(itemViewHolder, item, rowViewHolder, row);
            }
            // false marks a selection; the click listener passes true for the same item type.
            mGridRocketHelper.onRocketAction(item, false);
        }
    };

    public final OnItemViewClickedListener mItemClickListener = new OnItemViewClickedListener() {
        @Override
        public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (mOnItemViewClickedListener != null) {
                mOnItemViewClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
            }
            mGridRocketHelper.onRocketAction(item, true);
        }
    };

    /**
     * A single listener holds this fragment so it can write mCanGridScroll and trigger title
     * updates.
     */
    public final GridListener mChildLaidOutListener = new GridListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No zoom on focus and no focus dimmer are applied to the cards.
        final VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.enableChildRoundedCorners(false);
        gridPresenter.setShadowEnabled(false);
        // The helper's count is halved with integer division, e.g. 8 gives 4 columns and 5 gives
        // 2.
        final int numColumns = GridHelper.Companion.getColumnsCount(2, getContext());
        gridPresenter.setNumberOfColumns(numColumns / 2);
        mGridPresenter = gridPresenter;
        mGridPresenter.setOnItemViewSelectedListener(mViewSelectedListener);
        mGridPresenter.setOnItemViewClickedListener(mItemClickListener);

        // Created here and again in onCreateView when onDestroyView has cleared it.
        mAdapter = createAdapter();

        if (mGridViewHolder != null) {
            mGridPresenter.onBindViewHolder(mGridViewHolder, mAdapter);
            if (mSelectedPosition != -1) {
                mGridViewHolder.getGridView().setSelectedPosition(mSelectedPosition);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        mGridDock = root.findViewById(R.id.browse_grid_dock);
        mTitleView = root.findViewById(R.id.browse_title_group);
        if (mTitleView != null) {
            mTitleHelper = new TitleHelper(root, mTitleView);
            // Any relayout of the title group re-evaluates whether it should be visible.
            mTitleView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    updateTitleVisibility());
        }

        mGridViewHolder = mGridPresenter.onCreateViewHolder(mGridDock);
        final BaseGridView gridView = mGridViewHolder.getGridView();
        gridView.setOnChildLaidOutListener(mChildLaidOutListener);
        gridView.setFocusable(false);
        // Lets cards draw beyond the grid's bounds.
        gridView.setClipChildren(false);
        mGridDock.addView(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Children stay hidden until the first draw pass
        mGridPresenter.setEntranceTransitionState(mGridViewHolder, false);

        // A previous onDestroyView drops the adapter, so it is created again for the new view.
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        // The holder was just assigned, so this binds the adapter and restores any saved
        // selection.
        if (mGridViewHolder != null) {
            mGridPresenter.onBindViewHolder(mGridViewHolder, mAdapter);
            if (mSelectedPosition != -1) {
                mGridViewHolder.getGridView().setSelectedPosition(mSelectedPosition);
            }
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the next onCreateView builds a fresh adapter for its new view.
        mAdapter = null;
        if (mGridViewHolder != null) {
            // Binding null detaches the adapter from the grid before the holder reference is
            // dropped.
            mGridPresenter.onBindViewHolder(mGridViewHolder, null);
            if (mSelectedPosition != -1) {
                mGridViewHolder.getGridView().setSelectedPosition(mSelectedPosition);
            }
        }
        // The helper holds the old grid view, so it is rebuilt in the next onViewCreated.
        mGridRocketHelper = null;
        mGridViewHolder = null;
        super.onDestroyView();
    }

    /**
     * Called from onCreate and from onCreateView after a destroyed view; the result becomes
     * mAdapter.
     */
    public abstract ArrayObjectAdapter createAdapter();

    /** The title group above the grid (null in a layout without one). */
    public View getTitleView() {
        return mTitleView;
    }

    /**
     * Subclasses may supply another layout, which must contain browse_grid_dock;
     * browse_title_group may be absent.
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.fragment_title_grid;
    }

    /**
     * Empty hook; receives the events GridRocketHelper reports through the callback given in
     * onViewCreated, and GridListener forwards to it as well.
     */
    public void onRocketAction(GridRocketEvent event) {}

    @Override
    public void onStopInner() {
        // Removes the helper's pending runnable from the main-thread queue when the fragment
        // stops.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mGridRocketHelper.mRocketRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself makes this run once; returning false skips the current frame so
                // the next frame draws the children already revealed.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                mGridPresenter.setEntranceTransitionState(mGridViewHolder, true);
                return false;
            }
        });
        // Posted so focus is requested after the current layout pass.
        getView().post(() -> getView().requestFocus());
        // Built here because it needs the grid view and adapter created in onCreateView.
        mGridRocketHelper = new GridRocketHelper(mGridViewHolder.getGridView(), mAdapter, this::onRocketAction);
    }

    @Override
    public final void showError(@NonNull DefaultErrorBundle error, @Nullable RetryInterface retryInterface) {
        final FullscreenDialog dialog = new ErrorRetryDialog(getContext(), error,
                retryInterface != null ? () -> retryInterface.retry() : null);
        dialog.onCancelListener = null;
        dialog.show();
    }

    /**
     * A grid that cannot scroll always keeps the title; a scrollable one shows it only in row 0,
     * e.g. with 4 columns position 3 shows it and position 4 hides it. showTitle is posted to the
     * view, and the lambda reads mTitleShown when it runs, so the most recent state is the one
     * applied.
     */
    public final void updateTitleVisibility() {
        boolean show = true;
        if (!mCanGridScroll) {
            if (mTitleHelper != null) {
                show = true;
                if (show != mTitleShown) {
                    mTitleShown = show;
                    getView().post(() -> mTitleHelper.showTitle(mTitleShown));
                }
            }
        } else {
            final int position = mGridViewHolder.getGridView().getSelectedPosition();
            final int rowPosition = position / mGridPresenter.getNumberOfColumns();
            show = rowPosition == 0;
            if (mTitleHelper != null) {
                if (show != mTitleShown) {
                    mTitleShown = show;
                    getView().post(() -> mTitleHelper.showTitle(mTitleShown));
                }
            }
        }
    }
}
