/*
 * Composes a poster card by stacking a remote image, a placeholder stub, an optional text badge
 * and an age badge in one Box. The poster type supplies the geometry: corner rounding, aspect
 * ratio, and badge gravities and offsets. The image is composed only once its painter leaves the
 * initial load state. The stub stays composed throughout and is told to show only before that
 * point.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge

/**
 * screenWidth is not used for layout here; it is passed unchanged to both badges.
 */
@Composable
fun DsKitPoster(
    modifier: Modifier,
    imageUrl: String,
    type: DsPoster.Type.BaseType,
    size : DsPosterPlate.Size.BaseSize,
    ageRating: Int,
    textBadge: String?,
    textBadgeStyle: DsTextBadge.Style.BaseStyle?,
    screenWidth: Dp = screenWidthDp(),
) {
    // One shape clips both the image and the stub, so their corners always match.
    val imageShape = RoundedCornerShape(
        topStart = type.imageRoundingTopLeft,
        topEnd = type.imageRoundingTopRight,
        bottomEnd = type.imageRoundingBottomRight,
        bottomStart = type.imageRoundingBottomLeft,
    )

    // Box draws later children on top, so both badges sit above the image and the stub.
    Box(modifier = modifier.fillMaxWidth()) {
        val imagePainter = rememberImageFetcherPainter(
            imageUrl = imageUrl,
            aspectRatio = type.aspectRatio,
        )

        // Any load state other than Initial counts as having an image, so the Image joins the tree
        // as soon as loading starts.
        val hasImage = imagePainter.loadState != LoadState.Initial
        if (hasImage) {
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(imageShape),
                contentScale = ContentScale.FillWidth,
                painter = imagePainter,
                contentDescription = "content description: image with url $imageUrl",
            )
        }

        // The stub is always composed; its effect is shown only until the image starts loading
        DsKitStub(
            modifier = Modifier
                .fillMaxSize()
                .clip(imageShape),
            aspectRatio = type.aspectRatio,
            isVisible = !hasImage
        )

        // Both the text and its style must be non-null, otherwise no text badge is drawn; the size
        // falls back to Klemud when the type gives none.
        if (textBadgeStyle != null && textBadge != null) {
            val textBadgeAlignment = gravityToAlignment(type.textBadgeGravityX, type.textBadgeGravityY)
            DsKitTextBadge(
                modifier = Modifier
                    .offset(type.textBadgeOffsetX, type.textBadgeOffsetY)
                    .align(textBadgeAlignment),
                badgeSizeIn = type.textBadgeSizeData ?: DsTextBadge.Size.Klemud,
                badgeStyleIn = textBadgeStyle,
                badgeText = textBadge,
                screenWidth = screenWidth,
            )
        }

        // Unlike the text badge's offset, these values are applied as padding on opposite sides.
        // With an X offset of 8, the badge keeps 8 from whichever horizontal edge its gravity
        // picks.
        val ageOffsetX = type.ageBadgeOffsetX
        val ageOffsetY = type.ageBadgeOffsetY
        val ageBadgeAlignment = gravityToAlignment(type.ageBadgeGravityX, type.ageBadgeGravityY)
        // The age badge is composed on every call, whatever ageRating holds.
        DsKitAgeBadge(
            modifier = Modifier
                .padding(
                    start = ageOffsetX,
                    top = ageOffsetY,
                    end = ageOffsetX,
                    bottom = ageOffsetY
                )
                .align(ageBadgeAlignment),
            ageRating = ageRating,
            screenWidth = screenWidth,
        )
    }
}
