/*
 * Enabled stub item wrapping collection info; base equality ignores the stub flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.CollectionInfo;

public class LocalShowAllModel extends LocalBaseModel<CollectionInfo> {
    public LocalShowAllModel(CollectionInfo collectionInfo) {
        super(true, true, collectionInfo);
    }
}
