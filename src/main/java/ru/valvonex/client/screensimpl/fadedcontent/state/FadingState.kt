/*
 * Copies the fading creative title, description and thumbnail overlay URL from ExtraProperties
 * once, at construction. The images state is built from the same properties, so later changes to
 * them are not reflected here.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state

import ru.valvonex.client.screensimpl.fadedcontent.factory.FadingContentImagesStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.factory.create
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.screen.state.FadingContentImagesState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class FadingState(properties: ExtraProperties) : ScreenState() {

    /**
     * This is the only var; the other three values are fixed after construction.
     */
    @Value
    var creativeTitle: String? = properties.fading_series_creative_title

    @Value
    val creativeDescription = properties.fading_series_creative_description

    @Value
    val fadingContentImagesState: FadingContentImagesState = FadingContentImagesStateFactory.create(properties)

    @Value
    val thumbnailOverlayUrl = properties.fading_thumbnail_overlay
}
