/*
 * Connects the JavaScript bridge to native handlers. Incoming raw messages are parsed, then routed
 * by their parameter type into the dispatcher's segment flow or default flow, and every result the
 * dispatcher produces is sent back over the bridge. Outgoing requests that expect an answer
 * register a SendMessageContext in the resolver under a fresh request id, send the message from
 * the scope, and suspend until the resolver resumes them. A manifest request made before the JS
 * side is ready is held in a single pending slot and sent once the JS-loaded signal fires.
 */
package com.dorsaren.core.webview.messages

import android.net.Uri
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentType
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentOpenMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.Time
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JavaScriptBridge
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.RawJsMessage
import com.dorsaren.core.webview.RequestIdProvider
import com.dorsaren.core.webview.UnprocessedRequestException
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.OpenSegmentHandler
import com.dorsaren.core.webview.handlers.unknownError
import com.dorsaren.core.webview.messages.from_js.SegmentParams
import com.dorsaren.core.webview.messages.to_js.ManifestRequestMessage
import com.dorsaren.core.webview.messages.to_js.RequestPeeringModeMessage
import com.dorsaren.core.webview.messages.to_js.SegmentRequestMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Contains message processing algorithms: parsing from bridge, resolving, etc.
 */
internal class MessagesFacade(
    configuration: TeleportConfiguration,
    handlers: Handlers,
    moshi: Moshi,
    private val state: WebViewLaunchState,
    private val scope: CoroutineScope,
    private val bridge: JavaScriptBridge,
    private val requestIdProvider: RequestIdProvider,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
    private val time: Time,
    schedulersProvider: SchedulersProvider
) {

    private val urlCleaner = configuration.urlCleaner
    private val timeslotParser = configuration.timeslotParser
    private val bufferSizeGetter = configuration.bufferSizeGetter
    private val dispatcher = MessagesDispatcher(handlers, schedulersProvider)
    private val resolver = MessagesResolver()
    private val messagesFactory = MessagesFactory(moshi, resolver)

    init {
        bridge.receiveMessagesChannel
            .consumeAsFlow()
            .mapNotNull { message: RawJsMessage ->
                try {
                    // The inner try wraps any parse failure in MessageParsingException with the
                    // raw message. The outer catch then answers that request id with unknownError
                    // and returns null, so the bad message is dropped and the flow keeps running.
                    try {
                        messagesFactory.parseMessage(message)
                    } catch (e: Exception) {
                        throw MessageParsingException(message, e)
                    }
                } catch (e: Exception) {
                    bridge.send(
                        NativeResolveMessage(
                            message.requestId,
                            unknownError(e)
                        )
                    )
                    null
                }
            }
            .onEach { message: JsMessage ->
                if (message.params is SegmentParams) {
                    // Segment requests get their own flow, kept apart from every other message
                    // type.
                    dispatcher.segmentsFlow.emit(message)
                } else {
                    dispatcher.defaultFlow.emit(message)
                }
            }
            .catch { e: Throwable ->
                if (e is MessageParsingException) {
                    val message = e.rawMessage
                    bridge.send(
                        NativeResolveMessage(
                            message.requestId,
                            unknownError(e.message ?: "")
                        )
                    )
                } else {
                    Log.e("${Log.getCallerName()} ${detailedMessage(e)}")
                }
            }
            .launchIn(scope)

        // Forwards each handler result to JS. A send failure is logged and ends the forwarding
        // collection.
        dispatcher.results
            .onEach { message: NativeMessage ->
                bridge.send(message = message)
            }
            .catch { e ->
                Log.e("${Log.getCallerName()} sendMessage error: ${detailedMessage(e)}")
            }
            .launchIn(scope)

        // Once the JS side has loaded, send a manifest that arrived too early
        state.onJsLoaded.onEach {
            // The pending URI is not cleared here, so every emission of onJsLoaded sends the
            // latest stored manifest again.
            pendingManifestUrl?.also { uri ->
                sendManifestMessage(uri)
            }
        }.launchIn(scope)
    }

    /**
     * The callback runs on the main dispatcher. It receives the resolved value when that value is
     * a PeeringMode, and null otherwise.
     */
    suspend fun requestPeeringMode(onPeeringMode: (PeeringMode?) -> Unit) {
        val requestId = requestIdProvider.currentRequestId.getAndIncrement().toString()
        val message = RequestPeeringModeMessage(requestId = requestId)
        // The context is stored in the resolver before the send is launched, so a reply that
        // arrives quickly already finds its continuation. The third argument is null because this
        // request carries no segment data.
        val responseInternal = suspendCancellableCoroutine { continuation ->
            resolver.resolveMessages[message.requestId] =
                SendMessageContext(message, continuation, null)
            scope.launch {
                bridge.send(message = message)
            }
        }
        withContext(Dispatchers.Main) {
            onPeeringMode(responseInternal as? PeeringMode)
        }
    }

    /**
     * Volatile because sendManifestMessage writes this field while the onJsLoaded collector reads
     * it, possibly on another thread.
     */
    @Volatile
    private var pendingManifestUrl: Uri? = null

    suspend fun sendManifestMessage(uri: Uri) {
        // While JS is not ready, each call overwrites the slot, so only the most recent URI is
        // kept.
        if (!state.isReadyForManifest) {
            pendingManifestUrl = uri
            return
        }
        val message = ManifestRequestMessage(
            ManifestRequestMessage.ManifestRequestParams(
                uri.toString(),
                urlCleaner(uri)
            )
        )
        // No resolver entry is registered for this message, so no reply is awaited.
        bridge.send(message = message)
    }

    suspend fun sendRequestSegmentMessage(
        request: RequestInternal,
        type: SegmentType,
        segmentQuality: SegmentQuality
    ): ResponseInternal {
        val uri = request.uri
        // Ids come from a shared atomic counter, so concurrent requests get distinct resolver
        // keys.
        val id = requestIdProvider.currentRequestId.getAndIncrement().toString()

        val cleanedUri = urlCleaner(uri)
        val timeslot = timeslotParser(uri).toLong()
        // The buffer size is read on the main dispatcher. If the getter throws, the message
        // reports 0.
        val wvBufferSize = withContext(Dispatchers.Main) {
            try {
                bufferSizeGetter().toLong()
            } catch (e: Exception) {
                Log.e("${Log.getCallerName()} get buffer size error: ${detailedMessage(e)}")
                0L
            }
        }
        // segmentQuality is sent as the enum ordinal, so its value depends on the enum's
        // declaration order.
        val message = SegmentRequestMessage(
            id,
            params = SegmentRequestMessage.SegmentRequestParams(
                requestedUri = uri.toString(),
                cleanedUri = cleanedUri,
                segmentType = type.code,
                timeslot = timeslot,
                segmentQuality = segmentQuality.ordinal,
                wvBufferSize = wvBufferSize
            )
        )
        // Pairs the request with the send time and travels inside the pending context, so it is
        // available when the reply is resolved.
        val openSegmentParams = OpenSegmentHandler.OpenSegmentParams(
            request,
            time.currentTimeMillis()
        )
        val segmentOpenMilestone = SegmentOpenMilestone(request.uri)
        // The measurement covers the span from registration and sending until the continuation
        // resumes. If the coroutine is cancelled, stopMeasure is never reached.
        timeMilestoneMeasurer.startMeasure(segmentOpenMilestone)
        val proceedResult = suspendCancellableCoroutine<Any?> { continuation ->
            resolver.resolveMessages[message.requestId] = SendMessageContext(
                message,
                continuation,
                openSegmentParams
            )
            scope.launch {
                bridge.send(message = message)
            }
        }
        timeMilestoneMeasurer.stopMeasure(segmentOpenMilestone)
        // Any resolved value that is not a ResponseInternal, including null, becomes an
        // UnprocessedRequestException.
        return proceedResult as? ResponseInternal
            ?: throw UnprocessedRequestException("Can`t handle open segment message")
    }

}
