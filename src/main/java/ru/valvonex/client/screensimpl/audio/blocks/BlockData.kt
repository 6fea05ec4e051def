/*
 * Pairs a loaded result with the page block it came from, cached per block id.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

data class BlockData<TContent, State : BaseAudioBlockState>(val result: BlockResult<TContent, State>, val block: BasicPageBlock)
