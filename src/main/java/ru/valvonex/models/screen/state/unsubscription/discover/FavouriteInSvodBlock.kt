/*
 * Carries the background image, title, button caption and a visibility flag for one discover
 * landing block.
 */
package ru.valvonex.models.screen.state.unsubscription.discover

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class FavouriteInSvodBlock : ScreenState() {
    @Value
    var backgroundImage: LandingImage? = null

    /**
     * Starts false and, unlike the other fields, can never be null.
     */
    @Value
    var isVisible: Boolean = false

    @Value
    var title: String? = null

    @Value
    var buttonCaption: String? = null
}
