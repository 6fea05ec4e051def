/*
 * Contract a list item type implements to supply its view type, layout id, and recycling limit.
 */
package ru.valvonex.client.viewmodel;

public interface RecyclerViewType {

    int getViewType();

    int getLayoutId();

    int getMaxRecycledViews();

    boolean isCustom();
}
