/*
 * Fetches the FAQ for a VersionInfo with the PersistCache instance and posts it as EventBus
 * message 1194. Any exception is logged, and message 1092 is posted instead.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class FaqLoaderTask implements Runnable {

    private VersionInfo mVersionInfo;

    public FaqLoaderTask(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
        Assert.assertNotNull(versionInfo);
    }

    @Override
    public void run() {
        try {
            // The fetch runs before the send, so a failed fetch posts only 1092, never 1194.
            EventBus.getInst().sendViewMessage(1194, Requester.getFaqObject(mVersionInfo, PersistCache.getInstance()));
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
