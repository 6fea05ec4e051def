/*
 * Suspend block that, when launched, posts MiniDramaEndScreenVisible with its blockId and rowPos
 * to the screen; the passed scope is not used.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.MiniDramaEndScreenVisible

internal class MiniDramaEndScreenEvent(private val screen: ScreenLocals, private val blockId: Int, private val rowPos: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.event(MiniDramaEndScreenVisible(blockId, rowPos))
    }
}
