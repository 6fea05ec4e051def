/*
 * Callback that receives the data object of a clicked suggestion item.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.search.utils;

public interface OnSuggestItemClickListener {
    void onClick(Object item);
}
