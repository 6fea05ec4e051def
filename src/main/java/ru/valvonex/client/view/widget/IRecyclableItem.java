/*
 * List item that creates its holder once through inflateView and then fills that holder in
 * onBindViewHolder.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.valvonex.framework.view.IListItem;

public interface IRecyclableItem<T extends IRecyclableHolder> extends IListItem {

    T inflateView(LayoutInflater layoutInflater, ViewGroup parent);

    void onBindViewHolder(T holder, LayoutInflater inflater);
}
