/*
 * Builds a "payment_credentials_typein" tracking event with no properties beyond the app version
 * and subsite id.
 */
package ru.valvonex.models.groot.statement;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class StatementPaymentCredentialsTypeIn extends BaseGrootTrackData {
    public StatementPaymentCredentialsTypeIn(int appVersion, int subsiteId) {
        super("payment_credentials_typein", appVersion, subsiteId);
    }
}
