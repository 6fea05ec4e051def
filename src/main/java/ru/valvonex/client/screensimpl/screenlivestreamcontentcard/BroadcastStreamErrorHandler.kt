package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData

/**
 * A handler of an error while getting the broadcast stream.
 *
 * @property interactor An entity to work with player and screen.
 */
class BroadcastStreamErrorHandler(
    private val interactor: LiveStreamPlayerInteractor,
) {
    /**
     * Every failure ends in error state with a generic code. API errors also carry their numeric
     * code and are reported to statistics as network errors.
     */
    operator fun invoke(error: Throwable) {
        interactor.apply {
            hasSuccessfulResult = false
            val screenErrorsInitData = PlayerScreenErrorsInitData(
                errorCode = "EMPTY_MEDIA_SOURCE_ERROR",
            )
            if (error is ApiException) {
                screenErrorsInitData.errorCodeInt = error.errorCode.ErrorCode
                embeddedPlayerStatisticsController.notifyDataError(
                    error = error,
                    contentType = "livestream",
                    developerCode = "NETWORK_ERROR",
                )
            }
            triggerErrorState(screenErrorsInitData)
        }
    }
}
