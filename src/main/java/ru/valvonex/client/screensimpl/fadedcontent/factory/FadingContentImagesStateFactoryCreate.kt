package ru.valvonex.client.screensimpl.fadedcontent.factory

import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.screen.state.FadingContentImagesState

/**
 * The creative images of a fading series. A missing image leaves its URL unset; a logo "x"
 * becomes "x/520x200/", while both side backgrounds get "/200x600/".
 */
fun FadingContentImagesStateFactory.create(extraProperties: ExtraProperties): FadingContentImagesState {
    val fadingContentImagesState = FadingContentImagesState()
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
    return fadingContentImagesState
}
