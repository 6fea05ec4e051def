package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.CatalogInfo;

/**
 * FilterScreenInitData as its object map (ru.valvonex.processor.FilterScreenInitDataObjectMap) reads and writes it.
 */
public class FilterScreenInitData extends ScreenInitData {
    public CatalogInfo catalogInfo;
    public int collectionId;
    public String collectionTitle;
    public boolean navigateToGenreScreen;
    public boolean showSausages;
}
