package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.filter.FilterType;

/**
 * FilterListScreenInitData as its object map (ru.valvonex.processor.FilterListScreenInitDataObjectMap) reads and writes it.
 */
public class FilterListScreenInitData extends ScreenInitData {
    public CatalogInfo catalogInfo;
    public int collectionId;
    public String collectionTitle;
    public FilterType type;
}
