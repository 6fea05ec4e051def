/*
 * Wraps raw JSON text without parsing or checking it, and empty holds an empty JSON object.
 */
package com.dorsaren.core.webview

class JsonValue(val jsonString: String) {
    override fun toString(): String {
        return "JsonValue(value = $jsonString)"
    }

    companion object {
        val empty: JsonValue = JsonValue("{}")
    }
}
