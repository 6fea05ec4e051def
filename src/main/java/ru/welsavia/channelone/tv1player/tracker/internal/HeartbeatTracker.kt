package ru.welsavia.channelone.tv1player.tracker.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.welsavia.channelone.tv1player.util.Loggi
import kotlin.coroutines.CoroutineContext

/**
 * Intended to handle "heartbeat" pings to service
 */
class HeartbeatTracker @JvmOverloads constructor(
        private val valvoroStatisticTrackers: ValvoroStatisticTracker? = null
) : CoroutineScope {
    /** Interval for heartbeat ping */
    private val heartbeatInterval: Long

    /** Interval for heartbeat TNS ping */
    private val heartbeatTnsInterval: Long

    /**
     * The scope has no Job of its own, so each launched ping loop is independent and cancelling
     * one never cancels the other. Ping callbacks run on IO threads.
     */
    override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO

    private val heartbeatFlow: Flow<Any?>
    private val heartbeatTnsFlow: Flow<Any?>

    init {
        // A period of -1 means unset and falls back to the 30000 default, as do a null tracker and
        // null tracking info.
        heartbeatInterval = (valvoroStatisticTrackers?.trackingInfo?.heartbeatPeriodSec?.takeIf { it != -1L }
                ?: DEFAULT_HEARTBEAT_INTERVAL)

        heartbeatTnsInterval = (valvoroStatisticTrackers?.trackingInfo?.heartbeatTnsPeriodSec?.takeIf { it != -1L }
                ?: DEFAULT_HEARTBEAT_INTERVAL)

        // This is a cold flow, so every launch restarts the loop. The first ping comes one full
        // interval after start, not at start.
        heartbeatFlow = flow {
            while (true) {
                delay(heartbeatInterval)
                emit(null)
            }
        }

        heartbeatTnsFlow = flow {
            while (true) {
                delay(heartbeatTnsInterval)
                emit(null)
            }
        }
    }

    /**
     * Restart sending heartbeat TNS pings
     */
    fun sendSingleHeartbeatTns() {
        // cancel() makes isActive false at once, so the start check that follows launches a fresh
        // loop. The next TNS ping comes one interval from now.
        stopHeartbeatTns()
        startHeartbeatTns()
    }

    /**
     * Start sending heartbeat pings
     */
    fun startHeartbeat() {
        Loggi.d(HEARTBEAT_TAG, "try to start heartbeat")

        // The job lives in the companion object and is shared by every instance. While any
        // instance's loop is active, a start from another instance does nothing.
        val isHeartbeatRunning = heartbeatJob?.isActive ?: false
        if (!isHeartbeatRunning) {
            heartbeatJob = heartbeatFlow
                    .onEach {
                        valvoroStatisticTrackers?.heartbeat()
                    }
                    .launchIn(this)
            Loggi.d(HEARTBEAT_TAG, "heartbeat started")
        }
    }

    /**
     * Start sending heartbeat TNS pings
     */
    fun startHeartbeatTns() {
        Loggi.d(HEARTBEAT_TNS_TAG, "try to start heartbeat tns")

        val isHeartbeatTnsRunning = heartbeatTnsJob?.isActive ?: false
        if (!isHeartbeatTnsRunning) {
            heartbeatTnsJob = heartbeatTnsFlow
                    .onEach { valvoroStatisticTrackers?.heartbeatTns() }
                    .launchIn(this)
        }
    }

    /**
     * Stop sending heartbeat pings
     */
    fun stopHeartbeat() {
        Loggi.d(HEARTBEAT_TAG, "try to stop heartbeat")
        heartbeatJob?.cancel()
    }

    /**
     * Stop sending heartbeat TNS pings
     */
    fun stopHeartbeatTns() {
        Loggi.d(HEARTBEAT_TNS_TAG, "try to stop heartbeat tns")
        heartbeatTnsJob?.cancel()
    }

    /**
     * Stop heartbeat TNS pings
     */
    fun stopHeartbeats() {
        // Only the TNS loop is cancelled here. The plain heartbeat job is left as it is.
        stopHeartbeatTns()
    }

    /**
     * Companion object with heartbeat tracker constants and job references
     */
    companion object {
        /**
         * Heartbeat timer job reference
         */
        private var heartbeatJob: Job? = null

        /**
         * Heartbeat TNS timer job reference
         */
        private var heartbeatTnsJob: Job? = null

        /**
         * Tag for heartbeat debug logs
         */
        const val HEARTBEAT_TAG = "HEARTBEAT"

        /**
         * Tag for heartbeat TNS debug logs
         */
        const val HEARTBEAT_TNS_TAG = "HEARTBEAT_TNS"

        /**
         * Default interval for heartbeat pings in milliseconds
         */
        const val DEFAULT_HEARTBEAT_INTERVAL = 30000L
    }
}
