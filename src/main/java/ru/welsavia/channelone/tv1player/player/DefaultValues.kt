/*
 * Holds shared player defaults: a process-wide cookie manager and constants for ads, buffering,
 * panel hiding, network timeouts and schedule periods.
 */
package ru.welsavia.channelone.tv1player.player

import java.net.CookieManager
import java.net.CookiePolicy

object DefaultValues {

    /**
     * This is a mutable, nullable singleton shared by every user of DefaultValues, and
     * ACCEPT_ORIGINAL_SERVER keeps only cookies from the server that set them.
     */
    var DEFAULT_COOKIE_MANAGER: CookieManager? = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    const val DEFAULT_MIDROLL_TIMEOUT: Long = 30_000
    const val DEFAULT_STREAM_BUFFERING_MARK: Int = -1

    /**
     * The min of 4000 stays below the max of 5000, and both playback thresholds, 1500 and 3000,
     * sit under the min.
     */
    const val DEFAULT_VALVORO_MIN_BUFFER_TIME_SIZE = 4000
    const val DEFAULT_VALVORO_MAX_BUFFER_TIME_SIZE = 5000
    const val DEFAULT_VALVORO_BUFFER_FOR_PLAYBACK = 1500
    const val DEFAULT_VALVORO_BUFFER_AFTER_REBUFFER = 3000

    const val AD_PREROLLS_TIMEOUT_SEC = 10
    const val PREROLLS_INTERVAL_SEC = 0
    const val PRELOAD_MIDROLL_INTERVAL_SEC = 3

    const val HIDE_PANEL_TIME_IN_MILLIS = 3_000L

    const val DEFAULT_CONNECT_TIMEOUT = 10_000
    const val DEFAULT_READ_TIMEOUT = 15_000

    const val PLAYER_CONNECT_TIMEOUT_MS = 8_000
    const val PLAYER_READ_TIMEOUT_MS = 8_000

    const val MIN_RESTRICTIONS_SCHEDULE_PERIOD = 10_000L
    const val DEFAULT_RESTRICTIONS_SCHEDULE_PERIOD = 60_000L
    const val DEFAULT_AD_SCHEDULE_REFRESH_PERIOD = 20_000
}
