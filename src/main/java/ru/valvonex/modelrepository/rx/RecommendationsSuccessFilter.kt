/*
 * Keeps only successful recommendations results. At runtime it checks just the SuccessResult
 * class, since type arguments are erased.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.CardlistContent

internal object RecommendationsSuccessFilter: Predicate<RequestResult<Array<CardlistContent>>> {
    override fun test(o: RequestResult<Array<CardlistContent>>) = o is SuccessResult<Array<CardlistContent>>
}
