/*
 * Tracking event "trailer_click"; the content context goes to the base class.
 */
package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;

public final class GrootTrailerClick extends BaseContentGrootData {

    public GrootTrailerClick(final int appVersion, final int subsiteId, final GrootContentContext contentContext) {
        super("trailer_click", appVersion, subsiteId, contentContext);
    }
}
