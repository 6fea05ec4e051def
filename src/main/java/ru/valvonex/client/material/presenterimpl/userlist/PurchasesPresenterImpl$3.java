/*
 * Version-info callback that, once the app version is known, posts model message 12004 with a
 * RequestBillingStatementData for the stored session and Period.ALWAYS.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.models.Period;
import ru.valvonex.client.model.value.RequestBillingStatementData;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class PurchasesPresenterImpl$3 extends SimpleVersionInfoListener {
    /**
     * Ссылка на ассоциацию {@link PurchasesPresenterImpl }
     */
    final PurchasesPresenterImpl presenter;

	/**
	 * Session passed into the billing-statement request; fixed when the listener is built.
	 */
	final String session;

    public PurchasesPresenterImpl$3(PurchasesPresenterImpl presenter, String session) {
        this.presenter = presenter;
		this.session = session;
    }

    @Override
    public final void onVersionInfo(final int appVersion, VersionInfo versionInfo) {
        EventBus.getInst().sendModelMessage(12004,
				new RequestBillingStatementData(appVersion, session, Period.ALWAYS));
    }
}
