/*
 * Asks Requester for the award count of the content in a FullContentInfo, passing the app version
 * and the Database singleton. Any exception is logged and reported to the view as message 1092, so
 * a failed request never stops the caller.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.tools.EventBus;

public class LoaderAwardsCount implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderAwardsCount(int appVersion, FullContentInfo fullContentInfo) {
        mAppVersion = appVersion;
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        try {
            Requester.requestAwardCount(mAppVersion, mFullContentInfo, Database.getInstance());
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
