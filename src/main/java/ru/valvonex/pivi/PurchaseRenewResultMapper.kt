/*
 * Turns any request result into one of the same type, flagged successful only when it is a
 * SuccessResult, as purchaseRenewCancel does inline.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

private class PurchaseRenewResultMapper : Function<RequestResult<*>, Any> {

    override fun apply(requestResult: RequestResult<*>): Any =
        Requester.getSameTypeRequestResult(requestResult, requestResult is SuccessResult<*>)
}
