/*
 * List adapter that lets items implementing IRecyclableItem build or reuse their rows through
 * BaseRecyclableItem, and lets every other IListItem draw itself.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.valvonex.framework.view.IListItem;

/**
 * Адаптер, создающий переиспользуемые {@link IListItem}ы в методе getView
 */
public class RecyclableListItemAdapter extends ListItemAdapter {

    public RecyclableListItemAdapter(List<IListItem> data, LayoutInflater inflater) {
        super(data, inflater);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IListItem item = mData.get(position);

        if (item instanceof IRecyclableItem) {
            // Recyclable items are given the parent as well, which the plain IListItem path does
            // not receive.
            convertView = BaseRecyclableItem.getRecyclableView((IRecyclableItem) item, mInflater, convertView, parent);
        } else {
            // Plain items are always drawn as not selected from this adapter.
            convertView = item.getView(mInflater, convertView, false);
        }

        return convertView;
    }
}
