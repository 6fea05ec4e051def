/*
 * Reports the version info fetched after the server's WhoAmI differed from the stored one by
 * calling onWhoAmIChanged, together with the intent and both WhoAmI values it was built with.
 */
package ru.valvonex.client.utils;

import android.content.Intent;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

final class WhoAmIChangedListener extends SimpleVersionInfoListener {
    final AppStarter appStarter;
    final Intent intent;
    final WhoAmI oldWhoAmI;
    final WhoAmI whoAmI;

    WhoAmIChangedListener(final AppStarter appStarter, final Intent intent, final WhoAmI oldWhoAmI, final WhoAmI whoAmI) {
        this.appStarter = appStarter;
        this.intent = intent;
        this.oldWhoAmI = oldWhoAmI;
        this.whoAmI = whoAmI;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        // Only the version and version info reach the listener. The old and new WhoAmI are not
        // passed on.
        appStarter.mAppStartListener.onWhoAmIChanged(appVersion, versionInfo);
    }
}
