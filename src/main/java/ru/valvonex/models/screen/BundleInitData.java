/*
 * Screen input carrying only the collection info for a bundle screen.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;

public class BundleInitData extends ScreenInitData {
    @Value
    public CollectionInfo collectionInfo;

}
