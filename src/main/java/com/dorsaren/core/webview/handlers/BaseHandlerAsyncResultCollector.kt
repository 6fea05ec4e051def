/*
 * Forwards each value from a handler's result flow downstream as a resolve message stamped with
 * one fixed request id; a null value becomes a null result.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import kotlinx.coroutines.flow.FlowCollector

class BaseHandlerAsyncResultCollector(
    private val collector: FlowCollector<NativeResolveMessage>,
    private val requestId: String
) : FlowCollector<JsonRepresented?> {

    override suspend fun emit(value: JsonRepresented?) {
        collector.emit(NativeResolveMessage(requestId, value))
    }
}
