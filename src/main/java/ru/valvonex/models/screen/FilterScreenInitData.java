/*
 * Popup input carrying the catalog info that filters apply to; the filter list popup extends it.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.processor.Value;

public class FilterScreenInitData extends PopupScreenInitData {
    @Value
    public CatalogInfo catalogInfo;
}
