/*
 * Stand-in for org.alexd.jsonrpc.JSONRPCClient of the JSON-RPC client library org.alexd.jsonrpc,
 * which no registry serves: own code written from the app's callers (ru.valvonex.mapi.light), with
 * only the members they use. A request is a JSON object {"method", "params"[, "id"]}; a raw request
 * string (one request, or a batch array) is sent as it is, since the callers sign its exact text.
 */
package org.alexd.jsonrpc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class JSONRPCClient {
    private static int sNextId = 1;

    /** Sends the raw request text and returns the answer's text. */
    protected abstract String doRequest(String rawRequest) throws JSONRPCException;

    /** A request object for the method with the given positional parameters, without an id. */
    public static JSONObject createJsonRequestObject(String method, Object... params) {
        final JSONArray array = new JSONArray();
        if (params != null) {
            for (Object param : params) {
                array.put(param == null ? JSONObject.NULL : param);
            }
        }
        try {
            return new JSONObject().put("method", method).put("params", array);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sends one raw request and returns its result object. */
    public JSONObject callJSONObject(String rawRequest) throws JSONRPCException {
        final Object result = result(parse(doRequest(rawRequest)));
        if (result instanceof JSONObject) {
            return (JSONObject) result;
        }
        throw new JSONRPCException("result is not an object: " + result);
    }

    /**
     * Sends a raw request. A batch answer (an array of responses, each with its id and result) is
     * returned whole; the answer to a single request gives its result array.
     */
    public JSONArray callJSONArray(String rawRequest) throws JSONRPCException {
        final Object answer = parse(doRequest(rawRequest));
        final Object result = answer instanceof JSONArray ? answer : result(answer);
        if (result instanceof JSONArray) {
            return (JSONArray) result;
        }
        if (result == null || result == JSONObject.NULL) {
            return null;
        }
        throw new JSONRPCException("result is not an array: " + result);
    }

    /** Calls the method with the parameters and returns its result array. */
    public JSONArray callJSONArray(String method, Object... params) throws JSONRPCException {
        return callJSONArray(withId(createJsonRequestObject(method, params)).toString());
    }

    /** Calls the method with the parameters and returns its result as text. */
    public String callString(String method, Object... params) throws JSONRPCException {
        final Object result = result(parse(doRequest(withId(createJsonRequestObject(method, params)).toString())));
        return result == null || result == JSONObject.NULL ? null : result.toString();
    }

    private static synchronized JSONObject withId(JSONObject request) {
        try {
            return request.put("id", sNextId++);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object parse(String answer) throws JSONRPCException {
        try {
            return new JSONTokener(answer).nextValue();
        } catch (JSONException e) {
            throw new JSONRPCException("invalid JSON-RPC answer: " + answer, e);
        }
    }

    /** The result of one response; a response with an error throws it. */
    private static Object result(Object answer) throws JSONRPCException {
        if (!(answer instanceof JSONObject)) {
            throw new JSONRPCException("invalid JSON-RPC response: " + answer);
        }
        final JSONObject response = (JSONObject) answer;
        final Object error = response.opt("error");
        if (error != null && error != JSONObject.NULL) {
            throw new JSONRPCException(error.toString());
        }
        return response.opt("result");
    }
}
