/*
 * Maps an emitted value, cast to RequestResult, to its notEmpty() result for use in an Rx map.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor

import io.reactivex.functions.Function

import ru.valvonex.mapi.result.RequestResult

internal object RequestResultNotEmpty : Function<Any?, Any?> {

    override fun apply(requestResult: Any): Any? {
        return (requestResult as RequestResult<*>).notEmpty()
    }

}
