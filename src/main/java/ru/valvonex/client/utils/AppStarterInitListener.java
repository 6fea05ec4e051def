/*
 * Drives the WhoAmI check once the start config is ready, queued by checkWhoAmI. It makes sure the
 * base provider exists. For a crawler intent it starts with the base version through
 * StartWithBaseVersionListener, whatever the WhoAmI request returns. Otherwise a stored WhoAmI
 * starts the app at once, and a fresh server request follows in every case. On success that
 * request restarts with the server's version, saves the result under "whoAmI2" and, when it
 * differs from the stored one, fetches version info to report onWhoAmIChanged. On failure with
 * nothing stored, it reports no connection or falls back to the base version info through
 * CheckWhoAmIFailedListener.
 */
package ru.valvonex.client.utils;

import android.content.Intent;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.utils.AppIndexer;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.NetworkUtils;

public final class AppStarterInitListener implements AppStarter.InitializedListener {
    final AppStarter appStarter;
    final Intent intent;

    public AppStarterInitListener(final AppStarter appStarter, final Intent intent) {
        this.appStarter = appStarter;
        this.intent = intent;
    }

    @Override
    public void onInitialized() {
        final int baseAppVersion = AppConfiguration.getBaseAppVersion();
        if (appStarter.mBaseVersionInfoProvider == null) {
            appStarter.mBaseVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(baseAppVersion);
        }
        if (AppIndexer.isGoogleAppCrawler(intent)) {
            if (NetworkUtils.isNetworkAvailable(appStarter.mContext)) {
                if (appStarter.mAppStartListener != null) {
                    appStarter.mAppStartListener.onNoConnection();
                }
                appStarter.runWithWhoAmIResult(true, new StartWithBaseVersionListener(appStarter, baseAppVersion, intent));
            } else if (appStarter.mAppStartListener != null) {
                appStarter.mAppStartListener.onConnection();
            }
        } else {
            if (appStarter.mAppStartListener != null) {
                appStarter.mAppStartListener.onCheckWhoAmIStart();
            }

            // A stored WhoAmI lets the app start before the network answers. The actual WhoAmI and
            // version are set first, so startWithAppVersion and getAppVersion already use the
            // stored version.
            if (appStarter.mOldWhoAmI != null) {
                appStarter.mActualWhoAmI = appStarter.mOldWhoAmI;
                appStarter.mActualAppVersion = appStarter.mOldWhoAmI.actual_app_version;
                if (appStarter.mAppStartListener != null) {
                    appStarter.mAppStartListener.onCheckWhoAmISuccessful(appStarter.mOldWhoAmI);
                }
                appStarter.startWithAppVersion(appStarter.mOldWhoAmI.actual_app_version, intent);
                PersistCache.getInstance().saveObject(appStarter.mOldWhoAmI, WhoAmI.class, "whoAmI2");
                if (appStarter.mOldWhoAmI != null) {
                    if (!appStarter.mOldWhoAmI.equals(appStarter.mOldWhoAmI)) {
                        appStarter.mOldWhoAmI = appStarter.mOldWhoAmI;
                        appStarter.mActualVersionInfoProvider.getVersionInfo(new WhoAmIChangedListener(appStarter, intent, appStarter.mOldWhoAmI, appStarter.mOldWhoAmI), false);
                    }
                }
            }

            // This request is always sent, even after a start from the stored WhoAmI, and
            // runWithWhoAmIResult updates mActualAppVersion before this listener runs.
            appStarter.runWithWhoAmIResult(true, new Retrier.OnPostExecuteListener<WhoAmI>() {
                @Override
                public void onResult(final WhoAmI whoAmI) {
                    if (appStarter.mAppStartListener != null) {
                        appStarter.mAppStartListener.onCheckWhoAmISuccessful(whoAmI);
                    }
                    // Starts again with the version the server reports. The stored start may
                    // already have opened the app from cached version info.
                    appStarter.startWithAppVersion(whoAmI.actual_app_version, intent);
                    PersistCache.getInstance().saveObject(whoAmI, WhoAmI.class, "whoAmI2");
                    // Compared with the WhoAmI from the previous run, and mOldWhoAmI is updated so
                    // later comparisons use the new one.
                    final WhoAmI oldWhoAmI = appStarter.mOldWhoAmI;
                    if (oldWhoAmI != null) {
                        if (!oldWhoAmI.equals(whoAmI)) {
                            appStarter.mOldWhoAmI = whoAmI;
                            appStarter.mActualVersionInfoProvider.getVersionInfo(new WhoAmIChangedListener(appStarter, intent, oldWhoAmI, whoAmI), false);
                        }
                    }
                }

                @Override
                public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                    // With a stored WhoAmI the app has already started, so a failed request
                    // changes nothing.
                    if (appStarter.mOldWhoAmI == null) {
                        if (appStarter.mAppStartListener != null) {
                            final RequestRetrier.MapiError errorCode = errorContainer.getErrorCode();
                            // A missing network, SERVER_RESPONSE_ERROR or NO_ERROR is shown as no
                            // connection. Any other error loads the base version info and reports
                            // the check as failed.
                            if (!NetworkUtils.isNetworkAvailable(appStarter.mContext) || errorCode == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR || errorCode == RequestRetrier.MapiError.NO_ERROR) {
                                appStarter.mAppStartListener.onNoConnection();
                            } else {
                                appStarter.mBaseVersionInfoProvider.getVersionInfo(new CheckWhoAmIFailedListener(appStarter), false);
                            }
                        }
                    }
                }
            });
        }
    }
}
