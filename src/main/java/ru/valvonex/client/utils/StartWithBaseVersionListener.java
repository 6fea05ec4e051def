/*
 * Starts the app with the base version once a WhoAmI request ends, whether it succeeded or failed.
 * Its raw listener type makes the result an Object, which is not read.
 */
package ru.valvonex.client.utils;

import android.content.Intent;

import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.tools.retrier.Retrier;

final class StartWithBaseVersionListener implements Retrier.OnPostExecuteListener {
    final AppStarter appStarter;
    final int baseAppVersion;
    final Intent intent;

    StartWithBaseVersionListener(final AppStarter appStarter, final int baseAppVersion, final Intent intent) {
        this.appStarter = appStarter;
        this.baseAppVersion = baseAppVersion;
        this.intent = intent;
    }

    @Override
    public final void onError(final MapiErrorContainer errorContainer) {
        appStarter.startWithAppVersion(baseAppVersion, intent);
    }

    @Override
    public final void onResult(final Object whoAmI) {
        // By this point runWithWhoAmIResult has already stored the server's WhoAmI and version,
        // yet the start still uses the base version captured at construction.
        appStarter.startWithAppVersion(baseAppVersion, intent);
    }
}
