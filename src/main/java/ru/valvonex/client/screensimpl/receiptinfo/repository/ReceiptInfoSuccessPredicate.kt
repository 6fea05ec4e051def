/*
 * A stateless filter that accepts a request result only when it is a SuccessResult, which the
 * repository uses to drop every other result.
 */
package ru.valvonex.client.screensimpl.receiptinfo.repository

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

internal object ReceiptInfoSuccessPredicate : Predicate<RequestResult<*>> {
    override fun test(requestResult: RequestResult<*>): Boolean {
        return requestResult is SuccessResult<*>
    }
}
