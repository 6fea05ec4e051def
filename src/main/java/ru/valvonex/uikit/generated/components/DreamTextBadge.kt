/*
 * Draws a one-row badge whose height, corner radii, fill, stroke, text style and shadow all come
 * from the VarTextBadge tables, keyed by the chosen size, style and shadow mode. The root modifier
 * is built in steps (height, background, border, shadow) and handed to a Row. The Row holds an
 * optional icon, then an optional picture, then the text. Spacing comes from each child's padding,
 * which mixes the root padX/padY with that child's own offsetTop and offsetRight, not from the
 * Row's arrangement. The previews render the twelve combinations of the two sizes, three styles
 * and two shadow modes imported here.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.generated.components.VarTextBadge.ShadowMode.noShadow
import ru.valvonex.uikit.generated.components.VarTextBadge.ShadowMode.withShadow
import ru.valvonex.uikit.generated.components.VarTextBadge.Size.dadom
import ru.valvonex.uikit.generated.components.VarTextBadge.Size.klemud
import ru.valvonex.uikit.generated.components.VarTextBadge.Style.alli
import ru.valvonex.uikit.generated.components.VarTextBadge.Style.dor
import ru.valvonex.uikit.generated.components.VarTextBadge.Style.mul
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Size picks every dimension and the typography, style picks every colour, and shadowMode together
 * with style picks the shadow. The text is always drawn; the icon and the picture appear only when
 * their flags are true.
 */
@Composable
internal fun DreamTextBadge(
    hasIcon: Boolean,
    iconName: String,
    hasPicture: Boolean,
    pictureName: String,
    textStr: String,
    strikeoutStr: String,
    hasInlinePicture: Boolean,
    inlinePictureName: String,
    size: VarTextBadge.Size,
    style: VarTextBadge.Style,
    shadowMode: VarTextBadge.ShadowMode,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The shadow is looked up from both shadowMode and style, so changing the style alone can
    // change the shadow. Its four fields feed coloredShadow below.
    val shadow = VarTextBadge.ROOT.shadow(shadowMode, style)
    val collapsed = remember { mutableStateOf<Int>(0) }
    // remember { false } gives the same false on every recomposition. Each reversablePadding call
    // below receives it as its first argument.
    val svgReversed = remember { false }
    // Only size sets the badge height. Width is left to the caller's modifier and the Row's
    // content.
    val modifier2 = modifier
        .height(VarTextBadge.ROOT.height(size))

    // Background comes before border in the chain, so the stroke is painted over the edge of the
    // fill. Both use the same four corner radii; if one shape changes, the other must change too
    // or the stroke and fill corners will not match.
    val modifier3 = modifier2.background(
        color = VarTextBadge.ROOT.fillColor(style),
        shape =
        RoundedCornerShape(
            topStart = VarTextBadge.ROOT.roundingTopLeft(size),
            topEnd = VarTextBadge.ROOT.roundingTopRight(size),
            bottomStart = VarTextBadge.ROOT.roundingBottomLeft(size),
            bottomEnd = VarTextBadge.ROOT.roundingBottomRight(size)
        ),

        )
    // Stroke width and colour depend on style only, while the corner radii depend on size.
    val modifier4 = modifier3.border(
        width = VarTextBadge.ROOT.strokeThickness(style),
        color = VarTextBadge.ROOT.strokeColor(style),
        shape =
        RoundedCornerShape(
            topStart = VarTextBadge.ROOT.roundingTopLeft(size),
            topEnd = VarTextBadge.ROOT.roundingTopRight(size),
            bottomStart = VarTextBadge.ROOT.roundingBottomLeft(size),
            bottomEnd = VarTextBadge.ROOT.roundingBottomRight(size)
        )
    )
    // The shadow is appended last, after height, background and border, and takes all four of its
    // values from the shadow looked up above.
    val modifier5 = modifier4.coloredShadow(
        color = shadow.color,
        blurRadius = shadow.blurRadius,
        offsetX = shadow.offsetX,
        offsetY = shadow.offsetY)

    // With Start arrangement and Top alignment, the children are packed from the left edge and
    // pinned to the top. Each child's vertical position is therefore set only by its own top
    // padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier5,
    ) {
        if (hasIcon) {
            // The icon's colour set follows the style, so its tint changes with the badge style.
            // An alpha of 1.0f draws it fully opaque.
            val painter = rememberSoleaPainter(
                SoleaItem.iconOf(
                    iconName,
                    VarTextBadge.icon.colorset(style)),
                alpha = 1.0f,
            )
            // The icon takes padX on its start side and offsetRight on its end side. The text also
            // starts with padX, so the gap between icon and text is offsetRight + padX; for
            // example, 4.dp + 8.dp gives 12.dp.
            val modifier11 = Modifier.reversablePadding(
                svgReversed,
                top = VarTextBadge.icon.offsetTop(size),
                bottom = VarTextBadge.ROOT.padY(size),
                start = VarTextBadge.ROOT.padX(size),
                end = VarTextBadge.icon.offsetRight(size))
            // A null table height leaves modifier11 unchanged, so the painter's own size decides.
            // Because the height follows the padding in the chain, it sizes the content inside the
            // padding. For example, top 2.dp, bottom 4.dp and height 16.dp take up 22.dp.
            val modifier12 = VarTextBadge.icon.height(size)?.let {
                modifier11
                    .height(it)
            } ?: modifier11

            // Width follows the same rule: a null entry keeps the previous modifier, and a
            // non-null entry sizes the content inside the padding.
            val modifier13 = VarTextBadge.icon.width(size)?.let {
                modifier12
                    .width(it)
            } ?: modifier12

            // The content description is a fixed string and does not change with iconName.
            Image(painter = painter, contentDescription = "content description: TextBadge-icon", modifier = modifier13
                ,
            )
        }

        // Unlike the icon, the picture only has an optional height from the table. Its width comes
        // from the painter, so the text after it keeps the rest of the row.
        if (hasPicture) {
            // The picture uses the same lookup scheme as the icon, but reads the picture table.
            // When both flags are true, the icon and the picture each add padX on their start
            // side.
            val painter = rememberSoleaPainter(
                SoleaItem.iconOf(
                    pictureName,
                    VarTextBadge.picture.colorset(style)),
                alpha = 1.0f,
            )
            // The end padding is picture.offsetRight, so the gap before the text is that offset
            // plus the text's starting padX.
            val modifier11 = Modifier.reversablePadding(
                svgReversed,
                top = VarTextBadge.picture.offsetTop(size),
                bottom = VarTextBadge.ROOT.padY(size),
                start = VarTextBadge.ROOT.padX(size),
                end = VarTextBadge.picture.offsetRight(size))
            val modifier12 = VarTextBadge.picture.height(size)?.let {
                modifier11
                    .height(it)
            } ?: modifier11

            // wrapContentWidth lets the picture keep its measured width instead of taking a width
            // from the table.
            Image(painter = painter, contentDescription = "content description: TextBadge-picture", modifier = modifier12
                .wrapContentWidth(),
            )
        }

        // The text comes last and has padX on both sides, so it always ends padX from the badge's
        // right edge. Typography depends on size and colour on style. For example, a testTag of
        // "testTag" becomes "testTag-Text" here, while the images carry no test tag.
        DsKitTextView(
            typo = VarTextBadge.text.typo(size),
            textColor = VarTextBadge.text.textColor(style),
            testTag = "${testTag}-Text",
            modifier = Modifier.reversablePadding(
                svgReversed,
                start = VarTextBadge.ROOT.padX(size),
                end = VarTextBadge.ROOT.padX(size),
                top = VarTextBadge.text.offsetTop(size),
                bottom = VarTextBadge.ROOT.padY(size),
            )
            ,
            text = textStr,
            lineCount = VarTextBadge.text.lineCount,
        )
    }
}

/**
 * Previews 0 to 5 use size dadom and 6 to 11 use klemud. Within each half, the styles run dor,
 * mul, alli, and each style is shown first with noShadow, then withShadow.
 */
@Preview
@Composable
private fun DreamTextBadgePreview0() {
    // hasIcon and hasPicture are false, so the "null" names are never read; only the text, size,
    // style and shadow affect what is drawn.
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "New episode",
        strikeoutStr = "New episode",
        hasInlinePicture = false,
        inlinePictureName = "New episode",
        size = dadom,
        style = dor,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

/**
 * Differs from preview 0 only in shadowMode, so comparing the two isolates the shadow for dadom
 * with dor.
 */
@Preview
@Composable
private fun DreamTextBadgePreview1() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "New episode",
        strikeoutStr = "New episode",
        hasInlinePicture = false,
        inlinePictureName = "New episode",
        size = dadom,
        style = dor,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}

/**
 * Here the style is mul, which changes the fill, stroke, text colour and shadow lookup while
 * keeping the dadom dimensions.
 */
@Preview
@Composable
private fun DreamTextBadgePreview2() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "−42% for Everything",
        strikeoutStr = "−42% for Everything",
        hasInlinePicture = false,
        inlinePictureName = "−42% for Everything",
        size = dadom,
        style = mul,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamTextBadgePreview3() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "−42% for Everything",
        strikeoutStr = "−42% for Everything",
        hasInlinePicture = false,
        inlinePictureName = "−42% for Everything",
        size = dadom,
        style = mul,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}

/**
 * With style alli, this preview and the next complete the dadom half.
 */
@Preview
@Composable
private fun DreamTextBadgePreview4() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "Exclusive",
        strikeoutStr = "Exclusive",
        hasInlinePicture = false,
        inlinePictureName = "Exclusive",
        size = dadom,
        style = alli,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamTextBadgePreview5() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "Exclusive",
        strikeoutStr = "Exclusive",
        hasInlinePicture = false,
        inlinePictureName = "Exclusive",
        size = dadom,
        style = alli,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}

/**
 * From here on the size is klemud, which changes the height, radii, padding and typography while
 * the styles repeat in the same order.
 */
@Preview
@Composable
private fun DreamTextBadgePreview6() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "New episode",
        strikeoutStr = "New episode",
        hasInlinePicture = false,
        inlinePictureName = "New episode",
        size = klemud,
        style = dor,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamTextBadgePreview7() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "New episode",
        strikeoutStr = "New episode",
        hasInlinePicture = false,
        inlinePictureName = "New episode",
        size = klemud,
        style = dor,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamTextBadgePreview8() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "−42% for Everything",
        strikeoutStr = "−42% for Everything",
        hasInlinePicture = false,
        inlinePictureName = "−42% for Everything",
        size = klemud,
        style = mul,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

/**
 * Like preview 3, but at klemud size, so the two show how the longer mul text fits each size.
 */
@Preview
@Composable
private fun DreamTextBadgePreview9() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "−42% for Everything",
        strikeoutStr = "−42% for Everything",
        hasInlinePicture = false,
        inlinePictureName = "−42% for Everything",
        size = klemud,
        style = mul,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamTextBadgePreview10() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "Exclusive",
        strikeoutStr = "Exclusive",
        hasInlinePicture = false,
        inlinePictureName = "Exclusive",
        size = klemud,
        style = alli,
        shadowMode = noShadow,
        testTag = "testTag",
    )
}

/**
 * The last combination: klemud size, alli style, with shadow.
 */
@Preview
@Composable
private fun DreamTextBadgePreview11() {
    DreamTextBadge(
        hasIcon = false,
        iconName = "null",
        hasPicture = false,
        pictureName = "null",
        textStr = "Exclusive",
        strikeoutStr = "Exclusive",
        hasInlinePicture = false,
        inlinePictureName = "Exclusive",
        size = klemud,
        style = alli,
        shadowMode = withShadow,
        testTag = "testTag",
    )
}
