/*
 * Builds the Infinity API service once, at construction, from the injected pivi Retrofit client.
 */
package ru.valvonex.pivi

import javax.inject.Inject

class InfinityPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    val infinityApi: InfinityPiviApi = piviRetrofitClient.createRetrofitService(
        InfinityPiviApi::class.java,
    )
}
