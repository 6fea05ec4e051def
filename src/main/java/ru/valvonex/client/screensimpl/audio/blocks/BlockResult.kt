/*
 * Content of a loaded block together with the UI state built from it.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

data class BlockResult<TContent, out State : BaseAudioBlockState>(val content: TContent, val state: State)
