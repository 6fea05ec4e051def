/*
 * Handles a retry after a video error. It clears the error flag, publishes a cleared ErrorState
 * for the current index and logs the retry button click. It then picks one of three retry paths
 * and finally notifies the errors interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun VerticalSeriesPlayerScreenPresenter.onRetryOnVideoError(event: RetryOnVideoErrorEvent) {
    hasPlayerError = false

    // The cleared state is fired before any retry starts, so ErrorState observers see the error
    // gone for currentIndex.
    fireState(ErrorState().apply {
        this.isError = false
        this.index = currentIndex
    }, ErrorState::class.java)
    // The same localized text is sent as the item title and as the error popup section's button
    // text.
    val buttonText = resourcesWrapper.getString(R.string.res_player_refresh_extended_btn_text)
    rocketInteractor.rocket.click(
            RocketUiFactory.createFlowPlayerItem(
                    rocketInteractor.currentPosition,
                    rocketInteractor.contentId,
                    rocketInteractor.compilationId,
                    "primary_button",
                    "try_again",
                    buttonText),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPlayerSection(),
            rocketInteractor.getErrorPopupSection(buttonText))

    val fromPlayer = event.fromPlayer
    // Only the first retry of a player-side error calls player.retryLast(). Later ones reload the
    // video, or only store the index if the first load has not finished.
    if (fromPlayer && errorsCount < 1) {
        // With errorsCount 0, a player error calls retryLast and errorsCount becomes 1. The next
        // player error skips this branch and reloads instead.
        ++errorsCount
        runInMainScopeWithPlayer { player.retryLast() }
    } else if (initialLoadEnded) {
        reloadVideoWithCurrentIdx(event.idx)
    } else {
        currentIndex = event.idx
    }
    fireErrorsInteractor()
}
