/*
 * Loads categories for the app version and fills the shared category and genre map through
 * ContentUtils. It sets the global PARTNER_ID from build properties first, posts 1092 with a log
 * entry on any exception, then posts 1104.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.BuildProp;
import ru.valvonex.tools.EventBus;

public final class CategoriesLoaderTask implements Runnable {
    private final int mAppVersion;

    public CategoriesLoaderTask(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        GeneralConstants.PARTNER_ID = BuildProp.InstanceHolder.INSTANCE.mPartnerId;

        try {
            ContentUtils.fillCategoriesGenresMap(Requester.getCategories(mAppVersion, PersistCache.getInstance()));
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
        // Sits outside the try, so 1104 is posted after both success and failure.
        EventBus.getInst().sendViewMessage(1104);
    }
}
