/*
 * Reads a request result's value as a nullable Boolean and returns false when that value is null.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.result.RequestResult

internal object NullToFalseMapper : Function<RequestResult<*>, Boolean> {
    override fun apply(o: RequestResult<*>): Boolean {
        return o.get() as Boolean? ?: false
    }
}
