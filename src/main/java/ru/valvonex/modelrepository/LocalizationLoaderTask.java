/*
 * Fetches the localization list from the server and passes it to
 * LocalizationsHolder.fillLocalizations, sending view message 1092 if either step throws.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelutils.LocalizationsHolder;
import ru.valvonex.tools.BuildProp;
import ru.valvonex.tools.EventBus;

public final class LocalizationLoaderTask implements Runnable {
    private final int mAppVersion;

    public LocalizationLoaderTask(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        // PARTNER_ID is assigned before the request, so it is set even when the load fails.
        GeneralConstants.PARTNER_ID = BuildProp.InstanceHolder.INSTANCE.mPartnerId;
        try {
            LocalizationsHolder.fillLocalizations(Requester.getLocalizations(mAppVersion, PersistCache.getInstance()));
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
