/*
 * Sets the global partner id from the build properties, then fetches localizations through the
 * persistent cache and hands them to ContentUtils. Any exception from the fetch or the fill is
 * logged and reported as view message 1092. The partner id is set whether or not the fetch
 * succeeds.
 */
package ru.valvonex.client.model;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.BuildProp;
import ru.valvonex.tools.EventBus;

final class LocalizationLoaderTask implements Runnable {
    private final int mAppVersion;

    public LocalizationLoaderTask(final int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        GeneralConstants.PARTNER_ID = BuildProp.InstanceHolder.INSTANCE.mPartnerId;
        try {
            ContentUtils.fillLocalizations(Requester.getLocalizations(mAppVersion, PersistCache.getInstance()));
        } catch (Exception te) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(te);
        }
    }
}
