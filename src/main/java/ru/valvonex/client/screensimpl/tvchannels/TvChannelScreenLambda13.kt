/*
 * Configures the player view when run: it keeps content on player reset, turns off the built-in
 * controller and picks a resize mode from the fullscreen flag. It then announces the view to the
 * screen with a PlayerViewEvent and installs a click listener bound to the pickedNumber state.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.tools.view.FixedExoplayerPlayerView

class TvChannelScreenLambda13 : Runnable {
    val `$fragmentView`: FixedExoplayerPlayerView
    val `$playerMode`: TvPlayerModeState
    val screen: TvChannelScreen
    val `$pickedNumber$delegate`: MutableState<Boolean>
    constructor(
        `$fragmentView`: FixedExoplayerPlayerView, 
        `$playerMode`: TvPlayerModeState, 
        screen: TvChannelScreen, 
        `$pickedNumber$delegate`: MutableState<Boolean>
    ) {
        this.`$fragmentView` = `$fragmentView`
        this.`$playerMode` = `$playerMode`
        this.screen = screen
        this.`$pickedNumber$delegate` = `$pickedNumber$delegate`
    }

    override fun run(): Unit {
        this.`$fragmentView`.setKeepContentOnPlayerReset(true)
        this.`$fragmentView`.setUseController(false)
        // Not fullscreen gives resize mode 2, and fullscreen gives mode 0.
        this.`$fragmentView`.setResizeMode(
            if ((!this.`$playerMode`.isFullscreen))
                2
            else
                0
        )
        // The event fires before the click listener is set, so handlers of PlayerViewEvent receive
        // the view before that listener is attached.
        val event = PlayerViewEvent(this.`$fragmentView`)
        this.screen.fireEvent(event)
        this.`$fragmentView`.setOnClickListener(
             TvChannelScreenLambda34(
                this.`$pickedNumber$delegate`
            )
        )
    }
}
