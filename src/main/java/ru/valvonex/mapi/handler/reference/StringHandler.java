/*
 * Writes a string into the request under the key, skipping null and empty strings so that an empty
 * value never becomes a parameter.
 */
package ru.valvonex.mapi.handler.reference;

import android.text.TextUtils;

import ru.valvonex.mapi.handler.base.ReferencesHandler;
import ru.valvonex.model.api.RequestBuilder;

public class StringHandler implements ReferencesHandler<String> {

    @Override
    public final void handle(RequestBuilder requestData, String key, Object value) {
        final String str = (String) value;
        if (!TextUtils.isEmpty(str)) {
            requestData.putParam(str, key);
        }
    }
}
