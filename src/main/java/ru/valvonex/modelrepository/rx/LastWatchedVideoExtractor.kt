/*
 * Unwraps a request result of last watched videos into their array by calling the result's get().
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LastWatchedVideo

internal object LastWatchedVideoExtractor: Function<RequestResult<Array<LastWatchedVideo>>, Array<LastWatchedVideo>> {
    override fun apply(t: RequestResult<Array<LastWatchedVideo>>): Array<LastWatchedVideo> = t.get()
}
