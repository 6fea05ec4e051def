/*
 * Wraps an item-click listener so that a tap first marks the tapped row as the list adapter's
 * selection and redraws the rows, and then forwards the click to the wrapped listener if there is
 * one.
 */
package ru.valvonex.uikit;

import android.view.View;
import android.widget.AdapterView;

public final class UiKitDropDownSelectingClickListener implements AdapterView.OnItemClickListener {
    public final UiKitDropDownList list;
    public final AdapterView.OnItemClickListener listener;

    public UiKitDropDownSelectingClickListener(UiKitDropDownList uiKitDropDownList, AdapterView.OnItemClickListener onItemClickListener) {
        this.list = uiKitDropDownList;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Assumes the list's adapter is a UiKitDropDownAdapter and throws ClassCastException
        // otherwise.
        UiKitDropDownAdapter uiKitDropDownAdapter = (UiKitDropDownAdapter) list.getAdapter();
        uiKitDropDownAdapter.mSelectedPosition = position;
        uiKitDropDownAdapter.notifyDataSetChanged();
        AdapterView.OnItemClickListener onItemClickListener = listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapterView, view, position, id);
        }
    }
}
