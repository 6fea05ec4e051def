/*
 * Version-info callback that builds a StatementBillingSendSuccessful event from the app version,
 * the version info's subsite_id and the current user's email, then passes it to
 * GrootHelper.trackGroot.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.statement.StatementBillingSendSuccessful;

final class PurchasesPresenterImpl$4 extends SimpleVersionInfoListener {
    /**
     * Ссылка на ассоциацию {@link PurchasesPresenterImpl }
     */
    final PurchasesPresenterImpl presenter;

    PurchasesPresenterImpl$4(PurchasesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVersionInfo(final int appVersion, VersionInfo versionInfo) {
        // The email is read when the callback fires, so it belongs to whichever user is current at
        // that moment.
        final StatementBillingSendSuccessful statementSendSuccessful = new StatementBillingSendSuccessful(appVersion, versionInfo.subsite_id, UserController.getInstance().getCurrentUser().email);
        GrootHelper.trackGroot(statementSendSuccessful);
    }
}
