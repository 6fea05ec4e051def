/*
 * Connects page JavaScript to native code through three @JavascriptInterface methods, which
 * WebView calls on its own binding thread rather than the main thread. Calls from JS become
 * messages on receiveMessagesChannel, each sent from a coroutine so the JS call returns at once.
 * Outgoing NativeMessages wait in sendQueue until drainQueue evaluates them one by one on the main
 * thread. getConfig marks the page ready for the manifest, returns the serialized config and
 * schedules a drain 300 ms later.
 */
package com.dorsaren.core.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

import java.util.concurrent.LinkedBlockingQueue

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JavaScriptBridge(
        val webView: WebView,
        private val requestIdProvider: RequestIdProvider,
        private val moshi: Moshi,
        teleportConfiguration: TeleportConfiguration,
        val readyState: WebReadyState

) {

    /**
     * Rendezvous channel with no buffer: each send suspends its own coroutine until a consumer
     * receives, which never blocks the JS thread.
     */
    val receiveMessagesChannel = Channel<JsReceiveMessage>()
    /**
     * Thread-safe FIFO; entries are only removed by drainQueue, in insertion order.
     */
    val sendQueue = LinkedBlockingQueue<NativeMessage>()
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Makes concurrent drains run one after another, so messages are not interleaved out of queue
     * order.
     */
    private val drainMutex = Mutex()

    /**
     * Built once, so the api key is read from the configuration at construction and later changes
     * are not seen.
     */
    private val configsProvider = JsConfigProvider(teleportConfiguration, moshi)


    fun drainQueue() {
        scope.launch {
            drainMutex.withLock {
                // poll() returns null once the queue is empty, so the loop never blocks.
                while (true) {
                    val message = sendQueue.poll() ?: break
                    // Each script runs on the main thread, and the loop waits for its result
                    // callback before polling the next message, so evaluation follows queue order.
                    withContext(Dispatchers.Main) {
                        suspendCoroutine<Unit> { continuation ->
                            webView.evaluateJavascript(
                                    message.toJS(moshi)
                            ) {
                                continuation.resume(Unit)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Called from JS only
     */
    @JavascriptInterface
    fun getConfig(): String {
        // The flag is written under the readyState monitor because this runs on the WebView
        // binding thread, not the main thread.
        synchronized(readyState){
            readyState.onReadyForManifest = true
        }
        // A serialization failure is logged and JS receives an empty string instead of an
        // exception.
        val json = try {
            configsProvider.moshi.adapter(JsConfigProvider.NativeConfigs::class.java)
                    .toJson(configsProvider.configs)
        } catch (e: Exception) {
            android.util.Log.e(
                    "TLPRT_ANDRD",
                    "${Log.getName(Throwable())}:${Thread.currentThread().name} ${e.detailedMessage()}"
            )
            ""
        }
        // drainQueue launches its own coroutine, so this only waits 300 ms and then starts a
        // drain.
        scope.launch {
            delay(300)
            drainQueue()
        }
        return json
    }

    /**
     * Called from JS. Passes the call on to the receive channel and returns its request id;
     * the request is resolved asynchronously.
     */
    @JavascriptInterface
    fun send(method: String, params: String): String {
        // getAndIncrement hands out the current counter value and advances it, e.g. a counter at 5
        // gives JS "5" and the next call "6"; the id comes back synchronously while delivery
        // happens later.
        val requestId = requestIdProvider.currentRequestId.getAndIncrement().toString()
        scope.launch {
            val param = JsonValue(params)
            receiveMessagesChannel.send(JsSendMessage(method, param, requestId))
        }
        return requestId
    }

    /**
     * Called from JS to resolve a pending request; the result is passed on to the receive channel asynchronously.
     */
    @JavascriptInterface
    fun resolve(requestId: String, params: String) {
        // Resolve messages share the channel with send messages, so the consumer distinguishes
        // them by message type.
        scope.launch {
            receiveMessagesChannel.send(JsResolveMessage(requestId, JsonValue(params)))
        }
    }
}
