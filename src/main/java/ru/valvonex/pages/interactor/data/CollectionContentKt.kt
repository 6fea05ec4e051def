/*
 * Rewraps a stream of request results so that an array of light content becomes a same-type result
 * holding one collection wrapper per item.
 */
package ru.valvonex.pages.interactor.data

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

fun getSameTypeCollectionDefaultResult(
    observable: Observable<RequestResult<*>?>,
) = observable.map<RequestResult<*>?> {
    // A null payload stays null, and each wrapper is created with no shields and tones.
    Requester.getSameTypeRequestResult(it, (it.get() as Array<LightContent>?)?.map { content ->
        CollectionContent(
            content,
        )
    }?.toTypedArray())
}
