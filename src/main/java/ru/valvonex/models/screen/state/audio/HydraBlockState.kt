/*
 * Audio block of collection items with a title and a watch-all label; it is visible only when
 * items is non-empty.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.processor.Value

@Immutable
class HydraBlockState : BaseAudioBlockState() {
    @Value
    var items: Array<CollectionItemState> = emptyArray()

    @Value
    var watchAllTitle: String = ""

    @Value
    var title: String = ""

    override fun isVisible() = items.isNotEmpty()
}
