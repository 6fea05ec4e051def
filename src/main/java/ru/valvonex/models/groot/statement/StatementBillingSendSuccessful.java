/*
 * Builds a "billingstatement_send" tracking event whose only extra property is the email address.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementBillingSendSuccessful extends BaseGrootTrackData {
    public StatementBillingSendSuccessful(int appVersion, int subsiteId, String email) {
        super("billingstatement_send", appVersion, subsiteId);
        this.putPropsParam("email", email);
    }
}
