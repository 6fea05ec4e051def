/*
 * Adds each enum in the array as a separate parameter under the same key, using its toString; a
 * null array adds nothing.
 */
package ru.valvonex.mapi.handler.reference;

import ru.valvonex.mapi.handler.base.ArrayReferenceHandler;
import ru.valvonex.model.api.RequestBuilder;

public class ArrayEnumHandler implements ArrayReferenceHandler<Enum> {

    @Override
    public final void handle(RequestBuilder requestBuilder, String key, Object[] value) {
        final Enum[] enums = (Enum[]) value;
        if (enums != null) {
            for (Enum item : enums) {
                // putParam takes the value first and the parameter name second.
                requestBuilder.putParam(item.toString(), key);
            }
        }
    }
}
