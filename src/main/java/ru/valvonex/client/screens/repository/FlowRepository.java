package ru.valvonex.client.screens.repository;

/**
 * Marker type with no methods. The two type parameters name the result and the request parameters.
 */
public interface FlowRepository<Result, Parameters> {
}
