/*
 * Builds the "rate_add" content event and adds the caller's rating, unchanged, as the rate prop.
 */
package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;

public final class GrootRateContent extends BaseContentGrootData {

    public GrootRateContent(int appVersion, int windowId, GrootContentContext contentInfo, int rate) {
        super("rate_add", appVersion, windowId, contentInfo);

        putPropsParam("rate", rate);
    }
}
