/*
 * Shared view-recycling logic for list items that bind their data through a holder.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclableItem<T extends IRecyclableHolder> implements IRecyclableItem<T> {

    public static <T extends IRecyclableHolder> View getRecyclableView(IRecyclableItem<T> listItem, LayoutInflater inflater, View convertView, ViewGroup parent) {
        T h;
        // A new view gets its holder stored as its tag. A reused convertView is assumed to carry a
        // holder of type T in its tag.
        if (convertView == null) {
            h = listItem.inflateView(inflater, parent);
            h.getLayoutView().setTag(h);
        } else {
            h = (T) convertView.getTag();
        }
        listItem.onBindViewHolder(h, inflater);
        return h.getLayoutView();
    }


    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        return getRecyclableView(this, inflater, convertView, null);
    }

}
