/*
 * Declares one void callback that receives an int count of selected items.
 */
package ru.valvonex.client.material.listeners;

public interface SelectionChangedListener {
    void onSelectionChanged(int count);
}
