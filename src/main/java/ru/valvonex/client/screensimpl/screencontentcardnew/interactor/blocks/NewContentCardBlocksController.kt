/*
 * Keeps the latest state of each content card block, one per block type, and turns them into
 * screen states. Each updateBlock call replaces the entry for its type in a concurrent map and
 * returns a fresh ContentCardScreenState built from a snapshot of all stored blocks.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.ContentCardScreenState

@BasePresenterScope
class NewContentCardBlocksController @Inject constructor() {
    val blocksMap = ConcurrentHashMap<ContentCardBlockType, BaseContentCardBlockState>()
    @Volatile
    var blocksOrder: Array<ContentCardBlockType> = emptyArray()

    /**
     * Only the stored blocks are dropped; blocksOrder keeps its last value.
     */
    fun reset() {
        blocksMap.clear()
    }

    fun updateBlock(blockState: BaseContentCardBlockState): ContentCardScreenState {
        blocksMap[blockState.type] = blockState
        return ContentCardScreenState().apply {
            blocks = blocksMap.values.toTypedArray()
            blocksOrder = this@NewContentCardBlocksController.blocksOrder
        }
    }
}
