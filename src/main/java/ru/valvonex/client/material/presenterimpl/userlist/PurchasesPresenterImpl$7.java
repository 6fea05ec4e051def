/*
 * Version-info callback that reports a StatementErrorPending event, built from the app version and
 * subsite_id, through GrootHelper.trackGroot.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.statement.StatementErrorPending;

final class PurchasesPresenterImpl$7 extends SimpleVersionInfoListener {
    /**
     * Ссылка на ассоциацию {@link PurchasesPresenterImpl }
     */
    final PurchasesPresenterImpl presenter;

    PurchasesPresenterImpl$7(PurchasesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVersionInfo(final int appVersion, VersionInfo versionInfo) {
        // versionInfo must be non-null here because subsite_id is read directly.
        final StatementErrorPending statementErrorPending = new StatementErrorPending(appVersion, versionInfo.subsite_id);
        GrootHelper.trackGroot(statementErrorPending);
    }
}
