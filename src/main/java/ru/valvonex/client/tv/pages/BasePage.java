/*
 * Base for a TV page that owns one row adapter shown in a Leanback RowsFragment. Subclasses fill
 * it in onSetupAdapter or through addListRow, replaceListRow and removeRows, and each of these
 * renumbers row ids to their positions so the shared IdRowChecker can match the selected row.
 * While the adapter is empty, a loader placeholder is added after a short delay and removed when a
 * real row arrives. onStart builds the adapter, stores the fragment and subscribes to the message
 * presenter; onStop unsubscribes, drops the fragment and clears all rows. Selecting a row updates
 * the checker and the presenter's sub-position, then prefetches posters for that row and the row
 * predicted to show next.
 */
package ru.valvonex.client.tv.pages;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.fragment.MasterDetailsFragment;
import ru.valvonex.client.tv.model.IdRowChecker;
import ru.valvonex.client.tv.ui.CustomLayoutRowPresenter;
import ru.valvonex.client.tv.ui.PositionSaverListRowPresenter;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.model.value.ShortContentInfo;

public abstract class BasePage implements Handler.Callback {
    /**
     * Cap on how many leading items are prefetched from the predicted next row.
     */
    private static final int VISIBLE_ITEMS_LIMIT = 7;

    private static final long ADD_LOADER_DELAY_MILLIS = 250;
    /**
     * One marker instance shared by all pages; removeLoader removes it from the adapter by
     * identity.
     */
    private static final LoaderItem LOADER_ITEM = new LoaderItem();

    /**
     * Shared with the row presenter below: onRowSelect stores the selected row id here, and the
     * presenter consults it.
     */
    private final IdRowChecker mCurrentRowChecker = new IdRowChecker();
    private final PositionSaverListRowPresenter mPositionSaverListRowPresenter = new PositionSaverListRowPresenter(mCurrentRowChecker, false);

    private final ClassPresenterSelector mClassPresenterSelector = new ClassPresenterSelector();
    /**
     * The selector picks the ListRow presenter or the loader layout presenter by the item's class.
     */
    private final ArrayObjectAdapter mPageDataAdapter = new ArrayObjectAdapter(mClassPresenterSelector);
    private Fragment mFragment;
    private int mSelectedRowPosition;
    /**
     * Position selected before the current one; predictAndPrefetchTvPosters uses it to guess the
     * scroll direction.
     */
    private int mLastRowPosition;
    private final Handler mAddLoaderHandler = new Handler();
    /**
     * Tracks whether LOADER_ITEM is in the adapter, so it is never added twice and only removed
     * when present.
     */
    private AtomicBoolean mIsLoaderAdded = new AtomicBoolean();
    private final Runnable mLoaderAdder = new Runnable() {
        @Override
        public void run() {
            // Rechecks emptiness when the delay ends, because rows may have arrived in the
            // meantime.
            if (needToAddLoader() && mIsLoaderAdded.compareAndSet(false, true)) {
                mPageDataAdapter.add(LOADER_ITEM);
            }
        }
    };

    public BasePage() {
        mClassPresenterSelector.addClassPresenter(ListRow.class, mPositionSaverListRowPresenter);
        mClassPresenterSelector.addClassPresenter(LoaderItem.class,
                new CustomLayoutRowPresenter(R.layout.tv_loader));
    }

    @StringRes
    public abstract int getTitleResId();

    /**
     * Non-null items are matched to adapter slots by index, and null entries are skipped without
     * shifting later items. With trimToSize, slots past items.length are dropped: for example, a
     * 10-item adapter given 7 items loses slots 7 to 9.
     */
    public static void addItems(ArrayObjectAdapter adapter, ShortContentInfo[] items, boolean forceReplace, boolean trimToSize) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                if (adapter.size() > i && (forceReplace || !isItemsEqual(items[i], adapter.get(i)))) {
                    adapter.replace(i, items[i]);
                } else {
                    adapter.add(items[i]);
                }
            }
        }
        if (trimToSize) {
            final int overflow = adapter.size() - items.length;
            if (overflow > 0) {
                adapter.removeItems(items.length, overflow);
            }
        }
    }

    /**
     * Items count as equal only when both are ShortContentInfo with the same id; any other object
     * never matches.
     */
    protected static boolean isItemsEqual(ShortContentInfo contentInfo, Object item) {
        return item instanceof ShortContentInfo && ((ShortContentInfo) item).id == contentInfo.id;
    }

    /**
     * Gives each Row the id of its current index, so ids stay equal to positions after inserts and
     * removals; non-Row items such as the loader keep their slot but get no id.
     */
    public static void setupRowPositions(ArrayObjectAdapter arrayObjectAdapter) {
        for (int i = 0; i < arrayObjectAdapter.size(); i++) {
            final Object item = arrayObjectAdapter.get(i);
            if (item instanceof Row) {
                ((Row) item).setId(i);
            }
        }
    }

    /**
     * Cancels any pending add first, so repeated calls leave at most one delayed add queued.
     */
    public void addLoader() {
        mAddLoaderHandler.removeCallbacks(mLoaderAdder);
        if (needToAddLoader()) {
            mAddLoaderHandler.postDelayed(mLoaderAdder, ADD_LOADER_DELAY_MILLIS);
        }
    }

    public void removeLoader() {
        // The atomic flip makes a second call a no-op once the loader is gone.
        if (mIsLoaderAdded.compareAndSet(true, false)) {
            mPageDataAdapter.remove(LOADER_ITEM);
        }
    }

    /**
     * Subclasses override this when the page keeps rows that should not block the loader.
     */
    protected boolean needToAddLoader() {
        return mPageDataAdapter.size() == 0;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Activity getActivity() {
        final Fragment fragment = getFragment();
        // Returns null while the page is not started, because onStop clears the fragment.
        return fragment == null ? null : fragment.getActivity();
    }

    protected void addListRow(ListRow listRow) {
        // The loader goes first so it neither stays above real rows nor takes up a position.
        removeLoader();
        listRow.setId(mPageDataAdapter.size());
        mPageDataAdapter.add(listRow);
        setupRowPositions(mPageDataAdapter);
    }

    /**
     * Inserting shifts later rows down; renumbering afterwards keeps their ids equal to their new
     * positions.
     */
    protected void addListRow(int index, ListRow listRow) {
        removeLoader();
        mPageDataAdapter.add(index, listRow);
        setupRowPositions(mPageDataAdapter);
    }

    protected void replaceListRow(int index, ListRow listRow) {
        removeLoader();
        mPageDataAdapter.replace(index, listRow);
        setupRowPositions(mPageDataAdapter);
    }

    /**
     * Does not touch the loader flag; callers that remove the loader must use removeLoader.
     */
    protected void removeRows(int position, int count) {
        mPageDataAdapter.removeItems(position, count);
        setupRowPositions(mPageDataAdapter);
    }

    protected void removeRowsAfter(int lastRow) {
        // Example: with 5 rows and lastRow 2, rowsOverflow is 3 and rows 2 to 4 are removed; when
        // lastRow is at least the row count, nothing happens.
        final int rowsOverflow = getRowsCount() - lastRow;
        if (rowsOverflow > 0) {
            removeRows(lastRow, rowsOverflow);
        }
    }

    @Nullable
    protected ListRow getListRow(int rowPosition) {
        // Returns null when the position is past the end or the slot holds something other than a
        // ListRow, such as the loader.
        return mPageDataAdapter.size() > rowPosition
                ? mPageDataAdapter.get(rowPosition) instanceof ListRow
                ? (ListRow) mPageDataAdapter.get(rowPosition)
                : null
                : null;
    }

    public void updateData() {
        // Marks every row as changed so presenters rebind them with current data.
        mPageDataAdapter.notifyArrayItemRangeChanged(0, mPageDataAdapter.size());
    }

    public int getRowsCount() {
        return mPageDataAdapter.size();
    }

    public void onSearchClicked() {
    }

    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
    }

    public void onRowSelect(int position, Row row, int selectedPosition) {
        this.mSelectedRowPosition = position;
        final int rowId;
        if (row != null) {
            // Row ids equal positions through setupRowPositions, so narrowing to int is lossless;
            // a null row maps to id 0.
            rowId = (int) row.getId();
        } else {
            rowId = 0;
        }
        mCurrentRowChecker.setRowId(rowId);
        mPositionSaverListRowPresenter.updateSubposition(selectedPosition);
        predictAndPrefetchTvPosters(position);
    }

    private void predictAndPrefetchTvPosters(int position) {
        // Drops prefetches queued for the previous selection before queueing new ones.
        ImageFetcher.cancelPendingPrefetches();
        // The whole current row is prefetched with no item limit.
        prefetchRowTvPosters(position, Integer.MAX_VALUE); // current row
        // Projects two rows further in the direction of travel: moving from 2 to 3 gives (3-2)*2+3
        // = 5, and moving from 3 to 2 gives (2-3)*2+2 = 0; with no movement it repeats the current
        // row.
        prefetchRowTvPosters((position - mLastRowPosition) * 2 + position, VISIBLE_ITEMS_LIMIT); // row-to-be-visible on page scroll
        mLastRowPosition = position;
    }

    private void prefetchRowTvPosters(int nextPosition, int limit) {
        // Positions below 0 or past the last row yield no row, so nothing is prefetched.
        final ListRow nextRow = (nextPosition < 0 || getRowsCount() <= nextPosition) ? null : getListRow(nextPosition);
        if (nextRow != null) {
            final ArrayObjectAdapter adapter = (ArrayObjectAdapter) nextRow.getAdapter();
            if (adapter != null) {
                // Walks from the last allowed index down to 0: with limit 7 and 20 items, items 6
                // to 0 are prefetched.
                for (int i = Math.min(limit, adapter.size()) - 1; i >= 0; i--) {
                    final Object item = adapter.get(i);
                    if (item instanceof ShortContentInfo) {
                        ImageFetcher.getInstance().prefetchImage(((ShortContentInfo) item).getPosterTv());
                    }
                }
            }
        }
    }

    public void clear() {
        onClear();
    }

    protected void onClear() {
        // Empties each row's item adapter before the page adapter, so the rows are left empty as
        // well as detached.
        for (int i = 0; i < mPageDataAdapter.size(); i++) {
            final Object item = mPageDataAdapter.get(i);
            if (item instanceof ListRow) {
                final ListRow listRow = (ListRow) item;
                final ObjectAdapter adapter = listRow.getAdapter();
                if (adapter instanceof ArrayObjectAdapter) {
                    ((ArrayObjectAdapter) adapter).clear();
                }
            }
        }
        // Cancels a pending loader add, then resets the flag, because clear() has already removed
        // any loader that was present.
        mAddLoaderHandler.removeCallbacks(mLoaderAdder);
        mPageDataAdapter.clear();
        mIsLoaderAdded.set(false);
    }

    protected void onSetupAdapter(ArrayObjectAdapter pageDataAdapter) {
    }

    /**
     * Order matters: the subclass fills rows, ids are renumbered, and only then is the loader
     * scheduled if the adapter is still empty.
     */
    public void setupAdapter() {
        onSetupAdapter(mPageDataAdapter);
        setupRowPositions(mPageDataAdapter);
        addLoader();
    }

    public void onStart(Fragment fragment) {
        // Runs before mFragment is assigned, so on a first start or after onStop, getFragment and
        // getActivity return null inside onSetupAdapter.
        setupAdapter();
        mFragment = fragment;
        // Registers this page for model messages delivered to handleMessage; onStop unregisters
        // it.
        com.zendevia.asyncmvp.core.Presenter.getInst().subscribe(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        com.zendevia.asyncmvp.core.Presenter.getInst().unsubscribe(this);
        mFragment = null;
        clear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // These three codes rebuild the adapter through setupAdapter; every path returns false.
        switch (msg.what) {
            case 1010:
            case 6206:
            case 6210:
                setupAdapter();
                return false;
            default:
                return false;
        }
    }

    public int getSelectedRowPosition() {
        return mSelectedRowPosition;
    }

    public void selectRow(int selectedRowPosition) {
        // Assumes the stored fragment is a MasterDetailsFragment; nothing happens while the page
        // is stopped.
        final MasterDetailsFragment fragment = (MasterDetailsFragment) getFragment();
        if (fragment != null) {
            fragment.selectRow(selectedRowPosition);
        }
    }

    public void applyToFragment(RowsFragment rowsFragment) {
        // Sets the adapter only when the fragment shows a different one, so an already current
        // page is not reset.
        if (!isCurrentPage(rowsFragment)) {
            rowsFragment.setAdapter(mPageDataAdapter);
        }
    }

    public boolean isCurrentPage(RowsFragment rowsFragment) {
        return rowsFragment.getAdapter() == mPageDataAdapter;
    }

    /**
     * Empty marker type; its class alone selects the loader layout presenter.
     */
    private static class LoaderItem {

    }
}
