/*
 * Converts a FilmSerialCardContent's extra properties into a FadingState. It is a stateless
 * object, so one instance serves every stream.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.client.screensimpl.fadedcontent.factory.FadingContentImagesStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.factory.create
import ru.valvonex.models.screen.state.FadingState

internal object FadingStateMapper : Function<Any, Any> {
    /**
     * Creative texts and the overlay are copied as they are; the images come from
     * FadingContentImagesStateFactory.
     */
    override fun apply(o: Any): Any {
        val content = o as FilmSerialCardContent
        val extraProperties = content.extra_properties
        val fadingState = FadingState()
        fadingState.creativeTitle = extraProperties.fading_series_creative_title
        fadingState.creativeDescription = extraProperties.fading_series_creative_description
        fadingState.fadingContentImagesState = FadingContentImagesStateFactory.create(extraProperties)
        // This is the same overlay value that FadingEpisodesStateMapper passes to its faded
        // episode placeholders, so both blocks show one overlay.
        fadingState.thumbnailOverlayUrl = extraProperties.fading_thumbnail_overlay
        return fadingState
    }
}
