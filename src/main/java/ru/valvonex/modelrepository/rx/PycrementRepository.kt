/*
 * Fetches the providers' errors mapping for the current app version and keeps each answer wrapped
 * in RequestResult rather than unwrapping it.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pycrement.GetProvidersErrorsMappingResponse
import ru.valvonex.pivi.PycrementPiviRequester

class PycrementRepository @Inject constructor(@JvmField val versionInfoProvider: VersionInfoProvider.Runner,
                                              @JvmField val pycrementPiviRequester: PycrementPiviRequester) {

    /**
     * This is a getter, not a stored value: every read builds a new chain on fromVersion(), so two
     * reads give two separate chains.
     */
    val providersErrorsMapping: Observable<RequestResult<GetProvidersErrorsMappingResponse>>
        get() = versionInfoProvider.fromVersion()
            .flatMap {
                pycrementPiviRequester
                    .getProvidersErrorsMapping(it.appVersion)
            }
}
