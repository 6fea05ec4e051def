/*
 * Loads up to 13 "pop" entries into a MainIviPlusInfo, choosing the paid class from the info's
 * catalog type. A failure sends view message 1092, is logged and leaves videosPopular unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.model.value.MainIviPlusInfo;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderIviPlusPopular implements Runnable {
    private final int mAppVersion;
    private final MainIviPlusInfo mInfo;
    private static final int PAGE_SIZE = 13;

    public LoaderIviPlusPopular(int appVersion, MainIviPlusInfo info) {
        mAppVersion = appVersion;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            // Only the BLOCKBUSTERS catalog type maps to the BLOCKBUSTERS paid class; every other
            // value, null included, gets SUBSCRIPTION. The inclusive range is 0 to 12.
            mInfo.videosPopular = Requester.getIviPlusCatalog(mAppVersion, 0, PAGE_SIZE - 1, "pop",
                    mInfo.catalogType == CatalogInfo.CatalogType.BLOCKBUSTERS ? ShortContentInfo.PaidClass.BLOCKBUSTERS : ShortContentInfo.PaidClass.SUBSCRIPTION);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
