/*
 * Routes messages from the JavaScript bridge and sends native requests back to it. Each incoming
 * JsSendMessage is looked up by method in handlers, and every value its flow emits goes back as a
 * NativeResolveMessage with the same requestId. Each incoming JsResolveMessage is paired with the
 * pending native request that has its requestId in resolveMessages, then passed to that method's
 * resolve handler. All outgoing messages go into bridge.sendQueue and are drained only while
 * readyState.onReadyForManifest is true; otherwise they wait in the queue.
 */
package com.dorsaren.core.webview.messages

import android.net.Uri
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentType
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JavaScriptBridge
import com.dorsaren.core.webview.JsReceiveMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.JsSendMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.NativeSendMessage
import com.dorsaren.core.webview.RequestIdProvider
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.InvalidParamsException
import com.dorsaren.core.webview.handlers.JsHandlerError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MessagesDispatcher(
    scope: CoroutineScope,
    configuration: TeleportConfiguration,
    private val bridge: JavaScriptBridge,
    private val requestIdProvider: RequestIdProvider,
    private val handlers: Handlers,
) {

    private val urlCleaner = configuration.urlCleaner
    private val timeslotParser = configuration.timeslotParser
    /**
     * Pending segment requests keyed by requestId. Entries are added in processSegmentRequest and
     * removed only when a matching resolve arrives.
     */
    private val resolveMessages: MutableMap<String, NativeSendMessage> = ConcurrentHashMap()

    init {
        // flatMapConcat fully collects one message's flow before starting the next, so a slow
        // handler delays every later message.
        bridge.receiveMessagesChannel.consumeAsFlow()
            .flatMapConcat {
                handleMessage(it)
            }
            .catch {
                // Handler failures are caught inside handleSendMessage, so only errors from
                // elsewhere in the chain reach this point.
                logError(it)
            }
            .launchIn(scope)
    }

    private fun handleMessage(message: JsReceiveMessage): Flow<JsonRepresented> {
        return when (message) {
            is JsSendMessage -> handleSendMessage(message)
            is JsResolveMessage -> handleResolveMessage(message)
        }
    }

    private fun handleSendMessage(message: JsSendMessage): Flow<JsonRepresented> {
        // An unknown method yields an empty flow, so JS gets no reply for that requestId.
        val handler = handlers.handlers[message.method] ?: return emptyFlow()
        // A failing handler still answers JS: the error becomes a JsHandlerError with code 1000
        // for InvalidParamsException and 1001 for anything else. The reason is empty when the
        // throwable has no message.
        return handler.invoke(message.params).catch {
            logError(it)
            val error = JsHandlerError(
                reason = it.message ?: "",
                code = if (it is InvalidParamsException) {
                    1000
                } else {
                    1001
                }
            )
            emit(error)
        }.onEach {
            // Every emitted value, including the error above, becomes its own resolve with the
            // caller's requestId. A handler that emits three values sends three resolves.
            val resolveMessage = NativeResolveMessage(requestId = message.requestId, params = it)
            bridge.sendQueue.add(resolveMessage)

            // Only drain once the web side is ready; until then the message stays queued
            val readyState = bridge.readyState
            // The flag is read under the readyState lock so the check matches whatever the bridge
            // last set.
            val onReadyForManifest = synchronized(readyState) { readyState.onReadyForManifest }
            if (onReadyForManifest) {
                bridge.drainQueue()
            }
        }
    }

    private fun handleResolveMessage(message: JsResolveMessage): Flow<JsonRepresented> {
        // remove() means a duplicate resolve for the same id finds nothing and is ignored, as is
        // an id never sent.
        val originalMessage = resolveMessages.remove(message.requestId) ?: return emptyFlow()
        handlers.resolveHandlers[originalMessage.method]?.invoke(originalMessage, message.params)
        // Resolves produce nothing to send back, so the result is always empty.
        return emptyFlow()
    }

    /**
     * Tells JS about a manifest the player asked for.
     */
    fun processManifestRequest(uri: Uri) {
        // No requestId is kept, so any answer to this message is not tracked in resolveMessages.
        send(ManifestRequestMessage(ManifestRequestMessage.ManifestRequestParams(uri.toString(), urlCleaner(uri))))
    }

    /**
     * Asks JS to open a segment; its answer is handled by the "segment.open" resolve handler.
     */
    fun processSegmentRequest(uri: Uri, segmentType: SegmentType, quality: SegmentQuality) {
        // getAndIncrement gives each call its own id. A counter at 7 yields "7" and leaves 8.
        val requestId = requestIdProvider.currentRequestId.getAndIncrement().toString()
        val message = SegmentRequestMessage(
            requestId,
            SegmentRequestMessage.SegmentRequestParams(
                url = uri.toString(),
                cleanedUrl = urlCleaner(uri),
                segmentType = segmentType.ordinal,
                timeslot = timeslotParser(uri),
                quality = quality.ordinal,
            )
        )
        // Stored before send() so that a reply drained and answered right away still finds its
        // entry.
        resolveMessages[requestId] = message
        send(message)
    }

    // Queued like the resolves above, and drained only once the web side is ready.
    private fun send(message: NativeSendMessage) {
        bridge.sendQueue.add(message)
        val readyState = bridge.readyState
        if (synchronized(readyState) { readyState.onReadyForManifest }) {
            bridge.drainQueue()
        }
    }

    private fun logError(e: Throwable) {
        Log.e(e.detailedMessage())
    }
}
