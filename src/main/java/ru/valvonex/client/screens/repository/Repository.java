package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

/**
 * A request to the backend: Result is the value produced and Parameters is the request type. Each
 * repository gives its own stream type (the result, or the request result around it).
 */
public interface Repository<Result, Parameters> {
    Observable<?> request(Parameters parameters);
}
