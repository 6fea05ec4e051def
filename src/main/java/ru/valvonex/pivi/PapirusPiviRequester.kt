package ru.valvonex.pivi

import javax.inject.Inject

class PapirusPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    /**
     * The API service is created once per requester from the injected Retrofit client.
     */
    private val papirusApi = piviRetrofitClient.createRetrofitService(PapirusPiviApi::class.java)

    companion object

}
