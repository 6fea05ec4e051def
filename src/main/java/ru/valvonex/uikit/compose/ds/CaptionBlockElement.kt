/*
 * Block elements that carry captions: poster, badge or avatar. Each subclass forwards its caption
 * to captionTitle, so code can read it without checking the subtype.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
sealed class CaptionBlockElement(
    val captionTitle: String?,
) {

    @Immutable
    data class Poster(
        val url: String?,
        val caption: String?,
    ) : CaptionBlockElement(caption)

    @Immutable
    data class Badge(
        val badge: TextBadgeData?,
        val caption: String?,
    ) : CaptionBlockElement(caption)

    @Immutable
    data class Avatar(
        val url: String?,
        val caption: String?,
    ) : CaptionBlockElement(caption)
}
