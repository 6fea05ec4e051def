/*
 * List row presenter that remembers which item the user last selected and restores it when the row
 * the checker marks as current is bound. A selection listener, installed when each row holder is
 * set up, writes positions into one PositionHolder and skips the first selection each grid
 * reports. Binding the current row posts a runnable that selects the stored position 300 ms later,
 * requesting focus first if configured. The holder is shared by every row this presenter binds,
 * and updateSubposition can also set it from outside.
 */
package ru.valvonex.client.tv.ui;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.RowPresenter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.valvonex.client.tv.model.CurrentRowChecker;

public class PositionSaverListRowPresenter extends ListRowPresenter {

    private static final int SELECT_DELAY_MILLIS = 300;
    /**
     * A single holder per presenter, so a selection in any of its rows overwrites the stored
     * position.
     */
    private final PositionHolder mPositionHolder = new PositionHolder();
    private final CurrentRowChecker mCurrentRowChecker;
    /**
     * When true, the restore requests focus on the grid before selecting.
     */
    private final boolean mNeedSetFocus;

    public PositionSaverListRowPresenter(final CurrentRowChecker currentRowChecker) {
        this(currentRowChecker, false);
    }

    public PositionSaverListRowPresenter(final CurrentRowChecker currentRowChecker, final boolean needSetFocus) {
        super();
        mCurrentRowChecker = currentRowChecker;
        mNeedSetFocus = needSetFocus;
    }

    /**
     * Negative positions are ignored and the stored value is kept; for example, -1 changes
     * nothing, while 0 stores the first item.
     */
    public void updateSubposition(final int selectedItemPosition) {
        if (selectedItemPosition >= 0) {
            mPositionHolder.SelectedItemPosition = selectedItemPosition;
        }
    }

    @Override
    protected void onBindRowViewHolder(final RowPresenter.ViewHolder holder, final Object item) {
        super.onBindRowViewHolder(holder, item);
        // Only the current row gets its position restored; other rows are bound normally.
        if (mCurrentRowChecker.isCurrentRow(item)) {
            final HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
            // The position is read now, when the runnable is posted, so selections made during the
            // delay do not change what gets restored.
            gridView.postDelayed(new GridItemSelectRunnable(gridView, mPositionHolder.SelectedItemPosition, mNeedSetFocus), SELECT_DELAY_MILLIS);
        }
    }

    @Override
    protected void initializeRowViewHolder(final RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);

        final ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        // The listener is attached when the holder is set up, not on each bind, so its
        // first-selection flag belongs to that holder's grid.
        vh.getGridView().setOnChildSelectedListener(new PositionTrackerSelectedListener(mPositionHolder));
    }

    private static class GridItemSelectRunnable implements Runnable {

        /**
         * Weak, so a pending runnable does not keep a detached grid alive; it is set to null after
         * the first run, so the runnable acts at most once.
         */
        private Reference<HorizontalGridView> mGridViewRef;
        private final int mSelectedItemPosition;
        private final boolean mNeedSetFocus;

        public GridItemSelectRunnable(final HorizontalGridView gridView, final int selectedItemPosition, final boolean needSetFocus) {
            mGridViewRef = new WeakReference<>(gridView);
            mSelectedItemPosition = selectedItemPosition;
            mNeedSetFocus = needSetFocus;
        }

        @Override
        public void run() {
            final HorizontalGridView gridView = mGridViewRef != null ? mGridViewRef.get() : null;
            mGridViewRef = null;
            if (gridView != null) {
                if (mNeedSetFocus) {
                    gridView.requestFocus();
                }
                gridView.setSelectedPosition(mSelectedItemPosition);
            }
        }
    }

    private static class PositionHolder {
        /**
         * Defaults to 0, so before any tracked selection the first item is restored.
         */
        public int SelectedItemPosition;
    }

    private static class PositionTrackerSelectedListener implements OnChildSelectedListener {

        private boolean mIsInitialized;
        private final PositionHolder mPositionHolder;

        public PositionTrackerSelectedListener(final PositionHolder positionHolder) {
            mPositionHolder = positionHolder;
        }

        @Override
        public void onChildSelected(final ViewGroup parent, final View view, final int position, final long id) {
            // the first selection comes from the initial layout, not from the user
            if (mIsInitialized) {
                // Later selections, including the one made by the restore runnable itself,
                // overwrite the shared position.
                mPositionHolder.SelectedItemPosition = position;
            } else {
                mIsInitialized = true;
            }
        }
    }
}
