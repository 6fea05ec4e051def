/*
 * Builds a "billingstatement_click" tracking event with no properties beyond the app version and
 * subsite id.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementClickButton extends BaseGrootTrackData {
    public StatementClickButton(int appVersion, int subsiteId) {
        super("billingstatement_click", appVersion, subsiteId);
    }
}
