/*
 * Base model over watch-history content where the caller chooses both flags, which are passed
 * through unchanged as state and isFavorite.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.WatchHistoryContent;

public class LocalWatchHistoryModel extends LocalBaseModel<WatchHistoryContent> {
    public LocalWatchHistoryModel(boolean state, boolean isFavorite, WatchHistoryContent content) {
        super(state, isFavorite, content);
    }
}
