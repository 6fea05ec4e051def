/*
 * Fetches a file response for an alias array by taking the app version first and then calling the
 * Louvre requester with it.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.models.kotlinmodels.louvre.GetFileResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.LouvrePiviRequester

@StabilityInferred(parameters = 0)
class LouvreRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val louvrePiviRequester: LouvrePiviRequester,
) {
    fun get(alias: Array<String>): Observable<GetFileResponse> {
        // A null wrapped result becomes an empty GetFileResponse, so subscribers always receive an
        // object rather than null.
        return versionInfoProvider.fromVersion()
            .flatMap { louvrePiviRequester.get(it.appVersion, alias) }
            .map { it.get() ?: GetFileResponse() }
    }
}
