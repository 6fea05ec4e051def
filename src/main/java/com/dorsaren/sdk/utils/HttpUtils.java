package com.dorsaren.sdk.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class HttpUtils
{
    /**
     * Lower-case names of the headers that filterHeaders drops.
     */
    public static final HashSet<String> excludedHeaders =
            new HashSet<>(Arrays.asList("remote-addr", "host", "http-client-ip", "connection",
                    "accept-encoding",
                    "user-agent"));


    /**
     * Filters the headers from the given input map, excluding headers specified
     * in the excludedHeaders set.
     *
     * @param headers The input map containing headers to be filtered.
     * @return A HashMap containing the filtered headers.
     */
    public static HashMap<String, String> filterHeaders(Map headers)
    {
        var filtered = new HashMap<String, String>();

        for (var entry : ((Map<String, String>) headers).entrySet())
        {
            // Keys are lower-cased before the lookup, so "Host" and "HOST" are both dropped; every
            // key must be a non-null String.
            var key = entry.getKey().toLowerCase();

            if (!excludedHeaders.contains(key.toLowerCase()))
            {
                // The output keeps each header's original key spelling, not the lower-cased form.
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        return filtered;
    }
}
