package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.SignageTimestampHolder

/**
 * Asks the server who the device is (whoami). The request carries the app version and the
 * platform (Requester.getWhoAmICall: the developer override, else the platform provider's); each
 * answer's timestamp is kept for signed requests (WhoAmIConsumer).
 */
class WhoAmIRepository(val timestampHolder: SignageTimestampHolder) {

    @Suppress("UNCHECKED_CAST")
    fun getWhoAmI(appVersion: Int): Observable<RequestResult<Any?>> {
        val call = Requester.getWhoAmICall(appVersion, null) as retrofit2.Call<ByteArray>
        return (IviHttpRequester.getWithRxNoCache(MapiRetrofitRequest(call, null, WhoAmI::class.java)) as Observable<RequestResult<Any?>>)
            .doOnNext(WhoAmIConsumer(this))
    }
}
