/*
 * Base Leanback rows screen that keeps vertical rows in an order chosen by callers, keeps per-row
 * item adapters keyed by row id, and reports clicks and visible items as RocketViewEvent objects.
 * Rows enter through addRow/replaceRow, which store a rowId→rowAfterId pair in mSortedRows,
 * re-sort it by value and insert at the index that ordering gives, while mRowsAdaptersMap and
 * mRowsVisibleItems hold state for the same ids. Selection callbacks skip disabled items and
 * debounce sectionImpression, which compares each fully visible row's visible items with the last
 * set it sent. Lifecycle and hidden-state changes start and stop auto-scrolling rows and call
 * subclass hooks in a fixed order.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.View;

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
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.components.dialog.CommonDialogs;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.IconHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.AutoScrollListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.AutoScrollListRow;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Класс реализует базовый функционал для редизайн фрагментов, корневые вью которых являются {@link RowsSupportFragment}
 * Обеспечивает функции:
 * - управление строками в адаптере
 * - отправки аналитического события о хитах в строках
 */

@SuppressLint("UseSparseArrays")
public abstract class BaseRowsFragment extends RowsSupportFragment implements BaseView {
    /**
     * Vertical index of the previously selected row; starting at -1 makes the first selection
     * (index 0 or more) count as moving down.
     */
    private int mLastSelectedPosition = -1;
    /**
     * Last vertical move, recomputed on each selection and read by mSkipRowRunnable; stays
     * DIRECTION_NONE only until the first selection.
     */
    private int mDirection = Direction.DIRECTION_NONE;
    /**
     * Vertical adapter of Row objects, created in onCreate; the skip runnable and impression code
     * read it without null checks, so they rely on onCreate having run.
     */
    ArrayObjectAdapter mRowsAdapter;
    /**
     * Chooses the row presenter by row class; it is passed to mRowsAdapter, and startOrStopRow
     * looks up auto-scroll presenters through it.
     */
    private final ClassPresenterSelector mRowPresenterSelector = new ClassPresenterSelector();
    /**
     * Filled by the addCardPresenterSelector overloads, which map a card class either to one
     * presenter or to a nested selector.
     */
    protected final ClassPresenterSelector mCardPresenterSelector = new ClassPresenterSelector();

    /**
     * True while the fragment is hidden, so onStop does not repeat the stop work
     * onHiddenChanged(true) already did.
     */
    private boolean mIsHidden = false;

    // ид строки/адаптер с данными для этой строки
    // перед каждым добавлением идет проверка, чтобы не добавить повторно одни и теже же элементы
    // mSortedRows: ид строки/позиция, отсортированы по позиции
    final Map<Integer, ArrayObjectAdapter> mRowsAdaptersMap = new HashMap<>();
    /**
     * Row id → the visible item list last sent in an impression event; an entry is removed when
     * its row leaves the fully visible range, so the row is reported again when it returns.
     */
    final Map<Integer, List<Object>> mRowsVisibleItems = new HashMap<>();
    /**
     * Row id → rowAfterId. It starts as a TreeMap, but every add replaces it with the
     * LinkedHashMap from sortMapByValues, so iteration order is ascending rowAfterId, the
     * on-screen order that getRowPositionById counts through.
     */
    private Map<Integer, Integer> mSortedRows = new TreeMap<>();

    @Override
    public final void onAttach(Context context) {
        // The dependency component and onAttachView both run before super.onAttach, so the
        // subclass is wired before the base fragment attaches.
        initializeDaggerComponent();
        onAttachView();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are registered before mRowsAdapter is built on mRowPresenterSelector and set
        // as this fragment's adapter.
        addPresenterSelectors();

        mRowsAdapter = new ArrayObjectAdapter(mRowPresenterSelector);

        setAdapter(mRowsAdapter);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spacing and padding come from the overridable getters below; bottom padding defaults to
        // twice the top dimension.
        getVerticalGridView().setVerticalSpacing(getVerticalSpacing());
        getVerticalGridView().setPadding(0, getPaddingTopRows(), 0, getPaddingBottomRows());

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Vertical index of the row now selected; an equal index (a move within the same
                // row) counts as DIRECTION_UP, because only a larger index sets down.
                int rowIndex = getSelectedPosition();
                mDirection = (rowIndex > mLastSelectedPosition) ? Direction.DIRECTION_DOWN : Direction.DIRECTION_UP;
                mLastSelectedPosition = rowIndex;

                // On a disabled model the skip is re-posted with a 50 ms delay, and the earlier
                // pending skip is cancelled first, so fast moves over several disabled rows keep
                // only one pending jump, in the latest direction.
                if (item instanceof LocalBaseModel && !((LocalBaseModel) item).mIsEnabled) {
                    // выключенный элемент: пропускаем строку
                    ThreadUtils.removeUiCallback(mSkipRowRunnable);
                    ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mSkipRowRunnable, 50L);
                }

                // Row ids were set from rowIdPosition in the add methods, so the cast to int gets
                // back that key for mRowsAdaptersMap.
                int rowId = (int) row.getId();
                ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowId);
                // The hook runs only when the item is found in the adapter registered for the row;
                // it gets the adapter size, not the last index, so a row of 5 items passes 5.
                int itemPosition = (rowAdapter != null) ? rowAdapter.indexOf(item) : -1;
                int adapterSize = (rowAdapter != null) ? rowAdapter.size() : -1;
                if (itemPosition != -1) {
                    BaseRowsFragment.this.onItemSelected(item, rowId, getSelectedPosition(), itemPosition, adapterSize);
                }

                // Every selection restarts the 1-second impression timer.
                sectionImpression();
            }
        });

        /*
         * Обработка нажатий на элементы строк
         */
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object currentItem, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // The subclass hook gets every click, before and separately from the analytics
                // event below, which is built only for ListRowView rows with a visible range.
                BaseRowsFragment.this.onItemClicked(currentItem);

                View rowVIew = rowViewHolder.view;
                if (rowVIew instanceof ListRowView) {
                    ListRowView listRowView = (ListRowView) rowVIew;
                    HorizontalGridView gridView = listRowView.getGridView();
                    if (gridView != null) {
                        int rowId = (int) row.getId();
                        Assert.assertNotNull(gridView);
                        Assert.assertNotNull(currentItem);

                        // The visible horizontal range is read from the row's grid; either bound
                        // being -1 means no layout position and no event is built.
                        int firstHorizontalVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(gridView);
                        int lastHorizontalVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(gridView);
                        if (firstHorizontalVisiblePosition != -1 && lastHorizontalVisiblePosition != -1) {
                            ArrayObjectAdapter adapter = getAdapter(rowId);
                            Assert.assertNotNull(adapter);

                            if (adapter != null) {
                                List<Object> visibleItems = new ArrayList<>();
                                // Both bounds are inclusive, so first 2 and last 5 collect the
                                // items at indexes 2, 3, 4 and 5.
                                for (int index = firstHorizontalVisiblePosition; index < lastHorizontalVisiblePosition + 1; ++index) {
                                    visibleItems.add(adapter.get(index));
                                }
                                Assert.assertTrue(!visibleItems.isEmpty());
                                // A LoadingModel in the first visible slot marks a placeholder
                                // row, so no event is built.
                                if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                                    return;
                                }

                                // Row and card positions are made 1-based for analytics: vertical
                                // index 0 and grid selection 3 give rowPosition 1 and
                                // horizontalPosition 4.
                                int rowPosition = getSelectedPosition() + 1;
                                int horizontalPosition = gridView.getSelectedPosition() + 1;
                                List<Object> horizontalList = adapter.unmodifiableList();

                                RocketViewEvent.Builder builder = new RocketViewEvent.Builder();
                                builder.rowId = rowId;
                                // The title comes from the header of the vertically selected row,
                                // or null when nothing is selected.
                                builder.rowTitle = (mRowsAdapter != null && getSelectedPosition() >= 0) ? getRowTitle((Row) mRowsAdapter.get(getSelectedPosition())) : null;
                                builder.rowPosition = rowPosition;
                                builder.horizontalPosition = horizontalPosition;
                                builder.firstHorizontalVisiblePosition = firstHorizontalVisiblePosition;
                                builder.lastHorizontalVisiblePosition = lastHorizontalVisiblePosition;
                                builder.fullHorizontalList = horizontalList;
                                builder.visibleHorizontalList = visibleItems;
                                builder.currentItem = currentItem;
                                // isClick true and a non-null currentItem set this apart from the
                                // impression events built in sectionImpression.
                                builder.isClick = true;

                                onRocketAction(builder.build());
                            }
                        }
                    }
                }
            }
        });

        // The subclass hook runs after both listeners are installed and the grid is sized.
        onViewCreated();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // While hidden, start work is left to onHiddenChanged(false).
        if (!mIsHidden) {
            onStartInner();
            startOrStopRow(true);

            if (getVerticalGridView() != null) {
                // Focus is requested in a posted task, after this callback returns; the null check
                // is repeated because the grid view may be gone by the time it runs.
                getVerticalGridView().post(() -> {
                    if (getVerticalGridView() != null) {
                        getVerticalGridView().requestFocus();
                    }
                });
            }
        }
    }

    @Override
    public final void onStop() {
        // The pending row skip is cancelled even when hidden; the impression runnable is cancelled
        // only in the visible branch, inside removeCallbacks.
        ThreadUtils.removeUiCallback(mSkipRowRunnable);
        if (!mIsHidden) {
            removeCallbacks();

            onStopInner();
            startOrStopRow(false);
        }
        // Subclass stop work and auto-scroll stop run before super.onStop.
        super.onStop();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Mirrors onStart/onStop, so onStartInner and onStopInner alternate as the fragment is
        // shown and hidden, with the flag guarding against a second stop in onStop.
        if (hidden) {
            mIsHidden = true;
            removeCallbacks();

            onStopInner();
            startOrStopRow(false);
        } else {
            mIsHidden = false;
            onStartInner();
            startOrStopRow(true);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        onDetachView();
    }

    /**
     * Cancels both delayed runnables, the row skip and the impression send; mRocketRunnable may
     * still be null before the first selection.
     */
    private void removeCallbacks() {
        ThreadUtils.removeUiCallback(mSkipRowRunnable);
        ThreadUtils.removeUiCallback(mRocketRunnable);
    }

    /**
     * true schedules auto-scrolling, false stops it. This applies only to rows that are
     * AutoScrollListRow instances, and their presenter from mRowPresenterSelector is cast to
     * AutoScrollListRowPresenter, so that class must be registered with that presenter type.
     */
    private void startOrStopRow(boolean value) {
        if (mRowsAdapter != null) {
            for (int i = 0; i < mRowsAdapter.size(); i++) {

                final Row row = (Row) mRowsAdapter.get(i);

                if (row instanceof AutoScrollListRow) {
                    AutoScrollListRowPresenter presenter = (AutoScrollListRowPresenter) mRowPresenterSelector.getPresenter(row);
                    if (presenter != null) {
                        if (value) {
                            presenter.scheduleAutoScrollTask();
                        } else {
                            presenter.onStop();
                        }
                    }
                }
            }
        }
    }

    /**
     * Обрати внимание на общую стрктуру, когда обозначаются типы модели данных, с которые будут работать ArrayObjectAdapter
     *
     * @param clazz     - класс модели данных
     * @param presenter - соответствующий класс, описывающий особенности отображения модели данных
     */
    protected final void addRowPresenterSelector(Class<?> clazz, Presenter presenter) {
        // Registers the row presenter chosen for rows of this class through the selector that
        // backs mRowsAdapter.
        Assert.assertNotNull(clazz);
        Assert.assertNotNull(presenter);
        mRowPresenterSelector.addClassPresenter(clazz, presenter);
    }

    protected final void addCardPresenterSelector(Class<?> clazz, Presenter presenter) {
        Assert.assertNotNull(clazz);
        Assert.assertNotNull(presenter);
        mCardPresenterSelector.addClassPresenter(clazz, presenter);
    }

    protected final void addCardPresenterSelector(Class<?> clazz, PresenterSelector presenterSelector) {
        Assert.assertNotNull(clazz);
        Assert.assertNotNull(presenterSelector);
        mCardPresenterSelector.addClassPresenterSelector(clazz, presenterSelector);
    }

    /**
     * Three cases. An unknown id is inserted in order. A row whose adapter starts with a
     * LoadingModel has that placeholder replaced by the new row. Any other existing row keeps its
     * items, and only a changed IconHeaderItem is copied onto it, with replace telling the adapter
     * to rebind it.
     */
    public final void addRow(int rowIdPosition, int rowAfterId, ListRow row) {
        Assert.assertNotNull(row);

        ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowIdPosition);
        if (rowAdapter == null) {
            addRowInner(rowIdPosition, rowAfterId, row);
        } else {
            if (rowAdapter.size() > 0 && rowAdapter.get(0) instanceof LoadingModel) {
                replaceRowInner(rowIdPosition, row);
            } else {
                // обновляем иконку заголовка строки, если она изменилась

                if (row.getHeaderItem() != null && row.getHeaderItem() instanceof IconHeaderItem) {
                    // Scans from the end for the row with this id and stops at the first match;
                    // the header is swapped only when both old and new headers are IconHeaderItem
                    // and are not equal.
                    for (int i = mRowsAdapter.size() - 1; i >= 0; i--) {
                        Row mRow = (Row) mRowsAdapter.get(i);

                        if (mRow != null && mRow.getHeaderItem() != null && mRow.getHeaderItem() instanceof IconHeaderItem
                                && mRow.getId() == rowIdPosition && !row.getHeaderItem().equals(mRow.getHeaderItem())) {
                            mRow.setHeaderItem(row.getHeaderItem());
                            mRowsAdapter.replace(i, mRow);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * For a plain Row, which has no item adapter of its own: added only when the id is new, and an
     * empty ArrayObjectAdapter is registered so later adapter lookups for that id find an entry.
     * An existing id makes the call a no-op.
     */
    public final void addRow(int rowIdPosition, int rowAfterId, Row row) {
        Assert.assertNotNull(row);

        final ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowIdPosition);
        if (rowAdapter == null) {
            Assert.assertNotNull(row);

            row.setId(rowIdPosition);
            mSortedRows.put(rowIdPosition, rowAfterId);
            // Each insert re-sorts all ids by rowAfterId before the position is computed, so later
            // rows can land between earlier ones.
            mSortedRows = sortMapByValues(mSortedRows);

            mRowsAdapter.add(getRowPositionById(rowIdPosition), row);
            mRowsAdaptersMap.put(rowIdPosition, new ArrayObjectAdapter());
        }
    }

    /**
     * Same as the ListRow addRow, except an existing row is always replaced, whatever its items.
     */
    public final void replaceRow(int rowIdPosition, int rowAfterId, ListRow row) {
        Assert.assertNotNull(row);
        ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowIdPosition);
        if (rowAdapter == null) {
            addRowInner(rowIdPosition, rowAfterId, row);
        } else {
            replaceRowInner(rowIdPosition, row);
        }
    }

    private void addRowInner(int rowIdPosition, int rowAfterId, ListRow row) {
        Assert.assertNotNull(row);

        row.setId(rowIdPosition);
        // Example: ids 10→2 and 20→1 already stored, then id 30→3 sorts to 20, 10, 30, and
        // getRowPositionById(30) returns 2, the end of the list.
        mSortedRows.put(rowIdPosition, rowAfterId);
        mSortedRows = sortMapByValues(mSortedRows);

        mRowsAdapter.add(getRowPositionById(rowIdPosition), row);
        // The map stores the row's own adapter, so later addItems/setItems change the items shown
        // in this row; the cast requires the ListRow to be built on an ArrayObjectAdapter.
        mRowsAdaptersMap.put(rowIdPosition, (ArrayObjectAdapter) row.getAdapter());
    }

    private void replaceRowInner(int rowIdPosition, ListRow row) {
        Assert.assertNotNull(row);

        row.setId(rowIdPosition);
        // The id is already in mSortedRows from its first add, so the position found is where the
        // old row sits.
        mRowsAdapter.replace(getRowPositionById(rowIdPosition), row);
        mRowsAdaptersMap.put(rowIdPosition, (ArrayObjectAdapter) row.getAdapter());
    }

    /**
     * Ignored for ids that were never added or were removed.
     */
    public final void addItems(int rowIdPosition, List items) {
        Assert.assertNotNull(items);

        if (mRowsAdaptersMap.get(rowIdPosition) != null) {
            final ArrayObjectAdapter rowAdapter = getAdapter(rowIdPosition);
            addItemsInner(rowAdapter, items);
        }
    }

    /**
     * Brings the adapter to the order of items with replace/add calls in place of a full reset.
     * Example: adapter [A,B,C], items [B,D]. B is found at 1 and swapped to 0, giving [B,A,C]. D
     * is not found and slot 1 exists, so it is overwritten, giving [B,D,C]. The trailing C is then
     * trimmed, giving [B,D]. Null entries in items are skipped.
     */
    private void addItemsInner(ArrayObjectAdapter rowAdapter, List items) {
        Assert.assertNotNull(rowAdapter);
        Assert.assertNotNull(items);

        if (rowAdapter != null) {
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i) != null) {
                    Object item = items.get(i);
                    int index = indexOfRowAdapter(rowAdapter, item);

                    // An item already in its target slot needs no change; otherwise it is swapped
                    // with whatever is at i.
                    if (index != -1) {
                        if (i == index) {
                            continue;
                        }
                        rowAdapter.replace(index, rowAdapter.get(i));
                        rowAdapter.replace(i, items.get(i));
                    } else if (rowAdapter.size() <= i || items.get(i).equals(rowAdapter.get(i))) {
                        rowAdapter.add(items.get(i));
                    } else {
                        rowAdapter.replace(i, items.get(i));
                    }
                }
            }
            // Anything past items.size() is dropped; the count counts null entries too, so their
            // slots are still kept.
            int delta = rowAdapter.size() - items.size();
            if (delta > 0) {
                rowAdapter.removeItems(items.size(), delta);
            }
        }
    }

    public final void setItems(int rowIdPosition, List items) {
        Assert.assertNotNull(items);

        final ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowIdPosition);
        if (rowAdapter != null) {
            // Leanback diffs the old and new lists with MyDiffCallback and sends granular change
            // events, which avoids a full rebind.
            rowAdapter.setItems(items, new MyDiffCallback());
        }
    }

    /**
     * The row is matched by exact runtime class, not by subclass, and only the first item of that
     * class is replaced; a null item or unknown id does nothing.
     */
    public final void updateItemInRow(int rowIdPosition, Object item) {
        if (item != null) {
            ArrayObjectAdapter rowAdapter = mRowsAdaptersMap.get(rowIdPosition);
            if (rowAdapter != null) {
                for (int i = 0; i < rowAdapter.size(); i++) {
                    Object object = rowAdapter.get(i);
                    if (item.getClass() == object.getClass()) {
                        // update реализовано через replace
                        rowAdapter.replace(i, item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Получение правильной позиции для строки на основании порядка строк, отсортированных по позиции
     */
    private int getRowPositionById(int rowIdPosition) {

        // Counts the keys that come before the id in mSortedRows' current order; an id not in the
        // map gives the total count.
        int rowPosition = 0;
        for (Integer key : mSortedRows.keySet()) {
            if (key != rowIdPosition) {
                rowPosition++;
            } else {
                break;
            }
        }

        return rowPosition;
    }

    /**
     * Returns the first index whose element equals object, or -1; the adapter's elements must be
     * non-null, because each one gets equals called on it.
     */
    private int indexOfRowAdapter(ArrayObjectAdapter adapter, Object object) {
        Assert.assertNotNull(adapter);
        Assert.assertNotNull(object);
        if (adapter == null || object == null) {
            return -1;
        }
        for (int i = 0; i < adapter.size(); ++i) {
            if (adapter.get(i).equals(object)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks the adapter to rebind only the row view whose Row id matches, without replacing the Row
     * object.
     */
    public final void notifyRowById(int rowIdPosition) {
        if (mRowsAdapter != null) {
            for (int i = 0; i < mRowsAdapter.size(); ++i) {
                if (((Row) mRowsAdapter.get(i)).getId() == rowIdPosition) {
                    mRowsAdapter.notifyItemRangeChanged(i, 1);
                    break;
                }
            }
        }
    }

    public final void removeAllStubRows() {
        if (mRowsAdapter != null) {
            // Iterates backwards so removing a row does not shift the indexes still to be visited.
            for (int i = mRowsAdapter.size() - 1; i >= 0; --i) {
                if (mRowsAdapter.get(i) instanceof ListRow) {
                    final ListRow row = (ListRow) mRowsAdapter.get(i);
                    if (row != null && row.getAdapter() != null && row.getAdapter().size() > 0
                            && row.getAdapter().get(0) instanceof LoadingModel) {
                        removeRow((int) row.getId());
                    }
                }
            }
        }
    }

    /**
     * Removes the first matching row from the end and drops its order, adapter and last-impression
     * entries, so a later addRow with the same id is treated as new.
     */
    public final void removeRow(int rowIdPosition) {
        if (mRowsAdapter != null) {
            for (int i = mRowsAdapter.size() - 1; i >= 0; --i) {
                if (((Row) mRowsAdapter.get(i)).getId() == rowIdPosition) {
                    mRowsAdapter.removeItems(i, 1);
                    mSortedRows.remove(rowIdPosition);
                    mRowsAdaptersMap.remove(rowIdPosition);
                    mRowsVisibleItems.remove(rowIdPosition);
                    break;
                }
            }
        }
    }

    /**
     * Удаляет все строки, кроме строк с переданными id
     */
    public final void removeAllRowsWithout(int... rowsWithout) {
        final ArrayObjectAdapter rowsAdapter = mRowsAdapter;
        Assert.assertNotNull(rowsAdapter);

        // Row ids are long and the kept ids int; the comparison widens the int.
        for (int i = rowsAdapter.size() - 1; i >= 0; --i) {
            final Row row = (Row) rowsAdapter.get(i);
            boolean removeRow = true;
            for (int pos = 0; pos < rowsWithout.length; ++pos) {
                final int rowId = rowsWithout[pos];
                if (row.getId() == rowId) {
                    removeRow = false;
                    break;
                }
            }

            if (removeRow) {
                rowsAdapter.removeItems(/*positionStart*/i, /*itemCount*/1);
            }
        }

        // The maps are pruned against the kept ids, not against the rows actually removed, so map
        // entries with no row on screen are cleared too.
        removeKeysFromMap(mSortedRows, rowsWithout);
        removeKeysFromMap(mRowsAdaptersMap, rowsWithout);
        removeKeysFromMap(mRowsVisibleItems, rowsWithout);
    }

    private static <V> void removeKeysFromMap(Map<Integer, V> data, int... rowsWithout) {
        Assert.assertNotNull(data);
        for (final Iterator<Map.Entry<Integer, V>> iterator = data.entrySet().iterator(); iterator.hasNext(); ) {
            final Map.Entry<Integer, V> pair = iterator.next();

            boolean removeKey = true;
            for (final int rowId : rowsWithout) {
                // getKey() unboxes, so this is a numeric comparison, not a reference comparison.
                if (pair.getKey() == rowId) {
                    removeKey = false;
                    break;
                }
            }

            if (removeKey) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns a new LinkedHashMap ordered by ascending value; Collections.sort is stable, so ids
     * with equal rowAfterId keep their previous relative order.
     */
    private static Map<Integer, Integer> sortMapByValues(Map<Integer, Integer> map) {
        Assert.assertNotNull(map);
        List<Map.Entry<Integer, Integer>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, (ele1, ele2) -> ele1.getValue().compareTo(ele2.getValue()));

        Map<Integer, Integer> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Selection moves without the smooth scroll animation; an unknown id, or a grid that is not
     * created yet, leaves it unchanged.
     */
    public final void tryToSelectRow(int rowIdPosition) {
        if (mRowsAdapter != null) {
            for (int i = 0; i < mRowsAdapter.size(); ++i) {
                if (((Row) mRowsAdapter.get(i)).getId() == rowIdPosition) {
                    if (getVerticalGridView() != null) {
                        setSelectedPosition(i, false);
                    }
                    break;
                }
            }
        }
    }

    /**
     * rowPosition is the vertical index of the row, currentItemPosition is the index inside the
     * row's adapter, and lastItemPosition is the adapter size.
     */
    public void onItemSelected(Object currentItem, int rowIdPosition, int rowPosition, int currentItemPosition, int lastItemPosition) {
        //overwrite if need
    }

    public void onItemClicked(Object currentItem) {
        //overwrite if need
    }

    /**
     * События клика или показа элементов строк для аналитики Rocket
     */
    public void onRocketAction(RocketViewEvent rocketViewEvent) {
        //overwrite if need
    }

    /**
     * Пропускает строку в направлении навигации
     */
    final Runnable mSkipRowRunnable = () -> {
        // DIRECTION_NONE falls into the up branch. Bounds checks stop the move at the first or
        // last row, so a disabled item on an edge row stays selected.
        if (mDirection == Direction.DIRECTION_DOWN) {
            final int pos = getSelectedPosition() + 1;
            if (pos < mRowsAdapter.size()) {
                setSelectedPosition(pos);
            }
        } else {
            final int pos = getSelectedPosition() - 1;
            if (pos >= 0) {
                setSelectedPosition(pos);
            }
        }
    };


    // rocket analytic
    /**
     * Обработка хитов (на событие Impression)
     */
    private Runnable mRocketRunnable = null;

    /**
     * Отложенно отправляет хиты о видимых элементах полностью видимых строк
     */
    public final void sectionImpression() {
        // The runnable is built once and reused, so the remove/post pair below can cancel it by
        // identity.
        if (mRocketRunnable == null) {

            mRocketRunnable = () -> {
                if (getVerticalGridView() == null) {
                    return;
                }

                // Only rows completely on screen count; if none is, the pass does nothing and
                // stored lists stay as they are.
                final int firstRowVisiblePosition = RecyclerViewPositionHelper.findFirstCompletelyVisibleItemPosition(getVerticalGridView());
                final int lastRowVisiblePosition = RecyclerViewPositionHelper.findLastCompletelyVisibleItemPosition(getVerticalGridView());

                if (firstRowVisiblePosition == -1 || lastRowVisiblePosition == -1) {
                    return;
                }

                // Rows outside the fully visible range lose their stored list, so their next
                // appearance compares against null and sends an event.
                for (int i = 0; i < mRowsAdapter.size(); ++i) {

                    Row row = (Row) mRowsAdapter.get(i);
                    Assert.assertNotNull(row);

                    if (!(row instanceof ListRow)) {
                        continue;
                    }

                    // Если строка не видна, обнуляем её views, для которым будет считать повторный хит
                    if (i < firstRowVisiblePosition || i > lastRowVisiblePosition) {
                        final int rowId = (int) ((ListRow) row).getId();
                        mRowsVisibleItems.remove(rowId);
                    }
                }

                // Ищем пришедший список в списке уже отправленых в рокет
                // если в списке новый состав элементов, то отправляем в рокет
                for (int rowPosition = firstRowVisiblePosition; rowPosition < lastRowVisiblePosition + 1; ++rowPosition) {

                    // Row indexes come from the fully visible range of the vertical grid and are
                    // used directly as indexes into mRowsAdapter, which expects the two to line
                    // up.
                    final RowPresenter.ViewHolder holder = findRowViewHolderByPosition(rowPosition);
                    if (holder != null && holder.view instanceof ListRowView) {

                        final HorizontalGridView gridView = ((ListRowView) holder.view).getGridView();
                        Assert.assertNotNull(gridView);

                        if (gridView != null) {
                            final int firstHorizontalVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(gridView);
                            final int lastHorizontalVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(gridView);

                            if (firstHorizontalVisiblePosition == -1 || lastHorizontalVisiblePosition == -1) {
                                continue;
                            }

                            // The items come from the row's own adapter, not from
                            // mRowsAdaptersMap; indexes past its size are skipped.
                            final ListRow currentRow = (ListRow) mRowsAdapter.get(rowPosition);
                            Assert.assertNotNull(currentRow);

                            if (currentRow != null) {
                                ArrayObjectAdapter adapter = (ArrayObjectAdapter) currentRow.getAdapter();
                                Assert.assertNotNull(adapter);

                                List<Object> visibleItems = new ArrayList<>();
                                if (adapter != null) {
                                    for (int index = firstHorizontalVisiblePosition; index < lastHorizontalVisiblePosition + 1; ++index) {
                                        if (index < adapter.size()) {
                                            visibleItems.add(adapter.get(index));
                                        }
                                    }
                                }

                                // строки, которые еще загружаются, пропускаем
                                if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                                    continue;
                                }

                                Assert.assertTrue(!visibleItems.isEmpty());

                                final int rowId = (int) currentRow.getId();

                                // Номер ряда равняется индексу+1, нумерация с 1
                                final int rowPositionTo = rowPosition + 1;

                                // An event is sent only when the visible set differs from the one
                                // last stored, so scrolling that reveals nothing new sends
                                // nothing.
                                boolean isTwoListsEquals = CollectionUtils.isTwoListsEquals(visibleItems, mRowsVisibleItems.get(rowId));

                                if (!isTwoListsEquals) {
                                    final String rowTitle = getRowTitle(currentRow);
                                    final int horizontalPositionTo = gridView.getSelectedPosition() + 1;
                                    List<Object> horizontalList = adapter.unmodifiableList();

                                    RocketViewEvent.Builder builder = new RocketViewEvent.Builder();
                                    builder.rowId = rowId;
                                    builder.rowTitle = rowTitle;
                                    builder.rowPosition = rowPositionTo;
                                    builder.horizontalPosition = horizontalPositionTo;
                                    builder.firstHorizontalVisiblePosition = firstHorizontalVisiblePosition;
                                    builder.lastHorizontalVisiblePosition = lastHorizontalVisiblePosition;
                                    builder.fullHorizontalList = horizontalList;
                                    builder.visibleHorizontalList = visibleItems;
                                    builder.currentItem = null;
                                    builder.isClick = false;

                                    onRocketAction(builder.build());
                                }

                                // сохраняем отправленный набор видимых элементов
                                mRowsVisibleItems.put((int) currentRow.getId(), visibleItems);
                            }
                        }
                    }
                }
            };
        }

        // перезапускаем отложенную отправку хитов
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
        // Each call pushes the send back: selections closer than 1000 ms apart give a single pass
        // 1 s after the last one.
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 1000L);
    }

    private String getRowTitle(Row row) {
        if (row != null && row.getHeaderItem() != null) {
            return row.getHeaderItem().getName();
        }

        return null;
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showError(ErrorBundle errorBundle, RetryInterface retry) {
        // Shows the shared error dialog; the retry action is passed only when a RetryInterface is
        // given, otherwise null.
        CommonDialogs.showUnknownErrorWithRetry(getContext(), getFragmentManager(), errorBundle, retry != null ? retry::retry : null);
    }

    //-----------------------------------

    protected int getPaddingTopRows() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_padding_top);
    }

    protected int getPaddingBottomRows() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_padding_top) * 2;
    }

    protected int getVerticalSpacing() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.rows_vertical_spacing);
    }

    /**
     * Returns the adapter registered for the id, or null for ids never added or already removed.
     */
    public final ArrayObjectAdapter getAdapter(int rowId) {
        return mRowsAdaptersMap.get(rowId);
    }

    /**
     * Values written to mDirection; NONE is private and is only the starting value.
     */
    public static final class Direction {
        private static final int DIRECTION_NONE = 0;
        public static final int DIRECTION_UP = 1;
        public static final int DIRECTION_DOWN = 2;
    }

    /**
     * Both checks use equals, so model classes decide identity and content alike, and an equal
     * item is never rebound.
     */
    public static final class MyDiffCallback extends DiffCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    }

    /**
     * Обязательная инициализация Dagger компонента!
     */
    protected abstract void initializeDaggerComponent();

    /**
     * Runs in onCreate, before the rows adapter is built; register row and card presenters here.
     */
    protected abstract void addPresenterSelectors();

    /**
     * Вызываеться при прикреплении вью
     */
    protected abstract void onAttachView();

    /**
     * Вызываеться при открепление вью
     */
    protected abstract void onDetachView();

    /**
     * Вызываеться после инициализации вью
     */
    protected abstract void onViewCreated();

    /**
     * Вызываеться в onStart, а так же когда фрагмент снова становится видимым
     * @see #onHiddenChanged(boolean)
     *
     */
    protected abstract void onStartInner();
    /**
     * Вызываеться в onStop, а так же когда фрагмент скрывается
     * @see #onHiddenChanged(boolean)
     *
     */
    protected abstract void onStopInner();
}
