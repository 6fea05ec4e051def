/*
 * Maps a RequestResult to its value; callers filter with SuccessResultPredicate first, as
 * applyRxUtil does.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult

internal class ResultValueMapper : Function<RequestResult<*>?, Any?> {
    override fun apply(`object`: RequestResult<*>?): Any? {
        // SuccessResult guaranteed
        val value: Any?
        try {
            value =
                `object`!!.get()
        } catch (e: Throwable) {
            // A null result or a throwing get() is rethrown here with the result in the message,
            // which ends the stream with onError.
            throw RuntimeException("can't get result " + `object`, e)
        }
        return value
    }
}
