/*
 * Builds a "payment_credentials_send" tracking event whose only extra property is the entered
 * email address.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementPaymentCredentialsSend extends BaseGrootTrackData {
    public StatementPaymentCredentialsSend(int appVersion, int subsiteId, String email) {
        super("payment_credentials_send", appVersion, subsiteId);
        this.putPropsParam("email", email);
    }
}
