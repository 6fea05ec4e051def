package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;

/**
 * The watch event of a content (not a trailer): "content_watch", online or offline as played.
 */
public final class GrootContentWatch extends GrootVideoWatch {

    public GrootContentWatch(final int appVersion, final int subsiteId, final String pageName, final GrootContentContext contentContext,
                             final String watchId, final boolean isOnline, final String qualityLoad, final String quality,
                             final int endscreenVariant, final String endscreenType) {
        super("content_watch", appVersion, subsiteId, pageName, contentContext, watchId, isOnline, qualityLoad, quality, endscreenVariant, endscreenType);
    }
}
