/*
 * Keeps only successful promo request results; the generic argument is not checked at runtime.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.promo.Promo

internal object PromoSuccessFilter: Predicate<RequestResult<Array<Promo>>> {
    override fun test(o: RequestResult<Array<Promo>>) = o is SuccessResult<Array<Promo>>
}
