package ru.valvonex.pages.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState

object PagesScreenStateFactory {
    /**
     * Создает [BlockState] для лоадинга
     */
    fun createLoadingBlockState(
        id: Int,
        recyclerViewType: RecyclerViewTypeImpl = RecyclerViewTypeImpl.MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK,
        itemViewType: RecyclerViewTypeImpl = RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM
    ): BlockState {
        // The defaults build a one-column loading block whose placeholder items use the stub
        // collection item type.
        val state = BlockState()
        state.id = id
        state.viewType = recyclerViewType.viewType
        state.itemLoadingViewType = itemViewType.viewType
        state.isLoading = true

        return state
    }

    /**
     * Заменяет блок в состоянии страницы
     */
    fun setBlockState(pagesScreenState: PagesScreenState, newBlockState: BlockState) = synchronized(pagesScreenState) {
        // Under the state's lock: the page's blocks load on several threads, and each copies and
        // replaces the array.
        // Новый массив с теми же блоками
        val blocks = pagesScreenState.blocks
            ?.let { oldBlocks -> Array(oldBlocks.size) { BlockState() }.also { oldBlocks.copyInto(it) } }
            ?: emptyArray()

        // Only the first block with the same blockId is replaced. With no match, or null or empty
        // blocks, the state keeps its old array.
        val index = blocks.indexOfFirst { it.blockId == newBlockState.blockId }.takeIf { it != -1 }

        if (index != null) {
            blocks[index] = newBlockState
            // A fresh array is assigned, so the previous blocks array is never modified.
            pagesScreenState.blocks = blocks
        }
    }
}
