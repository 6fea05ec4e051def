package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.state.FadingContentImagesState
import ru.valvonex.models.screen.state.FadingState

internal object FadingStateMapper : Function<Any, Any> {
    /**
     * Creative texts and the overlay are copied as they are; only image URLs get a size suffix.
     */
    override fun apply(o: Any): Any {
        val content = o as FilmSerialCardContent
        val extraProperties = content.extra_properties
        val fadingState = FadingState()
        fadingState.creativeTitle = extraProperties.fading_series_creative_title
        fadingState.creativeDescription = extraProperties.fading_series_creative_description
        val fadingContentImagesState = FadingContentImagesState()
        // A missing image leaves its URL unset; a logo "x" becomes "x/520x200/", while both side
        // backgrounds get "/200x600/".
        if (extraProperties.creative_logo != null) {
            fadingContentImagesState.logoUrl =
                extraProperties.creative_logo + "/520x200/"
        }
        if (extraProperties.creative_background_left != null) {
            fadingContentImagesState.backgroundLeftUrl =
                extraProperties.creative_background_left + "/200x600/"
        }
        if (extraProperties.creative_background_right != null) {
            fadingContentImagesState.backgroundRightUrl =
                extraProperties.creative_background_right + "/200x600/"
        }
        fadingState.fadingContentImagesState = fadingContentImagesState
        fadingState.thumbnailOverlayUrl = extraProperties.fading_thumbnail_overlay
        return fadingState
    }
}
