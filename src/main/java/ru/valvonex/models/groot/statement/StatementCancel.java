/*
 * Builds a "billingstatement_cancel" tracking event whose single extra property, is_empty, records
 * the given flag.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementCancel extends BaseGrootTrackData {
    public StatementCancel(int appVersion, int subsiteId, boolean isEmpty) {
        super("billingstatement_cancel", appVersion, subsiteId);
        this.putPropsParam("is_empty", isEmpty);
    }
}
