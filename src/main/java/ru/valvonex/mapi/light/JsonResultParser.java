/*
 * Holds the last answer set through setResultJson, which may be null, for subclasses to turn into
 * a T in parseResult.
 */
package ru.valvonex.mapi.light;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class JsonResultParser<T> {
    @Nullable
    public JSONObject mResultJson;

    public void setResultJson(@Nullable JSONObject resultJson) {
        mResultJson = resultJson;
    }

    public abstract T parseResult() throws Exception;
}
