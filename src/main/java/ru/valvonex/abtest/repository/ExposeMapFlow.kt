/*
 * Presents a flow of RequestResult<EmptyResponse> as a flow of EmptyResponse by wrapping each
 * collector.
 */
package ru.valvonex.abtest.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.EmptyResponse

class ExposeMapFlow(
    private val source: Flow<RequestResult<EmptyResponse>>,
) : Flow<EmptyResponse> {

    /**
     * Every collect call collects source again through a new wrapper, and nothing is cached.
     */
    override suspend fun collect(
        collector: FlowCollector<EmptyResponse>,
    ) = source.collect(ExposeMapCollector(collector))
}
