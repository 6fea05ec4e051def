/*
 * Declares a ParameterHandler that writes an array of values into a RequestBuilder under one key.
 */
package ru.valvonex.mapi.handler.base;

import ru.valvonex.mapi.handler.ParameterHandler;
import ru.valvonex.model.api.RequestBuilder;

public interface ArrayReferenceHandler<T> extends ParameterHandler {
    void handle(RequestBuilder requestBuilder, String key, Object[] value);
}
