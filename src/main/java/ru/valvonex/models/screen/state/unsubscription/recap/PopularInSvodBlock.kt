/*
 * Carries the text fields, the BlockType and an optional gallery widget id for one recap landing
 * block, with every field starting null.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class PopularInSvodBlock : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var description: String? = null

    @Value
    var blockType: BlockType? = null

    /**
     * A nullable Int, so an unset id stays null rather than defaulting to zero.
     */
    @Value
    var galleryWidgetId: Int? = null
}
