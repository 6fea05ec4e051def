/*
 * Carries the background images, title and BlockType for one recap landing block. All fields are
 * nullable and start null.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class AdvertisingYouHaveNotSeenBlock : ScreenState() {
    @Value
    var backgroundImage: LandingImage? = null

    /**
     * A second image field kept alongside backgroundImage. Either one can be set without the
     * other.
     */
    @Value
    var backgroundImageNarrow: LandingImage? = null

    @Value
    var title: String? = null

    @Value
    var blockType: BlockType? = null
}
