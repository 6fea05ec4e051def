/*
 * Describes one view type: id, layout, recycled-view pool limit, custom flag.
 */
package ru.valvonex.uikit.recycler;

public interface RecyclerViewType {

    int getViewType();

    int getLayoutId();

    int getMaxRecycledViews();

    boolean isCustom();
}
