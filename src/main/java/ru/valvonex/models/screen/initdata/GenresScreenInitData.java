package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.CatalogInfo;

/**
 * GenresScreenInitData as its object map (ru.valvonex.processor.GenresScreenInitDataObjectMap) reads and writes it.
 */
public class GenresScreenInitData extends ScreenInitData {
    public CatalogInfo mCatalogInfo;
}
