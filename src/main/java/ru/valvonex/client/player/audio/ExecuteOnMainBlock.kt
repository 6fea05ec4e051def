/*
 * Adapts a player-scope block into a coroutine body that runs it with the mediator's
 * playerScopeImpl.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope

internal fun AudioPlaybackDataMediatorImpl.executeOnMainBlock(
    block: suspend (AudioPlaybackDataMediatorImpl.PlayerScope) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    block.invoke(playerScopeImpl)
}
