/*
 * Callback interface with one method that takes no arguments, so no item details are passed.
 */
package ru.valvonex.client.arch.fragment;

public interface OnItemLongClickListener {

    void onLongItemClicked();
}
