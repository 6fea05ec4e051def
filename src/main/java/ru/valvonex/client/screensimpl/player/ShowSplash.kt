/*
 * Shows the player splash only when presenter and controller exist; otherwise nothing runs.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.screen.state.player.PlayerSplashState
import ru.valvonex.player.flow.PlayerSplashController

internal fun PlayerScreenControllerDelegate.showSplash(
    sameContentOrCompilation: Boolean,
    listener: PlayerSplashController.OnSplashListener?
) {
    runIfReady(null) {
        when {
            // Same content or compilation skips the splash state and just reports it hidden to the
            // listener, if any.
            sameContentOrCompilation -> listener?.onSplashHid()
            else -> playerPresenterContract?.fireState(
                PlayerSplashState(
                    true,
                    splashShowBackgroundAndLogo,
                    splashShowSmokingWarning,
                )
            )
        }
    }
}
