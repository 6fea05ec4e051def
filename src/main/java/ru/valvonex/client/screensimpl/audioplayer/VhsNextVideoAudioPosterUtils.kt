/*
 * Chooses an audio poster for a catalogue item by converting its posters to images and letting
 * PosterUtilsKt pick one for the vertical audio type, with fallbacks below.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.vhs.VhsCatalogueItem
import ru.valvonex.models.vhs.VhsPoster
import ru.valvonex.models.vhs.toImage

fun VhsCatalogueItem.getAudioPoster(): Image? {
    // mapNotNull drops posters whose toImage gives null; if none remain, every step yields null
    // and the function returns null.
    val images = posters.mapNotNull(VhsPoster::toImage).toTypedArray()
    // Falls back to any vertical poster, then to the first one
    return PosterUtilsKt.getAudioPoster(images, AudioPosterType.VERTICAL)
        ?: images.firstOrNull { it.type == ImageType.VERTICAL }
        ?: images.getOrNull(0)
}
