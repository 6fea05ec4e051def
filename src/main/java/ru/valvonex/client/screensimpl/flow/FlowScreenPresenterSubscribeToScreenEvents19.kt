/*
 * Handles a retry after a video error, and then always fires an ErrorState with isError false for
 * the current index.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.utils.ThreadUtils

internal class FlowScreenPresenterSubscribeToScreenEvents19(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: RetryOnVideoErrorEvent){
        presenter.mRocketInteractor.flowPlayerErrorRetryClick(!screenEvent.fromPlayer)
        // Only the first retry from the player for an item reloads the player in place. The
        // counter returns to 0 when a page is selected, so a second retry on the same item reloads
        // the whole flow.
        if (screenEvent.fromPlayer && presenter.mErrorsCount < 1) {
            presenter.mErrorsCount++
            presenter.mCachedEmbeddedPlayerModel = presenter.embeddedPlayer.last
            ThreadUtils.runOnUiThread(Runnable{presenter.button_reloadClick()})
        } else {
            presenter.reloadFlow(true, false)
        }
        val errorState = ErrorState()
        errorState.isError = false
        errorState.index = presenter.mCurrentIndex
        presenter.fireState(errorState)
    }
}
