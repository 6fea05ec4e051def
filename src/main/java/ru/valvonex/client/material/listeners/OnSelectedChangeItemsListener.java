/*
 * Declares one void callback that receives a boolean selection-mode flag.
 */
package ru.valvonex.client.material.listeners;

public interface OnSelectedChangeItemsListener {
    void onSelectedItemsChanged(boolean selectionMode);
}
