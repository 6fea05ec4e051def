/*
 * Adds menu behavior on top of the list fragment: selection calls and data-change notices go to
 * mAdapter, and a click runs the clicked item's own action.
 */
package ru.valvonex.framework.view;

import android.view.View;
import android.widget.ListView;

/**
 * Базовый фрагмент главного меню.
 */
public abstract class BaseMainMenuFragment extends BaseListFragment {
    /**
     * Assigned by subclasses. Every method here dereferences it, so it must be set before any of
     * them is called.
     */
    protected BaseMainMenuAdapter<?> mAdapter;


    public void setSelectedPosition(final int position) {
        mAdapter.setSelectedPosition(position);
    }

    public void setSelection(final IListItem item) {
        mAdapter.setSelection(item);
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        final IListItem item = mAdapter.getItem(position);
        // Only BaseMenuItem entries react to a click. Any other IListItem at that position is
        // ignored.
        if (item instanceof BaseMenuItem) {
            ((BaseMenuItem) item).onClick();
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
