/*
 * Suspend block that ignores its scope and awaits the controller's clearFocusWithDelayAsync, using
 * the delayMs fixed at construction.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.CoroutineScope

internal class DpadClearFocusWithDelayBlock(
    private val controller: DpadFocusController,
    private val delayMs: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.clearFocusWithDelayAsync(delayMs)
    }
}
