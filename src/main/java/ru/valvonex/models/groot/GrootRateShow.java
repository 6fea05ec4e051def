/*
 * Builds the "rate_show" content event with nothing beyond what the parent adds from the context.
 */
package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;

public final class GrootRateShow extends BaseContentGrootData {

    public GrootRateShow(int appVersion, int windowId, GrootContentContext contentInfo) {
        super("rate_show", appVersion, windowId, contentInfo);
    }
}
