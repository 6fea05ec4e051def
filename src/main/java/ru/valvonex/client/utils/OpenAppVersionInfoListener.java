/*
 * Opens the app from freshly fetched version info when no cached copy did so, and reports a start
 * failure on error, again only when no cached copy was opened.
 */
package ru.valvonex.client.utils;

import android.content.Intent;

import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.retrier.Retrier;

final class OpenAppVersionInfoListener implements VersionInfoProvider.OnVersionInfoListener {
    final AppStarter appStarter;
    final Intent intent;

    OpenAppVersionInfoListener(final AppStarter appStarter, final Intent intent) {
        this.appStarter = appStarter;
        this.intent = intent;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        // mStartedVersionInfo is set on the starter thread only when cached info was found and
        // opened, so a null value means this fetch is the one that opens the app.
        if (appStarter.mStartedVersionInfo == null && !versionInfo.equals(appStarter.mStartedVersionInfo)) {
            AppStarter.openApp(appVersion, versionInfo, intent, appStarter.mAppStartListener);
            appStarter.mAppStartListener.onAppStart(versionInfo);
        }
    }

    @Override
    public final void onError(final int appVersion, final Retrier.ErrorContainer errorContainer) {
        if (appStarter.mStartedVersionInfo == null) {
            // The message ends with the error's text, or with nothing when no error container came
            // back.
            appStarter.mAppStartListener.onStartAppFailed(" could not obtain app version " + (errorContainer == null ? "" : errorContainer.getMessage()));
        }
    }
}
