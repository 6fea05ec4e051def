/*
 * Unwraps a promo request result into its promo array by calling the result's get().
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.promo.Promo

internal object PromoExtractor: Function<RequestResult<Array<Promo>>, Array<Promo>> {
    override fun apply(t: RequestResult<Array<Promo>>) = t.get()
}
