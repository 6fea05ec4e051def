/*
 * Holds one page of rows for a Leanback rows fragment: a page adapter whose presenter selector
 * renders ListRow rows and a loader marker. It also has helpers that add, replace and remove rows,
 * and each of them renumbers every Row's id to its index, so ids follow positions. onStart stores
 * the fragment and onStop drops it, so getActivity returns null outside that span. applyToFragment
 * puts this page's adapter into a fragment, and the static addItems merges a content array into a
 * row's card adapter.
 */
package ru.valvonex.client.tv.presentation.page;

import android.app.Activity;
import android.app.Fragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.presentation.model.IdRowChecker;
import ru.valvonex.client.tv.presentation.ui.presenter.listrow.PositionSaverListRowPresenter;
import ru.valvonex.client.tv.presentation.ui.presenter.row.CustomLayoutRowPresenter;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.FetcherPauser;

/**
 * Абстрактный класс для всех страниц, которые можно отображать во фрагменте со строками.
 */
public abstract class BasePage {

    /**
     * There is one marker item per page, and mLoaderAdded keeps it in the adapter at most once.
     */
    private final LoaderItem LOADER_ITEM = new LoaderItem();

    public final int mTitleResId;
    public final int mIconDrawableResId;

    Fragment mFragment;

    private final ClassPresenterSelector mClassPresenterSelector;
    public final PositionSaverListRowPresenter mPositionSaverListRowPresenter;

    /**
     * Адаптер для страницы. Подставляется во фрагмент в {@link #applyToFragment(RowsFragment)}.
     */
    protected final ArrayObjectAdapter mPageDataAdapter;
    private boolean mLoaderAdded;
    public int mSelectedRowPosition;

    public final IdRowChecker mCurrentRowChecker = new IdRowChecker();
    public final FetcherPauser mFetcherPauser = new FetcherPauser();

    /**
     * Defaults to a zoom factor of 1 with shadows on.
     */
    public BasePage(int titleResId, int iconDrawableResId) {
        this(titleResId, iconDrawableResId, 1, true);
    }

    public BasePage(
            int titleResId,
            int iconDrawableResId,
            int zoomFactor,
            boolean useShadow) {
        // The row checker created with the page is shared with this row presenter.
        this.mPositionSaverListRowPresenter = new PositionSaverListRowPresenter(mCurrentRowChecker, zoomFactor, useShadow);
        mClassPresenterSelector = new ClassPresenterSelector();
        mPageDataAdapter = new ArrayObjectAdapter(mClassPresenterSelector);
        this.mTitleResId = titleResId;
        this.mIconDrawableResId = iconDrawableResId;
        mClassPresenterSelector.addClassPresenter(ListRow.class, mPositionSaverListRowPresenter);
        // The loader marker has its own row presenter, so showing a loader only needs LOADER_ITEM
        // added to the page adapter.
        mClassPresenterSelector.addClassPresenter(LoaderItem.class, new CustomLayoutRowPresenter());
        ListRowPresenter listRowPresenter = new ListRowPresenter(zoomFactor);
        listRowPresenter.setShadowEnabled(useShadow);
        mClassPresenterSelector.addClassPresenter(ListRow.class, listRowPresenter);

    }

    /**
     * Merges content into adapter by position and skips null entries. An item already present is
     * left where it is, or, with removeOldItems, swapped into slot i. A new item overwrites slot i
     * if that slot exists and is appended otherwise. Example with removeOldItems: [A,B,C] merged
     * with [C,A] becomes [C,B,A] at i=0, then [C,A,B] at i=1, and the trim below leaves [C,A].
     */
    public static void addItems(
            ArrayObjectAdapter adapter,
            IContent[] content,
            boolean replace,
            boolean removeOldItems,
            CollectionInfo collectionInfo) {

        for (int i = 0; i < content.length; i++) {
            if (content[i] != null) {
                final int index = findItemInAdapter(adapter, content[i]);
                if (index != -1) {
                    if (removeOldItems && i != index) {
                        adapter.replace(index, adapter.get(i));
                        adapter.replace(i, content[i]);
                    }
                } else {
                    if (adapter.size() > i && (replace || !content[i].equals(adapter.get(i)))) {
                        adapter.replace(i, content[i]);
                    } else {
                        adapter.add(content[i]);
                    }
                }
            }
        }
        // With removeOldItems the adapter is cut to content.length, which drops items left past
        // the new content.
        if (removeOldItems) {
            int diff = adapter.size() - content.length;
            if (diff > 0) {
                adapter.removeItems(content.length, diff);
            }
        }
        // Once the row holds 10 or more items, the collection tile is appended at the end. It is
        // skipped if the last item is already a CollectionInfo with the same id, so repeated
        // merges keep a single tile.
        if (adapter.size() >= 10 &&
                adapter.size() > 0 && collectionInfo != null) {
            Object lastItem = adapter.get(adapter.size() - 1);
            boolean added = lastItem instanceof CollectionInfo && ((CollectionInfo) lastItem).id == collectionInfo.id;
            if (!added) {
                adapter.add(collectionInfo);
            }
        }
    }

    /**
     * Linear search by equals. Returns the first matching index, or -1 for a null adapter, a null
     * item or no match.
     */
    private static int findItemInAdapter(ArrayObjectAdapter adapter, IContent item) {
        if (adapter != null && item != null) {
            for (int index = 0; index < adapter.size(); index++) {
                if (adapter.get(index).equals(item)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Ids are rewritten to match positions, so inserting a row at the start shifts every later
     * row's id by one.
     */
    private static void setupRowPositions(ArrayObjectAdapter adapter) {
        for (int index = 0; index < adapter.size(); index++) {
            final Object item = adapter.get(index);
            if (item instanceof Row) {
                ((Row) item).setId(index);
            }
        }
    }

    public final void addLoader() {
        if (!mLoaderAdded) {
            mPageDataAdapter.add(LOADER_ITEM);
            mLoaderAdded = true;
        }
    }

    public final void removeLoader() {
        if (mLoaderAdded) {
            mPageDataAdapter.remove(LOADER_ITEM);
            mLoaderAdded = false;
        }
    }

    public final Activity getActivity() {
        return mFragment == null ? null : mFragment.getActivity();
    }

    protected final void addListRow(ListRow listRow) {
        // The loader is taken out first; otherwise the appended row would land after the loader.
        removeLoader();
        listRow.setId(mPageDataAdapter.size());
        mPageDataAdapter.add(listRow);
        setupRowPositions(mPageDataAdapter);
    }

    /**
     * Inserting at 0 moves every existing row down one position before the ids are renumbered.
     */
    protected final void addListRowToStart(ListRow listRow) {
        removeLoader();
        mPageDataAdapter.add(0, listRow);
        setupRowPositions(mPageDataAdapter);
    }

    protected final void replaceListRow(int position, ListRow listRow) {
        removeLoader();
        mPageDataAdapter.replace(position, listRow);
        setupRowPositions(mPageDataAdapter);
    }

    /**
     * Unlike the add and replace helpers, this leaves the loader in place.
     */
    protected final void removeRows(int start, int count) {
        mPageDataAdapter.removeItems(start, count);
        setupRowPositions(mPageDataAdapter);
    }

    /**
     * Keeps positions 0 to afterPosition-1. An argument of 0 empties the page, and a position at
     * or past the size removes nothing.
     */
    protected final void removeRowsAfter(int afterPosition) {
        int itemsOver = mPageDataAdapter.size() - afterPosition;
        if (itemsOver > 0) {
            removeRows(afterPosition, itemsOver);
        }
    }

    /**
     * Returns null when the position is past the end or holds a non-ListRow item such as the
     * loader marker.
     */
    protected final ListRow getListRow(int position) {
        return mPageDataAdapter.size() > position
                ? (mPageDataAdapter.get(position) instanceof ListRow
                        ? ((ListRow)mPageDataAdapter.get(position))
                        : null)
                : null;
    }

    /**
     * Does nothing here; subclasses override it to handle card clicks.
     */
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
    }

    /**
     * Each row's own ArrayObjectAdapter is emptied before the page adapter, so a row adapter still
     * referenced elsewhere also loses its items.
     */
    public final void clear() {
        for (int i = 0; i < mPageDataAdapter.size(); i++) {
            Object row = mPageDataAdapter.get(i);
            if (row instanceof ListRow) {
                ObjectAdapter rowAdapter = ((ListRow)row).getAdapter();
                if (rowAdapter instanceof ArrayObjectAdapter) {
                    ((ArrayObjectAdapter) rowAdapter).clear();
                }
            }
        }
        mPageDataAdapter.clear();
    }

    public <F extends Fragment> void onStart(F fragment, boolean clearContent) {
        this.mFragment = fragment;
    }

    public void onStop() {
        mFragment = null;
    }

    public void onDetach() {
    }

    /**
     * Acts only when the fragment shows another adapter: the selection is reset to the first row
     * and this page's adapter is set. A repeated call therefore keeps the current selection.
     */
    public final void applyToFragment(RowsFragment rowsFragment) {
        if (!isCurrentPage(rowsFragment)) {
            rowsFragment.setSelectedPosition(0);
            rowsFragment.setAdapter(mPageDataAdapter);
        }
    }

    /**
     * Compares adapters by identity, and a null fragment is never the current one.
     */
    public final boolean isCurrentPage(RowsFragment rowsFragment) {
        return rowsFragment != null && rowsFragment.getAdapter() == mPageDataAdapter;
    }

    /**
     * A marker type only; the presenter selector maps its class to the loader row presenter.
     */
    private static class LoaderItem {
        private LoaderItem() {}
    }

}
