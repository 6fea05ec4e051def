/*
 * Exposes the hermes Retrofit service built by the injected client and offers no request helpers
 * of its own.
 */
package ru.valvonex.pivi

import javax.inject.Inject

class HermesPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {
    val hermesApi: HermesPiviApi = piviRetrofitClient.createRetrofitService(HermesPiviApi::class.java) as HermesPiviApi
}
