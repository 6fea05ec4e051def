/*
 * Version-info callback that reports a StatementClickButton event, built from the app version and
 * subsite_id, through GrootHelper.trackGroot.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.statement.StatementClickButton;

public final class PurchasesPresenterImpl$5 extends SimpleVersionInfoListener {
    /**
     * Ссылка на ассоциацию {@link PurchasesPresenterImpl }
     */
    final PurchasesPresenterImpl presenter;

    public PurchasesPresenterImpl$5(PurchasesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVersionInfo(final int appVersion, VersionInfo versionInfo) {
        // subsite_id is read without a null check, so the caller must pass non-null version info.
        final StatementClickButton statementClick = new StatementClickButton(appVersion, versionInfo.subsite_id);
        GrootHelper.trackGroot(statementClick);
    }
}
