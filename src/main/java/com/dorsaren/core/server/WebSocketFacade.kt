/*
 * Ties the WebSocket server to segment handling. Incoming frames are read on an IO coroutine and
 * fed to a SegmentFramesCollector, which reassembles segments. Outgoing segments are split into
 * frames and sent through the same server. startWebSocket starts the server by trying a fixed
 * range of ports.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.BufferedSource
import kotlin.io.use

internal class WebSocketFacade(requestsHolder: RequestsHolder,
                               pendingBuffers: PendingBuffers,
                               schedulersProvider: SchedulersProvider,
                               sslProvider: SSLProvider) {

    companion object {
        /**
         * Ports are tried from 49152 upward, at most MAX_TRY_COUNT of them, so 49152 to 49161.
         */
        private const val DEFAULT_START_PORT = 49152
        private const val MAX_TRY_COUNT = 10
    }

    private val server: DefaultWebSocketServer

    init {
        val binaryDataFactory = BinaryDataFactory()
        server = DefaultWebSocketServer(binaryDataFactory, sslProvider)
        val segmentFramesCollector = SegmentFramesCollector(requestsHolder, pendingBuffers)

        val supervisorJob = SupervisorJob()
        // SupervisorJob keeps a failing child from cancelling the scope's other work.
        CoroutineScope(supervisorJob + schedulersProvider.io() + CoroutineName("WebSocketFacadeCoroutine")).apply {
            server.receiving.consumeAsFlow().onEach { data ->
                try {
                    // use closes each frame even when collection throws, and per-frame errors are
                    // logged so later frames are still processed.
                    data.use {
                        segmentFramesCollector.collectInternal(it)
                    }
                } catch (e: Exception) {
                    Log.e(e.detailedMessage)
                }
            }.catch {
                Log.e(it.detailedMessage)

            }.launchIn(this)
        }
    }

    suspend fun sendSegment(segmentId: SegmentId, source: BufferedSource) {
        // Each call uses a fresh splitter, and every frame it produces is passed to sendFrame,
        // suspending on each send.
        val framesSplitter = FramesSplitter()

        framesSplitter.split(segmentId, source) {
            server.sendFrame(it)
        }
    }

    suspend fun startWebSocket(): Boolean {
        // Returns true on the first port that starts, for example 49154 if the first two throw
        // StartServerException. Other exceptions propagate, and false means all ten attempts
        // failed.
        repeat(MAX_TRY_COUNT) {
            val portStart = DEFAULT_START_PORT + it
            try {
                server.start(portStart)
                Log.i("Local server started on port = $portStart")
                return true
            } catch (e: StartServerException) {
                Log.e("Can`t start local server on port = $portStart: Reason: ${e.detailedMessage}")
            }
        }
        return false
    }
}
