/*
 * Turns a catalog type into promo request settings through PromoHelper (site selection, count and
 * paid class) and returns the Requester Observable, which uses the shared PersistCache.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import io.reactivex.Observable;

import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.models.promo.Promo;

public final class PromoRepositoryImpl implements PromoRepository {
    public PromoRepositoryImpl() {
    }

    @Override
    public final Observable<RequestResult<Promo[]>> get(final int appVersion, final VersionInfo versionInfo, final CatalogType catalogType) {
        final int siteSelection = PromoHelper.getSiteSelection(catalogType);
        // The count sent is one less than the PromoHelper value for this catalog type and version
        // info.
        final int promoCount = PromoHelper.getPromoCount(catalogType, versionInfo) - 1;
        final PaidClass paidClass = PromoHelper.getPaidClass(catalogType);

        return Requester.getPromoRx$182742ae(appVersion, siteSelection, promoCount, paidClass, PersistCache.getInstance());
    }
}
