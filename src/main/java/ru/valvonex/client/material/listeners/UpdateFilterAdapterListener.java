/*
 * Declares one void method that receives a List of FilterItem objects to apply.
 */
package ru.valvonex.client.material.listeners;

import java.util.List;

import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;

public interface UpdateFilterAdapterListener {
    void updateAdapter(List<FilterItem> newItems);
}
