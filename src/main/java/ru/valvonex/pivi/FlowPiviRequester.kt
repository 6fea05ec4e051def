package ru.valvonex.pivi

import javax.inject.Inject

class FlowPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {
    /**
     * Exposes the raw Retrofit service; no wrapper methods build request bodies here.
     */
    val mFlowApi: FlowPiviApi = piviRetrofitClient.createRetrofitService(FlowPiviApi::class.java) as FlowPiviApi
}
