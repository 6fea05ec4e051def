/*
 * Adapts a plain suspend block into a coroutine body that ignores its receiving scope.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope

internal fun executeOnWorkerBlock(
    block: suspend () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    block.invoke()
}
