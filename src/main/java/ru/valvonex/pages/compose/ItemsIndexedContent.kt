/*
 * Renders one list row by taking the block at an index, turning its view type into a
 * RecyclerViewTypeImpl entry and passing both, with a full-width modifier, to PagesBlockItem.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.compose.blocks.PagesBlockItem
import ru.valvonex.uikit.compose.onVisibilityChanged

internal class ItemsIndexedContent(
    private val items: List<BlockState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val block = items[index]
        // viewType serves as a position in entries, and the lookup is redone only when viewType
        // changes.
        val type = remember(block.viewType) { EntriesMappings.entries[block.viewType] }
        val isVisible = remember { mutableStateOf(false) }
        val blockModifier = Modifier
            .fillMaxWidth()
            .onVisibilityChanged { isVisible.value = it }

        PagesBlockItem(block, index, type, blockModifier)
    }
}
