/*
 * Loads the promo list into a MainIviPlusInfo according to its catalog type. The type selects a
 * PromoHelper promo type, whose site section and VersionInfo-based count shape the request, and it
 * also selects the matching paid class. Any exception, including one from getCount, sends view
 * message 1092, is logged and leaves promos unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.model.value.MainIviPlusInfo;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.L;

public class LoaderIviPlusPromo implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final MainIviPlusInfo mInfo;

    public LoaderIviPlusPromo(int appVersion, VersionInfo versionInfo, MainIviPlusInfo info) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            final int siteSection;
            final int count;
            final ShortContentInfo.PaidClass paidClass;
            // Only BLOCKBUSTERS takes this branch; any other catalog type, null included, falls
            // into the SUBSCRIPTION branch.
            if (mInfo.catalogType == CatalogInfo.CatalogType.BLOCKBUSTERS) {
                siteSection = PromoHelper.PromoType.BLOCKBUSTERS.SiteSection;
                count = PromoHelper.PromoType.BLOCKBUSTERS.getCount(mVersionInfo);
                paidClass = ShortContentInfo.PaidClass.BLOCKBUSTERS;
            } else {
                siteSection = PromoHelper.PromoType.SUBSCRIPTION.SiteSection;
                count = PromoHelper.PromoType.SUBSCRIPTION.getCount(mVersionInfo);
                paidClass = ShortContentInfo.PaidClass.SUBSCRIPTION;
            }
            // count is a number of items turned into an inclusive end index, so a count of 5
            // requests indices 0 to 4.
            mInfo.promos = Requester.getPromo(mAppVersion, siteSection, 0, count - 1, paidClass);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
