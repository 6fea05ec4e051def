package ru.welsavia.channelone.tv1player.epg

/**
 * Failures of the EPG API requests: an HTTP error status, or an answer that could not be read.
 */
interface EpgApiListener {
    fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable?)

    fun onEpgApiParseResponseError(apiUrl: String, e: Throwable?)
}
