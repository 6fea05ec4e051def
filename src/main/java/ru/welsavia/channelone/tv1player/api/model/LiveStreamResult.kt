/*
 * Models the result of a live stream request as a closed set of states: loaded stream info, an
 * error id, loading, or a secondary API failure carrying an HTTP code or parse cause, plus its
 * URL.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo

sealed class LiveStreamResult {

    data class Success(
        val data: LiveStreamInfo,
    ) : LiveStreamResult()

    data class Error(
        val error: ErrorId,
    ) : LiveStreamResult()

    object Loading : LiveStreamResult()

    data class SecondaryApiRequestHttpError(
        val httpErrorCode: Int,
        val apiUrl: String?,
        val e: Throwable?,
    ) : LiveStreamResult()

    data class SecondaryApiParseResponseError(
        val apiUrl: String?,
        val e: Throwable?,
    ) : LiveStreamResult()
}
