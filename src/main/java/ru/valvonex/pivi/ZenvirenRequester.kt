package ru.valvonex.pivi

import javax.inject.Inject

class ZenvirenRequester @Inject constructor(retrofitClient: PiviRetrofitClient) {

    /**
     * Created once, when the requester is constructed. Its type is inferred as ZenvirenApi.
     */
    val mZenvirenApi = retrofitClient.createRetrofitService(ZenvirenApi::class.java)
}
