/*
 * Declares a ParameterHandler that writes one object value into a RequestBuilder under a key.
 */
package ru.valvonex.mapi.handler.base;

import ru.valvonex.mapi.handler.ParameterHandler;
import ru.valvonex.model.api.RequestBuilder;

public interface ReferencesHandler<T> extends ParameterHandler {
    void handle(RequestBuilder requestBuilder, String key, Object value);
}
