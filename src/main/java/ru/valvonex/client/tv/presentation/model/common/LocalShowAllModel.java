/*
 * Base model around collection info with both base flags set to true, unlike its sibling models,
 * plus a caption string.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.CollectionInfo;

public class LocalShowAllModel extends LocalBaseModel<CollectionInfo> {

    public final String mCaption;

    public LocalShowAllModel(CollectionInfo info, String caption) {
        super(true, true, info);
        mCaption = caption;
    }
}
