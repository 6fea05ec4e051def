/*
 * Carries the background image, title and button caption for one landing block. Every field is
 * nullable and stays null until it is assigned.
 */
package ru.valvonex.models.screen.state.unsubscription.discover

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class DownloadBlock : ScreenState() {
    @Value
    var backgroundImage: LandingImage? = null

    @Value
    var title: String? = null

    @Value
    var buttonCaption: String? = null
}
