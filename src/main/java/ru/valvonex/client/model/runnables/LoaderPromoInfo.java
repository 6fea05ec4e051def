/*
 * Fetches promo items for one catalog type and hands them to the view layer. PromoHelper converts
 * the catalog type, plus the version info for the count, into a site selection, a promo count and
 * a paid class, and these go to Requester.getPromo. The resulting array is sent as message 1146,
 * and any exception sends message 1092 and is logged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.EventBus;

public final class LoaderPromoInfo implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final CatalogType mCatalogType;

    public LoaderPromoInfo(int appVersion, VersionInfo versionInfo, CatalogType catalogType) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mCatalogType = catalogType;
    }

    @Override
    public void run() {
        Promo[] promoArray;
        try {
            int siteSelection = PromoHelper.getSiteSelection(mCatalogType);
            int promoCount = PromoHelper.getPromoCount(mCatalogType, mVersionInfo);
            final PaidClass paidClass = PromoHelper.getPaidClass(mCatalogType);

            // The count is passed reduced by one, so a count of 5 reaches the request as 4.
            promoArray = Requester.getPromo(mAppVersion, siteSelection, promoCount - 1, paidClass, PersistCache.getInstance());
            // The catalog ordinal in the first argument tells the receiver which catalog the
            // promos belong to; -1 fills the second argument slot.
            EventBus.getInst().sendViewMessage(1146, mCatalogType.ordinal(), -1, promoArray);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }


}
