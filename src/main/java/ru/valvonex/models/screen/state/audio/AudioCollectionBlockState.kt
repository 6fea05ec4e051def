/*
 * Holds the title, watch-all label and items of one audio collection block, built on
 * BaseAudioBlockState.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.processor.Value

@Immutable
class AudioCollectionBlockState : BaseAudioBlockState() {
    @Value
    var items: Array<CollectionItemState> = emptyArray()

    @Value
    var watchAllTitle: String = ""

    @Value
    var title: String = ""

    /**
     * An empty items array hides the block, whatever the title fields hold.
     */
    override fun isVisible(): Boolean {
        return items.isNotEmpty()
    }
}
