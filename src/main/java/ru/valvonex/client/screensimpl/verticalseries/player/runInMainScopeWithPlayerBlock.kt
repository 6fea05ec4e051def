/*
 * Adapts a PlayerScope action into a CoroutineScope action, so it can be launched as a coroutine
 * body.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

/**
 * Выполнение действия [block] над текущим [PlayerScope] презентера.
 */
internal fun VerticalSeriesPlayerScreenPresenter.runInMainScopeWithPlayerBlock(
    block: suspend PlayerScope.() -> Unit
): suspend CoroutineScope.() -> Unit = block@{
    // playerScopeImpl is read when the coroutine runs, not when the wrapper is built.
    val playerScope = playerScopeImpl
    block.invoke(playerScope)
}
