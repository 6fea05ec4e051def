/*
 * Audio block holding promo entries; it reports visible only when the entry array is non-empty.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class PromoBlockState : BaseAudioBlockState() {
    @Value
    var items: Array<PromoBlockItemState> = emptyArray()

    override fun isVisible() = items.isNotEmpty()
}
