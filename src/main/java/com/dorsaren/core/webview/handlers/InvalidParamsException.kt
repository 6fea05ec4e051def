/*
 * Thrown when a handler's JSON params parse to null, with the raw value in its message.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonValue

class InvalidParamsException(message: String): RuntimeException(message) {
    constructor(jsonValue: JsonValue) : this(message = "Invalid json params: $jsonValue")
}
