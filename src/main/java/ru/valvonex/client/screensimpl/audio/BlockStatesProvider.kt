/*
 * Keeps the latest state of each audio block by id and rebuilds the whole screen state after every
 * update.
 */
package ru.valvonex.client.screensimpl.audio

import androidx.compose.runtime.internal.StabilityInferred

import java.util.LinkedHashMap

import javax.inject.Inject

import ru.valvonex.models.screen.state.audio.AudioScreenState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class BlockStatesProvider @Inject constructor() {
    /**
     * A block replaced under the same id keeps its place; one removed and added again moves to the
     * end.
     */
    val blocks: LinkedHashMap<Int, BaseAudioBlockState> = LinkedHashMap()

    fun updateBlock(block: BaseAudioBlockState): AudioScreenState {
        if (block.id > 0) {
            // Hidden blocks that are not loading are dropped.
            if (block.isVisible() || block.isLoading) {
                blocks[block.id] = block
            } else {
                blocks.remove(block.id)
            }
        } else {
            // Ids of zero or below go to Assert and leave the map unchanged, yet the current state
            // is still returned.
            Assert.handleAssert("Fill id for block")
        }
        return AudioScreenState(blocks.values.toTypedArray())
    }
}
