/*
 * Loads the main-page promos into a MainPageInfo, taking the site section and count from the MAIN
 * promo type and the VersionInfo. No paid class is passed. A failure sends view message 1092, is
 * logged and leaves promos unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.L;

public class LoaderPromo implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final MainPageInfo mInfo;

    public LoaderPromo(int appVersion, VersionInfo versionInfo, MainPageInfo info) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            final int siteSection = PromoHelper.PromoType.MAIN.SiteSection;
            final int count = PromoHelper.PromoType.MAIN.getCount(mVersionInfo);
            // count becomes an inclusive end index, so a count of 6 requests indices 0 to 5.
            mInfo.promos = Requester.getPromo(mAppVersion, siteSection, 0, count - 1);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
