/*
 * Non-stub base model wrapping watch-history content, with the enabled flag set by the caller;
 * equality and hash come from the base.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.WatchHistoryContent;

public class LocalWatchHistoryModel extends LocalBaseModel<WatchHistoryContent> {

    public LocalWatchHistoryModel(boolean isEnabled, WatchHistoryContent model) {
        super(isEnabled, false, model);
    }
}
