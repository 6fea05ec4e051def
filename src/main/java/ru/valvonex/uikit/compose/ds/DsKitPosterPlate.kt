/*
 * Renders a design-system poster plate. DsKitPosterPlate resolves size tokens for the given screen
 * width, draws a clipped, filled box at that size's aspect ratio, and stacks optional layers
 * inside it. The composition's flags decide whether the poster image, caption and icon appear, and
 * a badge appears only when badge data with non-empty text is passed. Each private layer resolves
 * DsPosterPlate tokens again from the same screenWidth, so one width value keeps the plate and its
 * layers consistent. Layers are composed in the order poster, caption, icon and badge, so later
 * ones draw on top of earlier ones inside the Box.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPosterPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withBackground
import ru.valvonex.uikit.utils.SoleaItem

/**
 * "PosterPlate" element of the Design System: a filled plate that can show a poster image,
 * a caption, an icon and a text badge, depending on its composition.
 */
@Composable
fun DsKitPosterPlate(style: DsPosterPlate.Style.BaseStyle,
                     composition: DsPosterPlate.Composition.BaseComposition,
                     size: DsGraphicPlate.Size.BaseSize,
                     testTag: String,
                     modifier: Modifier = Modifier,
                     captionText: String? = "",
                     imageUrl: String? = "",
                     textBadgeData: TextBadgeData? = null,
                     iconData: SoleaItem? = null,
                     screenWidth: Dp = screenWidthDp()) {
    // Shadows the size parameter with the width-resolved size, so every later read, including
    // those in the layers, uses width-specific values.
    val size = size.byWidth(screenWidth)
    val cornerShape = RoundedCornerShape(size.rounding)
    // An explicit iconData takes priority. Otherwise the icon is built from the composition's icon
    // data and color key.
    val icon = iconData ?: SoleaItem(composition.iconData, composition.iconColorKey)
    Box(modifier = modifier
        .fillMaxSize()
        .withAspectRatio(size.aspectRatio)
        .clip(cornerShape)
        .withBackground(style.fillColor, style.fillGradient)
        .testTag(testTag),
        contentAlignment = Alignment.TopStart) {
        if (composition.hasImage) {
            Poster(size, imageUrl ?: "", screenWidth)
        }
        if (composition.hasCaption) {
            // Falls back to the amphiris typography when the resolved size defines no caption
            // typo.
            val typo: DsTypo = size.captionTypo ?: DsTypo.amphiris
            Caption(size, typo, style.captionTextColor, captionText ?: "", size.captionLineCountMax, screenWidth)
        }
        if (composition.hasIcon) {
            Icon(size, icon, screenWidth)
        }
        // Null or empty badge text skips the badge entirely. The style falls back from the
        // explicit style to the data's default style, then to Culler.
        if (textBadgeData != null && !textBadgeData.text.isNullOrEmpty()) {
            TextBadge(textBadgeData.style ?: textBadgeData.defaultStyle ?: DsTextBadge.Style.Culler, textBadgeData.text ?: "", screenWidth)
        }
    }
}

@Composable
private fun Caption(size: DsGraphicPlate.Size.BaseSize,
                    typo: DsTypo,
                    color: Color,
                    caption: String,
                    maxLines: Int,
                    screenWidth: Dp = screenWidthDp()) {
    // Caption placement comes from plate tokens rather than from the size. captionGravityY
    // positions the text vertically in the full-size row, and captionTextGravityX sets the
    // horizontal text alignment.
    val dsPp = DsPosterPlate.byWidth(screenWidth)
    Row(
        modifier = Modifier.fillMaxSize()
            .padding(start = size.captionOffsetLeft, end = size.captionOffsetRight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = gravityYToAlignment(dsPp.captionGravityY)
    ) {
        DsKitTextView(
            typo = typo,
            color = color,
            testTag = "",
            text = caption,
            maxLines = maxLines,
            textAlign = gravityToTextAlign(dsPp.captionTextGravityX),
        )
    }
}

@Composable
private fun Icon(size: DsGraphicPlate.Size.BaseSize, item: SoleaItem, screenWidth: Dp = screenWidthDp()) {
    val dsPp = DsPosterPlate.byWidth(screenWidth)
    // The painter's aspect ratio is icon height over icon width, so a 24dp by 16dp icon gives 1.5.
    val painter = rememberSoleaPainter(
        item = item,
        aspectRatio = size.iconHeight / size.iconWidth,
    )
    // Padding insets the icon from the plate edges by the token offsets, then the gravity aligns
    // it within the remaining area.
    Box(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = dsPp.iconOffsetX, vertical = dsPp.iconOffsetY),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier
                .height(size.iconHeight)
                .width(size.iconWidth)
                .align(gravityToAlignment(dsPp.iconGravityX, dsPp.iconGravityY)),
            contentDescription = null,
            painter = painter
        )
    }
}

@Composable
private fun Poster(size: DsGraphicPlate.Size.BaseSize, imageUrl: String, screenWidth: Dp = screenWidthDp()) {
    val dsPp = DsPosterPlate.byWidth(screenWidth)
    val shape = RoundedCornerShape(size.imageRounding)
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = gravityYToAlignment(dsPp.imageGravityY)) {
        // While the painter reports LoadState.Initial, no Image is composed and only the plate
        // background shows.
        val painter = rememberImageFetcherPainter(imageUrl, size.imageAspectRatio)
        if (painter.loadState != LoadState.Initial) {
            // Image display with semantics
            val imageModifier = Modifier
                .semantics {
                    testTag = "DsKitPosterPlate"
                    testTagsAsResourceId = true
                }
                .fillMaxSize()
                .withAspectRatio(size.imageAspectRatio)
                .clip(shape)
                .padding(start = size.imageOffsetLeft, end = size.imageOffsetRight)

            Image(
                modifier = imageModifier,
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@Composable
private fun TextBadge(
    style: DsTextBadge.Style.BaseStyle,
    text: String,
    screenWidth: Dp = screenWidthDp()
) {
    val dsPp = DsPosterPlate.byWidth(screenWidth)

    // Offset shifts the badge from the Box's top-start corner without changing the layout of the
    // other layers.
    val textBadgeModifier: Modifier = Modifier.offset(dsPp.textBadgeOffsetLeft, dsPp.textBadgeOffsetTop)

    DsKitTextBadge(
        text = text,
        sizeData = dsPp.textBadgeSizeData,
        style = style,
        testTag = "",
        modifier = textBadgeModifier
    )
}

@Preview
@Composable
fun DsKitPosterPlatePreview() {
    Row(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Passing SoleaItem.NOTHING as iconData overrides the composition's own icon, because a
        // non-null iconData always wins over the fallback.
        DsKitPosterPlate(
            style = DsPosterPlate.Style.Altynai,
            composition = DsPosterPlate.Composition.Collection,
            size = DsGraphicPlate.Size.Trieze,
            testTag = "",
            captionText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            imageUrl = "https://images.example/posters/sample.png",
            textBadgeData = TextBadgeData("badge", style = DsTextBadge.Style.Culler),
            iconData = SoleaItem.NOTHING,
        )
    }
}
