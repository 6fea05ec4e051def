/*
 * Declares a ParameterHandler for int and int-array values. Each has a plain variant and a
 * nullable variant, and both write the value into a RequestBuilder under a key.
 */
package ru.valvonex.mapi.handler.base;

import ru.valvonex.mapi.handler.ParameterHandler;
import ru.valvonex.model.api.RequestBuilder;

public interface PrimitivesHandler extends ParameterHandler {
    void handle(RequestBuilder requestBuilder, String key, int value);

    void handle(RequestBuilder requestBuilder, String key, int[] value);

    void handleNullable(RequestBuilder requestBuilder, String key, int value);

    void handleNullable(RequestBuilder requestBuilder, String key, int[] value);
}
