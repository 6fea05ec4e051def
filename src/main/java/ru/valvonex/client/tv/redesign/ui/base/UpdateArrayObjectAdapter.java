/*
 * List-backed leanback ObjectAdapter whose mutators change mItems and then send the matching range
 * notifications, so attached views refresh only the affected positions. mItems is public, and
 * changes made to it directly send no notification, so callers should go through addAll, clear,
 * replaceAll or updateAll.
 */
package ru.valvonex.client.tv.redesign.ui.base;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.Collection;

public class UpdateArrayObjectAdapter extends ObjectAdapter {
    public ArrayList<Object> mItems = new ArrayList<>();

    public UpdateArrayObjectAdapter() {
    }

    /**
     * Construct an object adapter with the given {@link PresenterSelector}.
     *
     * @param presenterSelector The PresenterSelector that will determine the Presenter
     * bound to Views in the row.
     */
    public UpdateArrayObjectAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    @Override
    public final int size() {
        return mItems.size();
    }

    @Override
    public final Object get(int index) {
        return mItems.get(index);
    }

    public final int indexOf(Object item) {
        return mItems.indexOf(item);
    }

    /**
     * Empty input returns early so that no zero-length insert is notified; index must lie in
     * 0..size or ArrayList throws.
     */
    private void addAll(int index, Collection items) {
        int itemsCount = items.size();
        if (itemsCount == 0) return;
        mItems.addAll(index, items);
        notifyItemRangeInserted(index, itemsCount);
    }

    public final void clear() {
        int itemCount = mItems.size();
        if (itemCount == 0) return;
        mItems.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public final boolean isImmediateNotifySupported() {
        return true;
    }

    public final boolean isEmpty() {
        return mItems.size() == 0;
    }
    public final void addAll(Collection collection) {
        addAll(mItems.size(), collection);
    }

    public final void replaceAll(Collection collection) {
        int oldItemsCount = mItems.size();
        mItems.clear();
        mItems.addAll(collection);
        int newItemsCount = mItems.size();
        // в общем случае, нам неизвестно, что за данные пришли. Поэтому придется сделать полное обновление
        notifyItemRangeChanged(0, Math.min(oldItemsCount, newItemsCount));
        if (newItemsCount < oldItemsCount) {
            notifyItemRangeRemoved(newItemsCount, oldItemsCount - newItemsCount);
        }
        if (newItemsCount > oldItemsCount) {
            notifyItemRangeInserted(oldItemsCount, newItemsCount - oldItemsCount);
        }
    }

    /**
     * Redraws every position without changing the list, for items mutated in place.
     */
    public final void updateAll() {
        notifyItemRangeChanged(0, mItems.size());
    }

}
