/*
 * Passes the outcome of fetching base version info to onCheckWhoAmIFailed after a WhoAmI check
 * failed with nothing stored. The caller has already checked that mAppStartListener is set.
 */
package ru.valvonex.client.utils;

import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.retrier.Retrier;

final class CheckWhoAmIFailedListener implements VersionInfoProvider.OnVersionInfoListener {
    final AppStarter appStarter;

    CheckWhoAmIFailedListener(final AppStarter appStarter) {
        this.appStarter = appStarter;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        appStarter.mAppStartListener.onCheckWhoAmIFailed(appVersion, versionInfo);
    }

    @Override
    public final void onError(final int appVersion, final Retrier.ErrorContainer errorContainer) {
        // A failed fetch is still reported as a failed check, with null version info.
        appStarter.mAppStartListener.onCheckWhoAmIFailed(appVersion, null);
    }
}
