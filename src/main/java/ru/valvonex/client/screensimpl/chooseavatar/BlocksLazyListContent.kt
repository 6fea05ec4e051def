/*
 * Acts as a lazy list's content function, adding one item per block; each item draws its block
 * through a new ItemsIndexedItemContent.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.lazy.LazyListScope
import ru.valvonex.models.screen.state.BlockState

internal class BlocksLazyListContent(
    private val blocks: Array<BlockState>,
    private val screen: ChooseAvatarComposeScreen,
    private val marginBetweenItems: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, items are identified by position, and all items share one content type.
        scope.items(
            count = blocks.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                ItemsIndexedItemContent(blocks, screen, marginBetweenItems)(this, index)
            },
        )
    }
}
