/*
 * A BaseContentFormatPriority preloaded with PlayerMediaFormatPriorities.ADVANCED_PRIORITY;
 * MediaAdapterRegistry creates one for each new BaseMediaFilter.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.player.adapter.factory.BaseContentFormatPriority;
import ru.valvonex.models.player.downloads.PlayerMediaFormatPriorities;

class MediaAdapterRegistry$1 extends BaseContentFormatPriority {
    public MediaAdapterRegistry$1(MediaAdapterRegistry mediaAdapterRegistry) throws RuntimeException, Error {
        addAll(PlayerMediaFormatPriorities.ADVANCED_PRIORITY);
    }
}
