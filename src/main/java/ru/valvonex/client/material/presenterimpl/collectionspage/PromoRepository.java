/*
 * Source of promo lists for a catalog type, given as an Observable of request results for an app
 * version and its version info.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import io.reactivex.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.promo.Promo;

public interface PromoRepository {

    Observable<RequestResult<Promo[]>> get(int appVersion, VersionInfo versionInfo, CatalogType catalogType);
}
