/*
 * Packs the post's identity, display data and the block's row position into one
 * ContextMenuClickEvent and passes it to the screen's event callback. Because it implements () ->
 * Unit, an instance can be handed straight to a click handler.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.infinity.ContextMenuClickEvent
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

// Fires a ContextMenuClickEvent describing the post of this block.

internal class FlowHorizontalBlockContextMenuClick(private val fireEvent: (ScreenEvent) -> Unit, private val infinityPostWrapper: InfinityPostWrapper, private val infinityBlockState: InfinityBlockState, private val isWideScreen: Boolean, private val rowPos: Int) : () -> Unit {
    override fun invoke() {
        // A null title becomes an empty string. The preview URL is chosen with the same
        // isWideScreen flag the block was built with.
        fireEvent(
            ContextMenuClickEvent(
                infinityPostWrapper.objectId(),
                infinityPostWrapper.kind(),
                infinityBlockState.id,
                infinityPostWrapper.title().orEmpty(),
                infinityPostWrapper.rating(),
                infinityPostWrapper.metaForContextMenu(),
                infinityPostWrapper.previewUrl(isWideScreen),
                infinityPostWrapper.shareLink(),
                rowPos,
            ),
        )
    }
}
