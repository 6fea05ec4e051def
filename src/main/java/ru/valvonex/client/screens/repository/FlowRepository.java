package ru.valvonex.client.screens.repository;

import kotlinx.coroutines.flow.Flow;

import ru.valvonex.mapi.result.RequestResult;

/**
 * A request to the backend as a flow: Result is the value produced and Parameters is the request
 * type.
 */
public interface FlowRepository<Result, Parameters> {
    Flow<RequestResult<Result>> request(Parameters parameters);
}
