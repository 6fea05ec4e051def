/*
 * Loads countries for the app version and fills the shared countries map through ContentUtils,
 * after setting the global PARTNER_ID from build properties. Any exception posts 1092 and is
 * logged, and unlike CategoriesLoaderTask no completion message is sent.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.BuildProp;
import ru.valvonex.tools.EventBus;

public final class CountriesLoaderTask implements Runnable {
    private final int mAppVersion;

    public CountriesLoaderTask(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        GeneralConstants.PARTNER_ID = BuildProp.InstanceHolder.INSTANCE.mPartnerId;

        try {
            ContentUtils.fillCountriesMap(Requester.getCountries(mAppVersion, PersistCache.getInstance()));
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
