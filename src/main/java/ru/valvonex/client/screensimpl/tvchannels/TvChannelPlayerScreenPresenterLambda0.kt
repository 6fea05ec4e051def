/*
 * Handles API errors for the TV channel player: an empty answer or an unavailable TV service sends
 * an event that opens the channels screen, and the error is reported as handled.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.mapi.RequestRetrier

class TvChannelPlayerScreenPresenterLambda0(private val interactor: OpenTvChannelErrorInteractor) : BaseScreenPresenter.MapiErrorHandler {
    override fun handle(e: RequestRetrier.MapiError): Boolean {
        // Errors are matched by code only. Returning false reports the error as not handled here.
        if (e.ErrorCode == RequestRetrier.MapiError.EMPTY_ANSWER.ErrorCode || e.ErrorCode == RequestRetrier.MapiError.TV_UNAVAILABLE.ErrorCode) {
            interactor.mTvChannelsNavigationInteractor.doBusinessLogic(TvChannelsNavigationInteractor.OpenTvChannelsEvent())
            return true
        }
        return false
    }
}
