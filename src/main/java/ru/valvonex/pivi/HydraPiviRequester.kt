package ru.valvonex.pivi

import javax.inject.Inject

class HydraPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    /**
     * Exposes the Retrofit service directly, so callers build the body and headers themselves.
     */
    val flowApi: HydraPiviApi = piviRetrofitClient.createRetrofitService(HydraPiviApi::class.java)

}
