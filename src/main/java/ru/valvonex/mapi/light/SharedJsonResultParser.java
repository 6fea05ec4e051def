package ru.valvonex.mapi.light;

import android.util.SparseArray;

import org.json.JSONObject;

/**
 * Shared parser that stores responses of a batch request by id and parses them on demand using shared JsonResultParser.
 * Responses are collected by BatchRequestSession.callBatchRequest().
 *
 * @param <T> result type
 */
public class SharedJsonResultParser<T> {
    public final SparseArray<JSONObject> mResultArray = new SparseArray<>();
    public final JsonResultParser<T> mResultParser;

    public SharedJsonResultParser(JsonResultParser<T> resultParser) {
        mResultParser = resultParser;
    }

    public void addResultJson(int id, JSONObject resultJson) {
        mResultArray.put(id, resultJson);
    }

    /**
     * The single shared parser is reloaded on each call, so its mResultJson holds only the last id
     * parsed. An unknown id hands it null.
     */
    public T parseResult(int id) throws Exception {
        mResultParser.setResultJson(mResultArray.get(id));
        return mResultParser.parseResult();
    }
}
