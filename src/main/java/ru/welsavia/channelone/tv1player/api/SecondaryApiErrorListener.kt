/*
 * Receives failures from secondary APIs such as the timezone lookup, either as HTTP error codes or
 * as response parse errors. Empty is a no-op implementation for callers that want no reports.
 */
package ru.welsavia.channelone.tv1player.api

interface SecondaryApiErrorListener {

    fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)

    fun onParseResponseError(apiUrl: String?, e: Throwable?)

    object Empty : SecondaryApiErrorListener {
        override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
            // ignore
        }

        override fun onParseResponseError(apiUrl: String?, e: Throwable?) {
            // ignore
        }
    }
}
