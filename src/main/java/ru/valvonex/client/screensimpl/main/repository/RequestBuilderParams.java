package ru.valvonex.client.screensimpl.main.repository;

import java.util.Map;

import ru.valvonex.model.api.RequestBuilder;

/**
 * Puts a map of request parameters into a request builder, one putParam (value, name) per entry,
 * in the map's iteration order. The pages repositories build their requests with it.
 */
final class RequestBuilderParams {

    private RequestBuilderParams() {
    }

    /** Returns the same builder, so that puts can be chained. A null map puts nothing. */
    static RequestBuilder putAll(final RequestBuilder builder, final Map<String, String> params) {
        if (params != null) {
            for (final Map.Entry<String, String> param : params.entrySet()) {
                builder.putParam(param.getValue(), param.getKey());
            }
        }
        return builder;
    }
}
