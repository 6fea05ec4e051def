/*
 * Carries the title, two background images, a visibility flag and a BlockType for the
 * family-profiles recap block.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class YourFamilyProfilesBlock : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var backgroundImage: LandingImage? = null

    @Value
    var backgroundImageNarrow: LandingImage? = null

    /**
     * Starts false and is the only field in this class that can never be null.
     */
    @Value
    var isVisible: Boolean = false

    @Value
    var blockType: BlockType? = null
}
