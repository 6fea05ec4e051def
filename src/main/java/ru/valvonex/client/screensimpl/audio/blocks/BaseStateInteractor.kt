/*
 * Creates fresh block states from the subclass factory and sets their id and recompose key.
 * Loading placeholders get a key starting with Loading and this interactor's type, so it differs
 * from the loaded block's key.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

abstract class BaseStateInteractor<State : BaseAudioBlockState>(val type: BasicPageBlockType) {
    abstract fun stateFactory(): State

    fun createBlockState(block: BasicPageBlock, init: State.() -> Unit): State =
        stateFactory().apply {
            id = block.id
            recomposeKey = "${block.type}_${block.id}"
        }.apply(init)

    fun getLoadingBlock(blockId: Int): State = stateFactory().apply {
        id = blockId
        isLoading = true
        recomposeKey = "Loading_${this@BaseStateInteractor.type}_$blockId"
    }

}
