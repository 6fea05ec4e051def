/*
 * Publishes the current play data, then reports an ApiException to statistics as a network data
 * error and emits one engine error: AnonymousIpError for the not-allowed-for-anonymous API code,
 * otherwise DataRetrieveError.
 */
package ru.valvonex.client.player.audio

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

/** Reports descriptor-loading failures and emits the matching engine error. */
internal suspend fun AudioPlaybackDataMediatorImpl.handleLoadDescriptorError(
    e: Throwable,
) {
    emitCurrentAudioPlayData()

    val isApiException = e is ApiException
    if (isApiException) {
        embeddedPlayerStatisticsController.notifyDataError(
            error = e as ApiException,
            contentType = "content",
            developerCode = "NETWORK_ERROR",
        )
    }

    // Non-API failures never reach the code check; they, like API errors with any other code,
    // become DataRetrieveError.
    if (isApiException && e.errorCodeFromObject == RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS) {
        emitError(
            audioEngineError = AudioEngineError.AnonymousIpError(
                origin = e,
            )
        )
    } else {
        emitError(
            audioEngineError = AudioEngineError.DataRetrieveError(
                origin = e,
            )
        )
    }
}
