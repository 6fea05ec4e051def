/*
 * Fetches promo items for the given request parameters. It waits for the app version from the
 * version provider, passes it with fixed index bounds to the promo requester, and turns each
 * response into an array of promo info.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.models.promo.PromoRequestParams
import ru.valvonex.pivi.PromoPiviRequester

class PromoRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val promoPiviRequester: PromoPiviRequester,
) {

    fun getPromo(
        requestParams: PromoRequestParams,
    ): Flow<Array<PromoInfo>> {
        // Requested range of promo items
        val from = 0
        val to = 19
        // flatMapConcat finishes each request flow before starting the next, and a missing result
        // or missing promoInfo yields an empty array, never null.
        return versionInfoProvider.fromVersionFlow().flatMapConcat { commonFields ->
            promoPiviRequester.getPromo(commonFields.appVersion, requestParams, from, to)
        }.map { it.get()?.promoInfo ?: emptyArray() }
    }

}
