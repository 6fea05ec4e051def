/*
 * Unwraps a recommendations request result into its array of card list contents by calling the
 * result's get().
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CardlistContent

internal object RecommendationsExtractor: Function<RequestResult<Array<CardlistContent>>, Array<CardlistContent>> {
    override fun apply(t: RequestResult<Array<CardlistContent>>) = t.get()
}
