/*
 * Builds a PullerPiviApi service once, at construction, from the injected PiviRetrofitClient, and
 * exposes it.
 */
package ru.valvonex.pivi

import javax.inject.Inject

/**
 * Реквестер работы с пуллером
 */
class PullerPiviRequester @Inject constructor(retrofitClient: PiviRetrofitClient) {

    val pullerApi: PullerPiviApi = retrofitClient.createRetrofitService(PullerPiviApi::class.java)

}
