package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every value of the source flow into a resolve message for the given request.
class BaseHandlerAsyncResultFlow(
    private val flow: Flow<JsonRepresented?>,
    private val requestId: String
) : Flow<NativeResolveMessage> {

    /**
     * The source flow starts only when this flow is collected, and it runs once for each
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<NativeResolveMessage>) {
        flow.collect(BaseHandlerAsyncResultCollector(collector, requestId))
    }
}
