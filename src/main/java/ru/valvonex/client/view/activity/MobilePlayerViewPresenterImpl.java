/*
 * Mobile player presenter whose only change is to cancelling a pending reminder: after the
 * parent's cancellation it also cancels the continue-watching reminder through
 * ContinueWatchReminder, using the presenter's context.
 */
package ru.valvonex.client.view.activity;

import android.os.Bundle;

import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.framework.model.api.VersionInfoProvider;

/**
 * Presenter that is only used on mobiles
 */

public final class MobilePlayerViewPresenterImpl extends PlayerViewPresenterImpl {
    public MobilePlayerViewPresenterImpl(VersionInfoProvider versionInfoProvider, Bundle arguments) {
        super(versionInfoProvider, arguments);
    }

    @Override
    protected final void cancelPendingReminder() {
        super.cancelPendingReminder();
        ContinueWatchReminder.cancelReminder(mContext);
    }
}
