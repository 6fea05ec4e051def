/*
 * Tracking event "del_content_from_history"; the content context goes to the base class.
 */
package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;

public final class GrootDelContentFromHistory extends BaseContentGrootData {

    public GrootDelContentFromHistory(final int appVersion, final int subsiteId, final GrootContentContext contentContext) {
        super("del_content_from_history", appVersion, subsiteId, contentContext);
    }
}
