/*
 * Callback asking for more data, given a position in the list.
 */
package ru.valvonex.uikit.recycler;

public interface OnLoadNewDataListener {
    void onNeedToLoadNewData(int position);
}
