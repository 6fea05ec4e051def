/*
 * Draws a fixed-size age badge: a Row whose height, width, corner radius and fill colour come from
 * VarAgeTextBadge.ROOT, and which holds one caption text styled by VarAgeTextBadge.caption. The
 * size argument drives the Row's height, width and corner radius and the caption's typography. The
 * fill colour and the caption's colour, line limit and alignment are read without it. The previews
 * below render every pairing of five captions and three sizes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.generated.components.VarAgeTextBadge.Size.ceonred
import ru.valvonex.uikit.generated.components.VarAgeTextBadge.Size.eadwyn
import ru.valvonex.uikit.generated.components.VarAgeTextBadge.Size.jambert

/**
 * Height and width are both set from size, so the badge keeps the same box whatever captionStr
 * holds, and a longer caption does not enlarge it. The caption's tag is built by suffixing, so
 * testTag "badge" gives "badge-CaptionText".
 */
@Composable
internal fun DreamAgeTextBadge(
    captionStr: String,
    size: VarAgeTextBadge.Size,
    testTag: String,
    modifier: Modifier = Modifier,
) = Row(modifier = modifier
    .height(VarAgeTextBadge.ROOT.height(size))
    .width(VarAgeTextBadge.ROOT.width(size))
    .drawBehind {
        // drawBehind runs in a draw scope, so toPx converts the dp radius with the current
        // density. Passing the same value twice gives equal x and y corner radii.
        val radius = VarAgeTextBadge.ROOT.rounding(size).toPx()
        // With no size or offset given, the rectangle fills the whole Row bounds. drawBehind
        // paints it before the Row's children, so the caption sits on top of it.
        drawRoundRect(
            color = VarAgeTextBadge.ROOT.fillColor,
            cornerRadius = CornerRadius(radius, radius),
        )
    },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The Row places children from the top, so the caption's vertical position comes only from its
    // own align modifier, mapped from gravityY. gravityX is passed on only as textAlign, while the
    // Row keeps Arrangement.Start horizontally. maxLines caps wrapping at lineCount.
    DsKitTextView(
        typo = VarAgeTextBadge.caption.typo(size),
        color = VarAgeTextBadge.caption.textColor,
        testTag = testTag + "-CaptionText",
        modifier = Modifier.align(gravityYToAlignment(VarAgeTextBadge.caption.gravityY)),
        text = captionStr,
        maxLines = VarAgeTextBadge.caption.lineCount,
        textAlign = gravityToTextAlign(VarAgeTextBadge.caption.gravityX),
    )
}

/**
 * Previews 0 to 4 use size jambert with the captions 0+, 6+, 12+, 16+ and 18+. Because
 * showBackground is false, the backgroundColor value is not applied.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview0() = DreamAgeTextBadge(captionStr = "0+", size = jambert, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview1() = DreamAgeTextBadge(captionStr = "6+", size = jambert, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview2() = DreamAgeTextBadge(captionStr = "12+", size = jambert, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview3() = DreamAgeTextBadge(captionStr = "16+", size = jambert, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview4() = DreamAgeTextBadge(captionStr = "18+", size = jambert, testTag = "testTag")

/**
 * Previews 5 to 9 repeat the same five captions at size eadwyn.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview5() = DreamAgeTextBadge(captionStr = "0+", size = eadwyn, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview6() = DreamAgeTextBadge(captionStr = "6+", size = eadwyn, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview7() = DreamAgeTextBadge(captionStr = "12+", size = eadwyn, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview8() = DreamAgeTextBadge(captionStr = "16+", size = eadwyn, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview9() = DreamAgeTextBadge(captionStr = "18+", size = eadwyn, testTag = "testTag")

/**
 * Previews 10 to 14 repeat them at size ceonred, completing the fifteen pairings.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview10() = DreamAgeTextBadge(captionStr = "0+", size = ceonred, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview11() = DreamAgeTextBadge(captionStr = "6+", size = ceonred, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview12() = DreamAgeTextBadge(captionStr = "12+", size = ceonred, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview13() = DreamAgeTextBadge(captionStr = "16+", size = ceonred, testTag = "testTag")

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable internal fun DreamAgeTextBadgePreview14() = DreamAgeTextBadge(captionStr = "18+", size = ceonred, testTag = "testTag")
