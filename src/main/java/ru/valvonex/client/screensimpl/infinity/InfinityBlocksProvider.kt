/*
 * Keeps the screen's blocks in a mutable map keyed by id, in insertion order, and turns them into
 * arrays or an InfinityScreenState. Building a state copies the current values and appends one
 * extra block with id -999: a loading stub of the initial-stubs type, or a non-loading empty block
 * when stubs are off.
 */
package ru.valvonex.client.screensimpl.infinity

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

@BasePresenterScope
class InfinityBlocksProvider @Inject constructor() {

    /**
     * Putting an id that is already present replaces that block but keeps its original position.
     */
    val blocks = mutableMapOf<Int, InfinityBlockState>()

    fun getBlocks(): Array<InfinityBlockState> {
        return blocks.values.toTypedArray()
    }

    fun getBlockById(id: Int): InfinityBlockState? {
        return blocks[id]
    }

    /**
     * Создает стейт со списком блоков и блоком-заглушкой на конце; если блоков нет, список не задается
     *
     * @param showStubs если нужно отобразить заглушки в конце списка
     */
    fun createScreenStateWithBlocksAndStubs(showStubs: Boolean): InfinityScreenState {
        val screenState = InfinityScreenState()
        val blocks = if (showStubs) {
            // An empty map yields null here, so no extra block is added and the state's blocks
            // stay null.
            this.blocks.values.toTypedArray().ifEmpty {
                null
            }?.let {
                val item = generateStubBlock()
                it + item
            }
        } else {
            this.blocks.values.toTypedArray().ifEmpty {
                null
            }?.let {
                val item = InfinityBlockState().apply {
                    isLoading = false
                    id = -999
                    // A random number from 1 to 10000000 makes the key differ between builds.
                    recomposeKey = "-999_empty_block_" + (1..10000000).random()
                }
                it + item
            }
        }
        screenState.blocks = blocks
        return screenState
    }

    companion object {
        fun generateStubBlock(): InfinityBlockState {
            return InfinityBlockState().apply {
                isLoading = true
                type = InfinityScreenPresenter.INITIAL_STUBS_BLOCK_TYPE
                id = -999
                recomposeKey = "-999_flow_stub_" + (1..10000000).random()
            }
        }
    }
}
