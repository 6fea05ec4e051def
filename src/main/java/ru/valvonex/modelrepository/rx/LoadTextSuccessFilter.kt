/*
 * Accepts a text request result only when it is a SuccessResult; the type argument is erased.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

internal object LoadTextSuccessFilter: Predicate<RequestResult<String>> {
    override fun test(o: RequestResult<String>) = o is SuccessResult<String>
}
