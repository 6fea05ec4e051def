/*
 * Discards any RequestResult and emits Unit, so the chain only signals that a response arrived.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult

internal object RemoveResultToUnit : Function<RequestResult<*>, Unit> {
    override fun apply(t: RequestResult<*>) = Unit
}
