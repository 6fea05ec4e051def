/*
 * Accepts only SuccessResult instances, subclasses included; null and every other RequestResult
 * fail.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

internal class SuccessResultPredicate : Predicate<RequestResult<*>?> {
    override fun test(`object`: RequestResult<*>?): Boolean {
        return `object` is SuccessResult
    }
}
