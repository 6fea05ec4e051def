package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.LastWatchedVideo

/**
 * Keeps only successful results of last watched video requests.
 */
internal object LastWatchedVideoSuccessFilter: Predicate<RequestResult<Array<LastWatchedVideo>>> {
    /**
     * Type arguments are erased at runtime, so this checks the SuccessResult class alone.
     */
    override fun test(o: RequestResult<Array<LastWatchedVideo>>) = o is SuccessResult<Array<LastWatchedVideo>>
}
