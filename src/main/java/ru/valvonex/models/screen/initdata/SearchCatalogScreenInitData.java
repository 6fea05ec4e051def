package ru.valvonex.models.screen.initdata;

/**
 * SearchCatalogScreenInitData as its object map (ru.valvonex.processor.SearchCatalogScreenInitDataObjectMap) reads and writes it.
 */
public class SearchCatalogScreenInitData extends ScreenInitData {
    public int categoryId;
    public boolean needTabs;
}
