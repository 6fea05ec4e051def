/*
 * Holds the trailer block of the content card: a numeric id and an optional image URL.
 */
package ru.valvonex.models.screen.state.newcontentcard.trailer

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class NewTrailerBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.TRAILER
    /**
     * A fixed 0 for every instance, so it does not change with uniqueId.
     */
    override val recomposeKey: Int = 0

    @Value
    var uniqueId: Int = 0

    @Value
    var imageUrl: String? = null
}
