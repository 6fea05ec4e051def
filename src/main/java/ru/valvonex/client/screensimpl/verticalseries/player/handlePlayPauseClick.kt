/*
 * On a play/pause click, pauses or starts the player inside runInMainScopeWithPlayer, then reports
 * the click to rocket with the section, details and position.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.rocket.RocketUIElement

internal suspend fun VerticalSeriesPlayerScreenPresenter.handlePlayPauseClick(event: PlayPauseClickEvent) =
    runInMainScopeWithPlayer {
        // Reads the position into a local before pause or start runs, so both branches report that
        // value.
        val currentPositionSec = currentPositionSec
        if (isPlaying) {
            // Marks the pause as chosen by the user; the start branch leaves this flag unchanged.
            isPausedByUser = true
            player.pause()
            rocketInteractor.apply {
                rocket.playerPauseClick(getPlayerSection(), RocketUIElement.EMPTY, getRocketDetails().apply {
                    put(currentPositionSec, "position")
                })
            }
        } else {
            player.start()
            rocketInteractor.apply {
                rocket.playerPlayClick(getPlayerSection(), RocketUIElement.EMPTY, getRocketDetails().apply {
                    put(currentPositionSec, "position")
                })
            }
        }
    }
