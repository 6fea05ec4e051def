package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.screen.state.player.PlayerBufferingState

internal fun PlayerScreenControllerDelegate.showLoader() {
    // No fallback is given, so without presenter or controller nothing is shown.
    runIfReady(null) {
        presenter.fireState(PlayerBufferingState(true))
    }
}
