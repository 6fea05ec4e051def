/*
 * Writes a single enum into the request under the key as its toString text; a null value adds no
 * parameter.
 */
package ru.valvonex.mapi.handler.reference;

import ru.valvonex.mapi.handler.base.ReferencesHandler;
import ru.valvonex.model.api.RequestBuilder;

public class EnumHandler implements ReferencesHandler<Enum> {

    @Override
    public final void handle(RequestBuilder requestBuilder, String key, Object value) {
        final Enum enum_ = (Enum) value;
        if (enum_ != null) {
            requestBuilder.putParam(enum_.toString(), key);
        }
    }
}
