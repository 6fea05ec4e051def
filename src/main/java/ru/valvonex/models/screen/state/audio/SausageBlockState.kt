/*
 * Audio block holding sausage entries; it reports visible only while the entry array is non-empty.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class SausageBlockState : BaseAudioBlockState() {
    @Value
    var items: Array<SausageBlockItemState> = emptyArray()

    override fun isVisible() = items.isNotEmpty()
}
