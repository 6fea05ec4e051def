/*
 * Renders one bulb as an empty Box whose height, width, corner rounding, fill color and shadow are
 * all looked up from VarBulb.ROOT using the caller's size, style and shadow mode. Size sets the
 * dimensions and rounding, style sets the fill color, and shadow mode together with style picks
 * the shadow. The shadow modifier comes before drawBehind in the chain, and the preview functions
 * below render fixed combinations of these options with a constant test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.coloredShadow

@Composable
public fun DreamBulb(
    size: VarBulb.Size,
    style: VarBulb.Style,
    shadowMode: VarBulb.ShadowMode,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Resolved during composition from shadowMode and style only, so size plays no part in the
    // shadow's color, blur or offsets.
    val shadow = VarBulb.ROOT.shadow(shadowMode, style)
    val pressed = remember { mutableStateOf(0) }
    // The caller's modifier comes first, so its own constraints and padding wrap the height and
    // width set here; the content lambda is empty, so nothing else sizes the box.
    Box(
        modifier = modifier
            .testTag(testTag)
            .height(VarBulb.ROOT.height(size))
            .width(VarBulb.ROOT.width(size))
            .coloredShadow(
                color = shadow.color,
                borderRadius = VarBulb.ROOT.rounding(size),
                blurRadius = shadow.blurRadius,
                offsetX = shadow.offsetX,
                offsetY = shadow.offsetY,
            )
            .drawBehind {
                // Read in the draw phase, and the fill depends on style alone.
                val bgColor = VarBulb.ROOT.fillColor(style)
                // Converted with the draw scope's density. The shadow above is given the dp number
                // from value instead.
                val rounding = VarBulb.ROOT.rounding(size).toPx()
                // With no size or offset given, the rectangle covers the whole draw area, which is
                // the box's height by width, with equal x and y corner radii.
                drawRoundRect(
                    color = bgColor,
                    cornerRadius = CornerRadius(rounding, rounding)
                )
            }
    ) {}
}

/**
 * Nine previews in all: size mukos is shown for every style with both shadow modes, while niblin
 * is shown for every style with noShadow only.
 */
@Preview
@Composable
private fun DreamBulbPreview0() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.dwafa,
        shadowMode = VarBulb.ShadowMode.withShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview1() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.dwafa,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview2() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.lusik,
        shadowMode = VarBulb.ShadowMode.withShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview3() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.lusik,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview4() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.naba,
        shadowMode = VarBulb.ShadowMode.withShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview5() {
    DreamBulb(
        size = VarBulb.Size.mukos,
        style = VarBulb.Style.naba,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview6() {
    DreamBulb(
        size = VarBulb.Size.niblin,
        style = VarBulb.Style.dwafa,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview7() {
    DreamBulb(
        size = VarBulb.Size.niblin,
        style = VarBulb.Style.lusik,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamBulbPreview8() {
    DreamBulb(
        size = VarBulb.Size.niblin,
        style = VarBulb.Style.naba,
        shadowMode = VarBulb.ShadowMode.noShadow,
        testTag = "testTag",
    )
}
