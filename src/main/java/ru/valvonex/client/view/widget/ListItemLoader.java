/*
 * Shows a static loading indicator row, inflated once from a layout and then returned unchanged
 * when recycled.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemLoader extends RemoteControlAdapter {

    @Override
    public int getType() {
        return IListItem.ListItemType.LOADER.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        // The loader has nothing to bind, so a recycled view is returned as it is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.loader_item, null);
        }

        return convertView;
    }
}
