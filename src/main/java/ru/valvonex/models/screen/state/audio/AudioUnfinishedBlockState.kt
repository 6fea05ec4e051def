/*
 * Audio block holding an item array and a title; it reports visible only when that array is
 * non-empty.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class AudioUnfinishedBlockState : BaseAudioBlockState() {
    @Value
    var items: Array<AudioUnfinishedBlockItemState> = emptyArray()

    @Value
    var blockTitle: String = ""

    override fun isVisible() = items.isNotEmpty()
}
