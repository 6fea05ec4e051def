/*
 * Fetches promo items for one catalog type and posts them to the view layer. The site section,
 * item count and paid class all come from PromoUtil for mCatalogType. The result goes out as view
 * message 1146, tagged with the catalog type's ordinal.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.modelutils.PromoUtil;
import ru.valvonex.tools.EventBus;

public final class LoaderPromoInfo implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final CatalogType mCatalogType;

    public LoaderPromoInfo(int appVersion,
            VersionInfo versionInfo,
            CatalogType catalogType) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mCatalogType = catalogType;
    }

    @Override
    public void run() {
        PaidClass paidClass;
        int promoType;
        int count = 0;
        try {
            promoType = PromoUtil.getPromoType(mCatalogType).SiteSection;
            count = PromoUtil.getPromoCount(mCatalogType, mVersionInfo);
            paidClass = PromoUtil.getPaidClass(mCatalogType);
            // The request receives count - 1, so a count of 10 from PromoUtil is sent as 9.
            final Promo[] promoInfo = Requester.getPromo(mAppVersion, promoType, count - 1, paidClass, PersistCache.getInstance());
            EventBus.getInst().sendViewMessage(1146, mCatalogType.ordinal(), -1, promoInfo);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
