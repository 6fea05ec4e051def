/*
 * Wraps a flow of autocomplete request results so that collecting it runs the wrapped flow and
 * forwards results selectively, dropping the rest without emitting anything.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.LightAutoComplete

/**
 * Passes on only the successful results of the wrapped flow.
 */
class LiveSearchFilterFlow(
    private val flow: Flow<RequestResult<Array<LightAutoComplete>>>

) : Flow<RequestResult<Array<LightAutoComplete>>> {

    /**
     * Each collect starts the wrapped flow anew; the check uses a star projection because the type
     * argument is erased at runtime.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<Array<LightAutoComplete>>>) =
        flow.collect { result -> if (result is SuccessResult<*>) collector.emit(result) }
}
