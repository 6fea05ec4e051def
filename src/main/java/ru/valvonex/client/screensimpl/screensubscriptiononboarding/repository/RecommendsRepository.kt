/*
 * Loads recommendation items from one fixed collection. When the version provider emits, its first
 * value is passed to Requester.getLightCollectionItems. The resulting stream is run through
 * ExoTaskRequests.requestOneShotAsyncWithCache, and results that fail notEmpty are filtered out.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.version.VersionData

class RecommendsRepository @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner) :
    Repository<Array<LightContent>, Void?> {
    /**
     * The parameter is ignored, because every call requests the same collection with the same
     * fixed arguments. Callers can pass null.
     */
    override fun request(t: Void?): Observable<*> {
        val observable = mVersionInfoProvider.fromVersion().flatMap { versionInfoData: VersionData ->
            Requester.getLightCollectionItems(
                versionInfoData.first,
                ONBOARDING_COLLECTION_ID,
                0,
                9,
                null,
                CatalogInfo(),
                null,
                null,
            )
        }
        // The cache-aware wrapper is applied to the whole version-dependent stream, and only
        // results that pass notEmpty reach subscribers.
        return ExoTaskRequests
            .requestOneShotAsyncWithCache(observable)
            .filter(RequestResult<*>::notEmpty)
    }

    companion object {
        // Collection shown as recommendations during onboarding
        private const val ONBOARDING_COLLECTION_ID = 4655
    }
}
