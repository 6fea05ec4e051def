/*
 * Builds the fullscreen Super VPK screen state from an optional overlay, filling fields according
 * to the overlay's finish type. A null overlay yields a default state. BGIMG fills background
 * images, informer texts and a subtitle length, while INFO fills a single square image, gradients
 * and the close flag. Both branches apply the same video URL fallback and derive hasVideoUrls only
 * after that fallback has run.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoState
import ru.valvonex.utils.StringUtils

@StabilityInferred(parameters = 0)
object SvpkFullScreenWithVideoStateFactory {
    @JvmStatic
    fun create(
        overlay: SuperVpkOverlay?,
    ): SuperVpkFullscreenWithVideoState {
        return SuperVpkFullscreenWithVideoState().apply {
            // With a null overlay nothing is assigned, so every field keeps the default of a fresh
            // state.
            if (overlay != null) {
                type = overlay.finishType
                // Only BGIMG and INFO fill content. Any other finish type, or a null data payload,
                // leaves every field except type at its default.
                when (overlay.finishType) {
                    SvpkFinishType.BGIMG -> {
                        overlay.data?.let { data ->
                            title = StringUtils.parseHtmlText(data.title).toString()
                            subtitle = data.texts?.let { arrayOf<VpkText?>(*it) }
                            // Counts characters across all subtitle texts, treating a null text as
                            // zero: texts "ab", null and "cde" give 5.
                            subtitleSymbolLength = data.texts?.sumOf { text -> text.text?.length ?: 0 } ?: 0
                            verticalVideoUrl = data.videos?.firstOrNull()?.verticalVideoUrl
                            horizontalVideoUrl = data.videos?.firstOrNull()?.horizontalVideoUrl
                            // a missing or blank orientation falls back to the other one
                            if (verticalVideoUrl.isNullOrBlank()) verticalVideoUrl = horizontalVideoUrl
                            if (horizontalVideoUrl.isNullOrBlank()) horizontalVideoUrl = verticalVideoUrl

                            verticalImageUrl = data.backgroundImgs?.firstOrNull()?.verticalImgUrl
                            horizontalImageUrl = data.backgroundImgs?.firstOrNull()?.horizontalImgUrl
                            // Images use the same fallback as videos. When both orientations are
                            // blank, both stay blank.
                            if (verticalImageUrl.isNullOrBlank()) verticalImageUrl = horizontalImageUrl
                            if (horizontalImageUrl.isNullOrBlank()) horizontalImageUrl = verticalImageUrl

                            informerTitle = StringUtils.parseHtmlText(data.informer?.informerTitle).toString()
                            informerSubtitle = StringUtils.parseHtmlText(data.informer?.informerSubtitle).toString()
                            buttons = data.buttons?.let { arrayOf<Control?>(*it) }

                            // Checked after the fallback, so it is true whenever at least one
                            // orientation was non-blank.
                            hasVideoUrls = !verticalVideoUrl.isNullOrBlank() && !horizontalVideoUrl.isNullOrBlank()
                            isWeakDevice = AppConfiguration.isSmoothAnimationsDisabled()
                        }
                    }

                    SvpkFinishType.INFO -> {
                        overlay.data?.let { data ->
                            title = StringUtils.parseHtmlText(data.title).toString()
                            subtitle = data.texts?.let { arrayOf<VpkText?>(*it) }
                            verticalVideoUrl = data.videos?.firstOrNull()?.verticalVideoUrl
                            horizontalVideoUrl = data.videos?.firstOrNull()?.horizontalVideoUrl
                            if (verticalVideoUrl.isNullOrBlank()) verticalVideoUrl = horizontalVideoUrl
                            if (horizontalVideoUrl.isNullOrBlank()) horizontalVideoUrl = verticalVideoUrl

                            // Strips one trailing slash and appends a size segment, so "a/img/"
                            // and "a/img" both become "a/img/360x360/" before the compression
                            // level is added.
                            imageUrl = data.images?.imageUrl?.removeSuffix("/")?.let { "$it/360x360/" }
                                ?.let { PosterUtils.addImageCompressionLevel(it) }
                            gradient = data.gradients
                            buttons = data.buttons?.let { arrayOf<Control?>(*it) }

                            hasVideoUrls = !verticalVideoUrl.isNullOrBlank() && !horizontalVideoUrl.isNullOrBlank()
                            isWeakDevice = AppConfiguration.isSmoothAnimationsDisabled()
                            // Only the INFO branch copies the close flag. BGIMG leaves it at its
                            // default.
                            canBeClosed = overlay.canBeClosed
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
