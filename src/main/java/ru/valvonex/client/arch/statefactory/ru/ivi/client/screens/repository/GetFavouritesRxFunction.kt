/*
 * Adapts the repository's paged favourites request to an RxJava Function, so version data can be
 * mapped straight into a getFavouritesRx call.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

private class GetFavouritesRxFunction(private val repository: FavouritesRepository,
                                      private val limit: Int,
                                      private val pageToken: String?,
                                      private val withFinished: Boolean) : Function<VersionData, Any?> {
    /**
     * Combines the given version's appVersion with the limit, token and flag fixed at
     * construction.
     */
    override fun apply(versionInfo: VersionData): Any {
        return repository.sheldonPiviRequester.getFavouritesRx(versionInfo.appVersion, limit, pageToken, withFinished)
    }
}
