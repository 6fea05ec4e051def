/*
 * Holds default timings, buffer sizes and a shared cookie manager. Timing values are in
 * milliseconds unless the name ends in SEC.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.CookieManager
import java.net.CookiePolicy

internal object DefaultValues {
    const val HIDE_PANEL_TIME_IN_MILLIS = 3 * 1000L
    const val DEFAULT_RESTRICTIONS_SCHEDULE_PERIOD = 60 * 1000L
    const val MIN_RESTRICTIONS_SCHEDULE_PERIOD = 10 * 1000L
    const val DEFAULT_MIDROLL_TIMEOUT = 30 * 1000L
    const val DEFAULT_STREAM_BUFFERING_MARK = -1
    const val PLAYER_CONNECT_TIMEOUT_MS = 8000
    const val PLAYER_READ_TIMEOUT_MS = 8000
    const val DEFAULT_CONNECT_TIMEOUT = 10 * 1000
    const val DEFAULT_READ_TIMEOUT = 15 * 1000
    const val PRELOAD_MIDROLL_INTERVAL_SEC = 3
    const val AD_PREROLLS_TIMEOUT_SEC = 10
    const val PREROLLS_INTERVAL_SEC = 0
    const val DEFAULT_AD_SCHEDULE_REFRESH_PERIOD = 20 * 1000
    val AD_TRACKING_FAILED_SENDING_FREQUENCY: Nothing? = null

    /**
     * Valvoro player policy of rebuffering:
     * min buffer 4 secs, max buffer 5 secs, play after 1.5 secs, play after 3 secs on rebuffer
     */
    const val DEFAULT_VALVORO_MIN_BUFFER_TIME_SIZE = 4 * 1000
    /**
     * 1250 * 4 is 5000 ms, the five-second maximum the comment above describes.
     */
    const val DEFAULT_VALVORO_MAX_BUFFER_TIME_SIZE = 1250 * 4 //5sec
    const val DEFAULT_VALVORO_BUFFER_FOR_PLAYBACK = 1500
    const val DEFAULT_VALVORO_BUFFER_AFTER_REBUFFER = 3 * 1000

    /**
     * Accepts cookies only from the server that set them. Because it is a nullable var, it can be
     * replaced or cleared at runtime for every user of this object.
     */
    var DEFAULT_COOKIE_MANAGER: CookieManager? = CookieManager()
        .also {
            it.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
}
