/*
 * Screen input with collection info and a flag telling whether that info still needs to be loaded.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;

public class CollectionScreenInitData extends ScreenInitData {
    @Value
    public CollectionInfo collectionInfo;
    @Value
    public boolean isNeedLoadCollectionInfo;
}
