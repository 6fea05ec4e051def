/*
 * Builds the SpeedtestPiviApi service once from the injected PiviRetrofitClient and exposes it as
 * speedtestApi.
 */
package ru.valvonex.pivi

import javax.inject.Inject

/**
 *  Speedtest api работает через pivi
 */
class SpeedtestPiviRequester @Inject constructor(retrofitClient: PiviRetrofitClient) {

    val speedtestApi = retrofitClient.createRetrofitService(SpeedtestPiviApi::class.java)

}
