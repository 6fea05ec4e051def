/*
 * Turns a JavaScript function name and an argument array into one call script string, and keeps
 * the callback and call type beside it. All work happens in the constructor, so the three public
 * final fields are fixed once the object is built.
 */
package com.dorsaren.sdk.webview.model.call;

import android.webkit.ValueCallback;

import java.util.Map;

@SuppressWarnings({"WeakerAccess", "CharsetObjectCanBeUsed"})
public class JSCall {

    public final String script;
    public final CallType type;
    public final ValueCallback callback;

    // Builds "functionName(arg,...);" with strings quoted and maps written as {"key":"value",...}
    public JSCall(String functionName, Object[] params, ValueCallback<String> callback, CallType type) {
        this.callback = callback;
        this.type = type;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(functionName).append('(');

        // A null or empty params array gives just the empty call, e.g. "f" becomes "f();".
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; ++i) {
                Object param = params[i];

                // Strings are wrapped in double quotes as they are, so "hi" is written as "hi"
                // with its quotes.
                if (param instanceof String) {
                    stringBuilder.append('"').append(param).append('"');
                } else if (param instanceof Map) {
                    Map map = (Map) param;
                    stringBuilder.append('{');

                    // Keys are copied into an array so index j can walk them in the map's own
                    // iteration order. Each value is cast to String, so a map holding a non-String
                    // value throws ClassCastException.
                    Object[] keys = map.keySet().toArray();

                    for (int j = 0; j < map.size(); ++j) {
                        Object key = keys[j];
                        stringBuilder.append('"').append(key).append("\":\"").append((String) map.get(key)).append('"');

                        if(j != map.size() - 1) {
                            stringBuilder.append(',');
                        }
                    }

                    stringBuilder.append('}');
                } else {
                    // Any other object is appended through its string form, so numbers and
                    // booleans become bare literals and a null becomes null. For example, {"a", 5,
                    // {k:v}} gives f("a",5,{"k":"v"});
                    stringBuilder.append(param);
                }

                // A comma goes only between parameters, never after the last one.
                if (i < params.length - 1) {
                    stringBuilder.append(',');
                }
            }
        }

        stringBuilder.append(");");

        this.script = stringBuilder.toString();
    }
}
