/*
 * Builds a "billingstatement_error" tracking event that carries only the app version and subsite
 * id.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementError extends BaseGrootTrackData {
    public StatementError(int appVersion, int subsiteId) {
        super("billingstatement_error", appVersion, subsiteId);
    }
}
