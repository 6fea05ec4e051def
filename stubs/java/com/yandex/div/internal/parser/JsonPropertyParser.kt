/*
 * Stand-in for DivKit (com.yandex.div, served by no registry here): the JSON property writer.
 * Only what the project calls.
 */
package com.yandex.div.internal.parser

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonPropertyParser {

    /** Puts [value] into [json] under [key]; a null value leaves the key out. */
    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?) {
        if (value != null) {
            json.put(key, value)
        }
    }
}
