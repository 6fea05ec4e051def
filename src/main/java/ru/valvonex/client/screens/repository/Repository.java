package ru.valvonex.client.screens.repository;

/**
 * Marker type with no methods. Result is the value produced and Parameters is the request type.
 */
public interface Repository<Result, Parameters> {
}
