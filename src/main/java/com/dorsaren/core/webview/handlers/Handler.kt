package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import kotlinx.coroutines.flow.Flow

/**
 * Handles one method called from JS; each emitted value is sent back as a resolve for the call.
 */
internal interface Handler {
    fun invoke(value: JsonValue): Flow<JsonRepresented>
}
