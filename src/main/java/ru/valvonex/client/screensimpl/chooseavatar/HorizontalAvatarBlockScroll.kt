/*
 * Reports which avatars of one horizontal block are visible. Each call logs the block title and
 * the visible range, then fires a BlockItemsVisibleScreenEvent for that block index on the screen.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.BlockState

internal class HorizontalAvatarBlockScroll(
    private val block: BlockState,
    private val screen: ChooseAvatarComposeScreen,
    private val blockIdx: Int,
) : (Int, Int) -> Unit {
    override operator fun invoke(firstVisible: Int, lastVisible: Int) {
        L.d(
            "ChooseAvatarComposeScreen. Horizontal scrolling for block ${block.title}, first visible = $firstVisible, last = $lastVisible"
        )

        // The second argument is always true here.
        screen.fireEvent(
            BlockItemsVisibleScreenEvent(
                blockIdx,
                true,
                firstVisible,
                lastVisible
            )
        )
    }
}
