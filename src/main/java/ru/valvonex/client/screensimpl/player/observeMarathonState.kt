/*
 * Forwards a marathon UI state to the player presenter, and does nothing when no presenter is
 * attached.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonUiState

internal suspend fun PlayerMarathonUiState.observeMarathonState(delegate: PlayerScreenControllerDelegate) {
    delegate.playerPresenterContract?.fireState(this)
}
