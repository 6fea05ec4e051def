/*
 * Hosts a vertical list of Leanback rows keyed by integer row ids, and reports card clicks and
 * impressions as RocketViewEvent objects. Each row is inserted at the index its requested position
 * takes in mSortedRows, and mRowsAdaptersMap keeps each row's card adapter so subclasses can fill,
 * merge or replace cards by row id. The final lifecycle methods call the abstract hooks in a fixed
 * order and start or stop auto-scrolling rows as the fragment starts, stops, hides or shows.
 * Selection and click listeners feed onItemSelected, onItemClicked and onRocketAction.
 * sectionImpression waits 500 ms on the main handler, then compares each fully visible row's
 * visible cards with mRowsVisibleItems and reports only the rows that changed.
 */
package ru.valvonex.client.tv.redesign.ui.base.rows;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.AutoScrollListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.AutoScrollListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;

public abstract class BaseRowsFragment extends RowsSupportFragment {

    /**
     * Card adapter per row id; addRowIfNeeded and replaceRowIfNeeded treat a present key as
     * meaning the row already exists.
     */
    final Map<Integer, ArrayObjectAdapter> mRowsAdaptersMap = new HashMap<>();
    /**
     * Last visible card list per row id; sectionImpression compares against it to report only
     * changes, and drops entries for rows that leave full view.
     */
    final Map<Integer, List<Object>> mRowsVisibleItems = new HashMap<>();
    /**
     * Row id to requested position. sortMapByValues replaces the TreeMap with a LinkedHashMap in
     * ascending position order, and getRowPositionById reads an id's index from that order, so it
     * has to list the same ids in the same order as mRowsAdapter.
     */
    private Map<Integer, Integer> mSortedRows = new TreeMap<>();
    /**
     * Null until onCreate builds it over mRowPresenterSelector.
     */
    ArrayObjectAdapter mRowsAdapter = null;
    /**
     * Row presenters registered through addRowPresenterSelector; startOrStopRow also looks up
     * auto-scroll presenters here.
     */
    private final ClassPresenterSelector mRowPresenterSelector = new ClassPresenterSelector();
    /**
     * Filled through both addCardPresenterSelector overloads; protected so subclasses can use it.
     */
    protected final ClassPresenterSelector mCardPresenterSelector = new ClassPresenterSelector();

    /**
     * Set while hidden, so onStart and onStop skip the hooks that onHiddenChanged has already run.
     */
    private boolean mIsHidden = false;
    /**
     * Vertical index of the previously selected row; -1 makes the first selection, even at row 0,
     * count as downward.
     */
    int mLastSelectedPosition = -1;
    /**
     * Starts at 0, which matches neither constant; mSkipRowRunnable treats any value other than
     * DIRECTION_DOWN as up.
     */
    int mDirection = 0;

    /**
     * Source retention: the IntDef only lets lint check values typed as Direction; nothing of it
     * exists at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Direction.DIRECTION_DOWN, Direction.DIRECTION_UP})
    public @interface Direction {
        int DIRECTION_DOWN = 2;
        int DIRECTION_UP = 1;
    }

    protected abstract void initializeDaggerComponent();

    /**
     * Runs initializeDaggerComponent, then onAttachView, both before super.onAttach; final so
     * subclasses extend only through the hooks.
     */
    @Override
    public final void onAttach(final Context context) {
        initializeDaggerComponent();
        onAttachView();
        super.onAttach(context);
    }

    protected abstract void onAttachView();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are registered before the adapter built on mRowPresenterSelector is created
        // and set.
        addPresenterSelectors();
        mRowsAdapter = new ArrayObjectAdapter(mRowPresenterSelector);
        setAdapter(mRowsAdapter);
    }

    protected abstract void addPresenterSelectors();

    protected abstract void onViewCreated();

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spacing and padding come from overridable getters, applied once the grid view exists.
        getVerticalGridView().setVerticalSpacing(getVerticalSpacing());
        getVerticalGridView().setPadding(0, getPaddingTopRows(), 0, getPaddingBottomRows());

        // Runs on every focus change, including moves between cards inside one row.
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, rowItem) -> {
            final Row currentRow = (Row) rowItem;

            //Calculate direction
            if (getSelectedPosition() > mLastSelectedPosition) {
                mDirection = Direction.DIRECTION_DOWN;
            } else {
                mDirection = Direction.DIRECTION_UP;
            }
            mLastSelectedPosition = getSelectedPosition();

            // Row ids were set from int row ids in addRow, so the narrowing cast restores them.
            int currentRowId = (int) currentRow.getId();
            int currentItemPosition = -1;
            ArrayObjectAdapter adapter = mRowsAdaptersMap.get(currentRowId);
            if (adapter != null) {
                // -1 when the item is not in this row's card adapter, which later skips
                // onItemSelected.
                currentItemPosition = adapter.indexOf(item);
            }

            int collectionSize = -1;
            adapter = mRowsAdaptersMap.get(currentRowId);
            if (adapter != null) {
                collectionSize = adapter.size();
            }

            if (currentItemPosition != -1) {
                onItemSelected(currentRowId, currentItemPosition, collectionSize);
            }

            // Each selection change restarts the 500 ms impression timer.
            sectionImpression();
        });

        setOnItemViewClickedListener((itemViewHolder, currentItem, rowViewHolder, rowObject) -> {
            final Row row = (Row) rowObject;
            // onItemClicked always runs first; the checks below only gate the click event.
            onItemClicked(currentItem);

            if (rowViewHolder.view == null || !(rowViewHolder.view instanceof ListRowView)) {
                return;
            }

            final HorizontalGridView horizontalGridView = ((ListRowView) rowViewHolder.view).getGridView();
            if (horizontalGridView == null) {
                return;
            }
            final int watchId = (int) row.getId();

            Assert.assertNotNull(horizontalGridView);
            Assert.assertNotNull(currentItem);

            // Partially visible cards count here, unlike the completely visible rows used in
            // sectionImpression.
            final int firstVisible = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
            final int lastVisible = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);
            if (firstVisible == -1 || lastVisible == -1) {
                return;
            }

            final ArrayObjectAdapter rowAdapter = getAdapter(watchId);
            Assert.assertNotNull(rowAdapter);
            if (rowAdapter == null) {
                return;
            }
            final List<Object> visibleItems = new ArrayList<>();
            // Inclusive range: first 2 and last 5 collect the four cards at indices 2 to 5.
            for (int i = firstVisible; i < lastVisible + 1; i++) {
                visibleItems.add(rowAdapter.get(i));
            }

            Assert.assertTrue(!visibleItems.isEmpty());
            // A row whose first visible card is a LoadingModel placeholder sends no click event.
            if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                return;
            }

            // One-based positions: selected row 0 and focused card 3 give rowPosition 1 and
            // horizontalPosition 4; the visible range fields stay zero-based.
            final int xRowPosition = getSelectedPosition() + 1;
            final int xPosition = horizontalGridView.getSelectedPosition() + 1;
            final List<Object> fullCurrentHorizontalList = rowAdapter.unmodifiableList();
            final RocketViewEvent.Builder builder = new RocketViewEvent.Builder();
            builder.rowId = watchId;
            // Header name of the currently selected row, or null when there is no selection, row
            // or header item.
            builder.rowTitle = getSelectedPosition() >= 0 && mRowsAdapter != null
                    && mRowsAdapter.get(getSelectedPosition()) != null
                    && ((Row) mRowsAdapter.get(getSelectedPosition())).getHeaderItem() != null
                    ? ((Row) mRowsAdapter.get(getSelectedPosition())).getHeaderItem().getName()
                    : null;
            builder.rowPosition = xRowPosition;
            builder.horizontalPosition = xPosition;
            builder.firstHorizontalVisiblePosition = firstVisible;
            builder.lastHorizontalVisiblePosition = lastVisible;
            builder.fullHorizontalList = fullCurrentHorizontalList;
            builder.visibleHorizontalList = visibleItems;
            builder.currentItem = currentItem;
            builder.isClick = true;

            onRocketAction(builder.build());
        });

        onViewCreated();
    }

    protected int getPaddingTopRows() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_padding_top);
    }

    protected int getPaddingBottomRows() {
        // Uses the top padding dimension doubled, so 24 px on top gives 48 px at the bottom.
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_padding_top) * 2;
    }

    protected int getVerticalSpacing() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_vertical_spacing);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // While hidden, onHiddenChanged runs these steps when the fragment is shown again.
        if (!mIsHidden) {
            onStartInner();
            startOrStopRow(true);
            sectionImpression();
        }
    }

    protected abstract void onStartInner();

    @Override
    public final void onStop() {
        // Pending skip and impression runnables are cancelled even when hidden, so neither fires
        // after stop.
        ThreadUtils.removeUiCallback(mSkipRowRunnable);
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
        // When hidden, onHiddenChanged already ran onStopInner and stopped the rows.
        if (!mIsHidden) {
            onStopInner();
            startOrStopRow(false);
        }
        super.onStop();
    }

    protected abstract void onStopInner();

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Mirrors onStop when hiding and onStart when showing, keeping mIsHidden in step so those
        // methods do not repeat the hooks.
        if (hidden) {
            mIsHidden = true;
            ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
            onStopInner();
            startOrStopRow(false);
        } else {
            mIsHidden = false;
            onStartInner();
            startOrStopRow(true);
            sectionImpression();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        onDetachView();
    }

    protected abstract void onDetachView();

    /**
     * Starts or stops auto-scroll on every AutoScrollListRow currently in the row adapter; other
     * row types are ignored.
     */
    private void startOrStopRow(boolean isStart) {
        if (mRowsAdapter == null) return;
        for (int i = 0; i < mRowsAdapter.size(); i++) {
            Row row = (Row) mRowsAdapter.get(i);
            if (row != null && row instanceof AutoScrollListRow) {
                Presenter presenter = mRowPresenterSelector.getPresenter(row);
                if (presenter != null) {
                    // The presenter registered for an AutoScrollListRow class must be an
                    // AutoScrollListRowPresenter, or this cast throws ClassCastException.
                    AutoScrollListRowPresenter rowPresenter = (AutoScrollListRowPresenter) presenter;
                    if (isStart) {
                        rowPresenter.scheduleAutoScrollTask();
                    } else {
                        rowPresenter.onStop();
                    }
                }
            }
        }
    }

    /**
     * Registers the presenter used for rows of the given class in mRowPresenterSelector.
     */
    protected final void addRowPresenterSelector(final Class<?> cls, final Presenter presenter) {
        Assert.assertNotNull(cls);
        Assert.assertNotNull(presenter);
        mRowPresenterSelector.addClassPresenter(cls, presenter);
    }

    protected final void addCardPresenterSelector(final Class<?> cls, final Presenter presenter) {
        Assert.assertNotNull(cls);
        Assert.assertNotNull(presenter);
        mCardPresenterSelector.addClassPresenter(cls, presenter);
    }

    /**
     * Registers a nested selector, so cards of one class can be given different presenters.
     */
    protected final void addCardPresenterSelector(final Class<?> cls, PresenterSelector presenterSelector) {
        Assert.assertNotNull(cls);
        Assert.assertNotNull(presenterSelector);

        mCardPresenterSelector.addClassPresenterSelector(cls, presenterSelector);
    }

    /**
     * Null for a row id that was never added or has been removed.
     */
    public final ArrayObjectAdapter getAdapter(int rowId) {
        return mRowsAdaptersMap.get(rowId);
    }

    /**
     * Adds the row when its id is unknown; replaces it only while its first card is a
     * LoadingModel, so a filled row is left as it is.
     */
    public final void addRowIfNeeded(int rowId, int position, ListRow row) {
        Assert.assertNotNull(row);

        final ArrayObjectAdapter adapter = mRowsAdaptersMap.get(rowId);
        if (adapter == null) {
            addRow(rowId, position, row);
        } else if (adapter.size() > 0 && adapter.get(0) instanceof LoadingModel) {
            replaceRow(rowId, row);
        }
    }

    /**
     * Inserts a plain Row only once per id and maps it to a new empty ArrayObjectAdapter, so later
     * calls for the id see it as present.
     */
    public final void addRowIfNeeded(int rowId, int position, Row row) {
        Assert.assertNotNull(row);
        final ArrayObjectAdapter adapter = mRowsAdaptersMap.get(rowId);
        if (adapter == null) {
            Assert.assertNotNull(row);
            row.setId(rowId);
            mSortedRows.put(rowId, position);
            mSortedRows = sortMapByValues(mSortedRows);
            mRowsAdapter.add(getRowPositionById(rowId), row);
            mRowsAdaptersMap.put(rowId, new ArrayObjectAdapter());
        }
    }

    /**
     * Adds an unknown id, otherwise always swaps in the new ListRow at the id's current index.
     */
    public final void replaceRowIfNeeded(int rowId, int position, ListRow row) {
        Assert.assertNotNull(row);

        final ArrayObjectAdapter adapter = mRowsAdaptersMap.get(rowId);
        if (adapter == null) {
            addRow(rowId, position, row);
        } else {
            replaceRow(rowId, row);
        }
    }

    /**
     * Removes every row whose id is not listed and trims all three maps to the listed ids; with no
     * ids given, everything is removed.
     */
    public final void removeAllRowsWithout(int... rowIdToKeepArray) {
        ArrayObjectAdapter adapter = mRowsAdapter;
        Assert.assertNotNull(adapter);

        // Walking backwards keeps the indices not yet visited valid after each removal.
        for (int i = adapter.size() - 1; i >= 0; i--) {
            final Row row = (Row) adapter.get(i);

            boolean keep = false;
            for (int rowId : rowIdToKeepArray) {
                if (row.getId() == rowId) {
                    keep = true;
                    break;
                }
            }

            if (!keep) {
                adapter.removeItems(i, 1);
            }
        }
        removeKeysFromMap(mSortedRows, rowIdToKeepArray);
        removeKeysFromMap(mRowsAdaptersMap, rowIdToKeepArray);
        removeKeysFromMap(mRowsVisibleItems, rowIdToKeepArray);
    }

    /**
     * Removes only the first match found from the end and clears that id from every map; an
     * unknown id changes nothing.
     */
    public final void removeRow(int rowId) {
        for (int i = mRowsAdapter.size() - 1; i >= 0; i--) {
            final Row row = (Row) mRowsAdapter.get(i);
            if (row.getId() == rowId) {
                mRowsAdapter.removeItems(i, 1);
                mSortedRows.remove(rowId);
                mRowsAdaptersMap.remove(rowId);
                mRowsVisibleItems.remove(rowId);
                break;
            }
        }
    }

    /**
     * Example: with ids 10 at position 0 and 20 at position 5, adding id 30 at position 2 orders
     * them 10, 30, 20, so the row goes in at index 1.
     */
    private void addRow(int rowId, int position, ListRow row) {
        Assert.assertNotNull(row);
        row.setId(rowId);
        mSortedRows.put(rowId, position);
        mSortedRows = sortMapByValues(mSortedRows);
        mRowsAdapter.add(getRowPositionById(rowId), row);
        // The row's card adapter has to be an ArrayObjectAdapter, or this cast throws.
        mRowsAdaptersMap.put(rowId, (ArrayObjectAdapter) row.getAdapter());
    }

    /**
     * The index comes from mSortedRows, so the id must already have been added.
     */
    private void replaceRow(int rowId, ListRow row) {
        Assert.assertNotNull(row);
        row.setId(rowId);
        mRowsAdapter.replace(getRowPositionById(rowId), row);
        mRowsAdaptersMap.put(rowId, (ArrayObjectAdapter) row.getAdapter());
    }

    /**
     * With a null DiffCallback the adapter swaps in the whole list instead of diffing; unknown row
     * ids are ignored.
     */
    public final <T> void setItems(int rowId, List<T> items) {
        Assert.assertNotNull(items);
        final ArrayObjectAdapter adapter = mRowsAdaptersMap.get(rowId);
        if (adapter != null) {
            adapter.setItems(items, null);
        }

    }

    /**
     * Merges items into the adapter by index. Example with trim: adapter A,B,C and items B,A; B
     * found at 1 is swapped to 0 giving B,A,C, A is then already at 1, and trimming to two leaves
     * B,A.
     */
    public static void addItems(ArrayObjectAdapter adapter, Object[] items, boolean replace, boolean trim) {
        Assert.assertNotNull(adapter);
        Assert.assertNotNull(items);

        for (int i = 0; i < items.length; i++) {
            // Null items are skipped but still count toward items.length when trimming.
            if (items[i] != null) {
                int itemId = indexOf(adapter, items[i]);
                if (itemId != -1) {
                    // Without trim an item already present anywhere stays where it is.
                    if (!trim || i == itemId) continue;
                    // Swaps the occupant of slot i into the found slot, then puts the item at i.
                    adapter.replace(itemId, adapter.get(i));
                    adapter.replace(i, items[i]);

                } else if (adapter.size() > i && (replace || !items[i].equals(adapter.get(i)))) {
                    adapter.replace(i, items[i]);
                } else {
                    adapter.add(items[i]);
                }
            }
        }
        // Drops everything past the last index of items, so the adapter ends with at most
        // items.length cards.
        if (trim) {
            final int rowSize = adapter.size();
            if (rowSize > items.length) {
                adapter.removeItems(items.length, rowSize - items.length);
            }
        }
    }

    /**
     * Replaces the first card whose runtime class exactly matches the object's class; subclasses
     * do not match, and a null object or unknown row does nothing.
     */
    public final void updateItemInRow(int rowId, Object object) {
        if (object == null) {
            return;
        }
        ArrayObjectAdapter adapter = mRowsAdaptersMap.get(rowId);
        if (adapter == null) {
            return;
        }
        for (int cardId = 0; cardId < adapter.size(); cardId++) {
            Object obj = adapter.get(cardId);
            if (object.getClass() == obj.getClass()) {
                adapter.replace(cardId, object);
                break;
            }
        }

    }

    /**
     * Linear search by equals; returns the first match or -1.
     */
    private static int indexOf(ArrayObjectAdapter adapter, Object item) {
        Assert.assertNotNull(adapter);
        Assert.assertNotNull(item);
        if (adapter != null && item != null) {
            for (int i = 0; i < adapter.size(); i++) {
                Object object = adapter.get(i);
                if (object.equals(item)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Index of the id in mSortedRows order; an absent id returns the map size, which means append.
     */
    private int getRowPositionById(int rowId) {
        int position = 0;
        for (Integer integer : mSortedRows.keySet()) {
            if (integer == rowId) {
                return position;
            }
            position++;
        }
        return position;
    }

    /**
     * Marks the first row with this id as changed so its presenter rebinds it.
     */
    public final void notifyRowById(int rowId) {
        for (int i = 0; i < mRowsAdapter.size(); i++) {
            final Row row = (Row) mRowsAdapter.get(i);
            if (row.getId() == rowId) {
                mRowsAdapter.notifyItemRangeChanged(i, 1);
                break;
            }
        }
    }

    /**
     * Removes in place through the iterator, so a LinkedHashMap keeps the order of the entries
     * left.
     */
    private static <V> void removeKeysFromMap(Map<Integer, V> map, int... keysToKeep) {
        Assert.assertNotNull(map);
        final Iterator<Map.Entry<Integer, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<Integer, V> item = iterator.next();
            boolean keep = false;
            for (int key : keysToKeep) {
                if (item.getKey() == key) {
                    keep = true;
                    break;
                }
            }
            if (!keep) {
                iterator.remove();
            }
        }
    }

    /**
     * Collections.sort is stable, so equal positions keep their previous order: ids 10 at 3 and 20
     * at 3 stay 10, 20, and a later id 5 at 1 goes first.
     */
    private static Map<Integer, Integer> sortMapByValues(Map<Integer, Integer> map) {
        Assert.assertNotNull(map);
        final List<Map.Entry<Integer, Integer>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, (object1, object2) -> (object1.getValue()).compareTo(object2.getValue()));
        final Map<Integer, Integer> result = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Example moving down: selected row 3 of 5 moves to 4, while row 4 stays since 5 is out of
     * range; moving up stops at row 0.
     */
    private final Runnable mSkipRowRunnable = () -> {
        if (mDirection == Direction.DIRECTION_DOWN) {
            int index = getSelectedPosition() + 1;
            if (index < mRowsAdapter.size()) {
                setSelectedPosition(index);
            }
        } else {
            int index = getSelectedPosition() - 1;
            if (index >= 0) {
                setSelectedPosition(index);
            }
        }
    };

    public final void skipRow() {
        // Posting again within 50 ms cancels the earlier skip, so only the last request moves the
        // selection.
        ThreadUtils.removeUiCallback(mSkipRowRunnable);
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mSkipRowRunnable, 50L);
    }

    /**
     * Kept so onStop, onHiddenChanged and the next sectionImpression call can cancel the pending
     * check.
     */
    private Runnable mRocketRunnable = null;

    // Reports the fully visible rows whose visible cards changed since the last report
    public final void sectionImpression() {
        // Calls less than 500 ms apart cancel each other, leaving one check 500 ms after the last
        // call.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
        mRocketRunnable = () -> {
            if (getVerticalGridView() == null) {
                return;
            }

            // Only rows entirely on screen are checked.
            final int firstRowIndex = RecyclerViewPositionHelper.findFirstCompletelyVisibleItemPosition(getVerticalGridView());
            final int lastRowIndex = RecyclerViewPositionHelper.findLastCompletelyVisibleItemPosition(getVerticalGridView());
            if (firstRowIndex == -1 || lastRowIndex == -1) {
                return;
            }

            // Forgets the stored cards of rows outside full view, so they are reported again once
            // they come back.
            for (int i = 0; i < mRowsAdapter.size(); i++) {
                Row row = (Row) mRowsAdapter.get(i);
                Assert.assertNotNull(row);
                if (row instanceof ListRow
                        && ((i < firstRowIndex) || (i > lastRowIndex))) {
                    int rowId = (int) ((ListRow) row).getId();
                    if (mRowsVisibleItems.containsKey(rowId)) {
                        mRowsVisibleItems.remove(rowId);
                    }
                }
            }

            // Assumes row index i in mRowsAdapter matches position i in the vertical grid.
            for (int i = firstRowIndex; i < lastRowIndex + 1; i++) {
                final RowPresenter.ViewHolder rowViewHolder = findRowViewHolderByPosition(i);
                Assert.assertNotNull(rowViewHolder);
                Assert.assertNotNull(rowViewHolder != null ? rowViewHolder.view : null);
                if (rowViewHolder == null || rowViewHolder.view == null || !(rowViewHolder.view instanceof ListRowView)) {
                    continue;
                }

                final HorizontalGridView horizontalGridView = ((ListRowView) rowViewHolder.view).getGridView();
                Assert.assertNotNull(horizontalGridView);
                if (horizontalGridView == null) {
                    continue;
                }

                final int firstCardIndex = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
                final int lastCardIndex = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);
                if (firstCardIndex == -1 || lastCardIndex == -1) {
                    continue;
                }

                final ListRow listRow = (ListRow) mRowsAdapter.get(i);
                Assert.assertNotNull(listRow);
                if (listRow == null) {
                    continue;
                }

                final ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
                Assert.assertNotNull(rowAdapter);
                if (rowAdapter == null) {
                    continue;
                }

                final List<Object> visibleHorizontalList = new ArrayList<>();
                for (int j = firstCardIndex; j < lastCardIndex + 1; j++) {
                    visibleHorizontalList.add(rowAdapter.get(j));
                }

                if (visibleHorizontalList.isEmpty()
                        || visibleHorizontalList.get(0) instanceof LoadingModel) {
                    continue;
                }

                Assert.assertTrue(!visibleHorizontalList.isEmpty());

                final int watchId = (int) listRow.getId();
                // Sends an event only when CollectionUtils.isTwoListsEquals reports the visible
                // cards differ from the last stored list.
                if (!CollectionUtils.isTwoListsEquals(visibleHorizontalList, mRowsVisibleItems.get(watchId))) {
                    final String currentTitle = listRow.getHeaderItem() != null
                            ? listRow.getHeaderItem().getName()
                            : null;
                    final int xRowPosition = i + 1;
                    final int xPosition = horizontalGridView.getSelectedPosition() + 1;
                    final List<Object> fullCurrentHorizontalList = rowAdapter.unmodifiableList();

                    final RocketViewEvent.Builder builder = new RocketViewEvent.Builder();
                    builder.rowId = watchId;
                    builder.rowTitle = currentTitle;
                    builder.rowPosition = xRowPosition;
                    builder.horizontalPosition = xPosition;
                    builder.firstHorizontalVisiblePosition = firstCardIndex;
                    builder.lastHorizontalVisiblePosition = lastCardIndex;
                    builder.fullHorizontalList = fullCurrentHorizontalList;
                    builder.visibleHorizontalList = visibleHorizontalList;
                    // Impression events have no current item and isClick false, which sets them
                    // apart from click events.
                    builder.currentItem = null;
                    builder.isClick = false;

                    onRocketAction(builder.build());
                }
                // Stored even when unchanged, ready for the next comparison.
                mRowsVisibleItems.put((int) listRow.getId(), visibleHorizontalList);
            }
        };
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 500L);
    }

    /**
     * Called only for cards found in the row's adapter; columnId is the zero-based card index and
     * rowSize that adapter's size. Does nothing by default.
     */
    public void onItemSelected(int rowId, int columnId, int rowSize) {
    }

    /**
     * Receives the clicked card before any click event is built; does nothing by default.
     */
    public void onItemClicked(Object currentItem) {
    }

    /**
     * Receives both click and impression events; does nothing by default.
     */
    public void onRocketAction(RocketViewEvent rocketViewEvent) {
    }
}
