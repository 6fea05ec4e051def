/*
 * Builds a "billingstatement_pending" tracking event that carries only the app version and subsite
 * id.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementErrorPending extends BaseGrootTrackData {
    public StatementErrorPending(int appVersion, int subsiteId) {
        super("billingstatement_pending", appVersion, subsiteId);
    }
}
