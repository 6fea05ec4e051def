/*
 * Loads the FAQ object for a version through PersistCache and posts it as message 1194; any
 * exception is logged and reported as message 1092 instead.
 */
package ru.valvonex.modelrepository;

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

        // Checked at construction so run can pass the version info on without its own null check.
        Assert.assertNotNull(mVersionInfo);
    }

    @Override
    public final void run() {
        Object faqObject = null;
        try {
            faqObject = Requester.getFaqObject(mVersionInfo, PersistCache.getInstance());
            EventBus.getInst().sendViewMessage(1194, faqObject);
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
