package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.CollectionInfo;

/**
 * BundleInitData as its object map (ru.valvonex.processor.BundleInitDataObjectMap) reads and writes it.
 */
public class BundleInitData extends ScreenInitData {
    public CollectionInfo collectionInfo;
}
