/*
 * Leanback list-row presenter that remembers which item was selected in a row and restores that
 * selection when the row is bound again. Each row's grid gets a listener that writes later
 * selections into one shared PositionHolder, skipping the grid's first report. When the
 * CurrentRowChecker accepts the bound item, a runnable posted to the grid selects the saved
 * position 300 ms later. The runnable holds the grid only weakly.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.listrow;

import android.os.Build;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.RowPresenter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.valvonex.client.tv.presentation.model.CurrentRowChecker;

public final class PositionSaverListRowPresenter extends ListRowPresenter {

    /**
     * One holder is shared by every row this presenter binds, so a selection in any row overwrites
     * the same value. It starts at 0 and is public, so callers can read or preset it.
     */
    public final PositionHolder mPositionHolder = new PositionHolder();
    private final CurrentRowChecker mCurrentRowChecker;
    /**
     * Set to false in the constructor, and passed on to each posted GridItemSelectRunnable.
     */
    private final boolean mNeedSetFocus;

    public PositionSaverListRowPresenter(CurrentRowChecker currentRowChecker, int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor);
        mCurrentRowChecker = currentRowChecker;
        mNeedSetFocus = false;
        // shadows are only enabled on Lollipop and above
        setShadowEnabled((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && useFocusDimmer);
    }

    @Override
    protected final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        if (mCurrentRowChecker.isCurrentRow(item)) {
            final HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
            // The position is read now, at bind time, and applied 300 ms later on the grid's
            // message queue. A selection made in the meantime does not change the value passed.
            gridView.postDelayed(new GridItemSelectRunnable(gridView, mPositionHolder.SelectedItemPosition, mNeedSetFocus), 300);
        }
    }

    @Override
    protected final void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        ((ListRowPresenter.ViewHolder) holder).getGridView().setOnChildSelectedListener(new PositionTrackerSelectedListener(mPositionHolder));
    }



    /**
     * There is one instance per grid, created in initializeRowViewHolder, so the initialization
     * flag is tracked per row while the holder is shared.
     */
    private final static class PositionTrackerSelectedListener implements OnChildSelectedListener {
        private final PositionHolder mPositionHolder;
        private boolean mIsInitialized;

        public PositionTrackerSelectedListener(PositionHolder positionHolder) {
            mPositionHolder = positionHolder;
        }

        @Override
        public final void onChildSelected(ViewGroup parent, View view, int position, long id) {
            // The first selection a grid reports does not overwrite the saved position; only the
            // second and later ones are stored.
            if (mIsInitialized) {
                mPositionHolder.SelectedItemPosition = position;
            } else {
                mIsInitialized = true;
            }
        }
    }

    public final static class PositionHolder {
        public int SelectedItemPosition;
    }


    private final static class GridItemSelectRunnable implements Runnable {
        /**
         * Not final because run() clears it after the first use.
         */
        private Reference<HorizontalGridView> mGridViewRef;
        private final int mSelectedItemPosition;
        private final boolean mNeedSetFocus;

        public GridItemSelectRunnable(HorizontalGridView gridView, int selectedItemPosition, boolean needSetFocus) {
            mGridViewRef = new WeakReference<>(gridView);
            mSelectedItemPosition = selectedItemPosition;
            mNeedSetFocus = needSetFocus;
        }

        @Override
        public final void run() {
            // The grid may already have been collected by the time the delayed post runs, in which
            // case nothing happens.
            HorizontalGridView view = mGridViewRef != null ? mGridViewRef.get() : null;
            // Clearing the reference makes later calls to run() do nothing and drops the
            // runnable's hold on the grid.
            mGridViewRef = null;

            if (view != null) {
                if (mNeedSetFocus) view.requestFocus();
                view.setSelectedPosition(mSelectedItemPosition);
            }
        }
    }

}
