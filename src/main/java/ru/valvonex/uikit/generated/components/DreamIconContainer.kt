/*
 * Draws a fixed-size icon tile for a given `VarIconContainer.Style`: an outer box with a coloured
 * shadow holds an inner rounded-rect fill, and an icon image sits on that fill. Sizes, roundings
 * and gravity are read straight from `VarIconContainer`. Shadow, icon reference, colour set and
 * fill colour are resolved per style by calling `invoke(style)`. The preview functions at the end
 * render the same component once for each named style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamIconContainer(style : VarIconContainer.Style, testTag : String?, modifier: Modifier = Modifier) {
    // Width, height, rounding and gravity are the same for every style; only values obtained
    // through `invoke(style)` change between styles.
    val ROOTw : Dp = VarIconContainer.ROOT.width
    val ROOTh : Dp = VarIconContainer.ROOT.height
    val ROOTr : Dp = VarIconContainer.ROOT.rounding
    // Each `invoke(style)` result is cast with `as`, so if the returned value has a different
    // type, composition throws ClassCastException here.
    val ROOTs : DsShadow = VarIconContainer.ROOT.shadow.invoke(style) as DsShadow
    val innerCircleH : Dp = VarIconContainer.innerCircle.height
    val innerCircleW : Dp = VarIconContainer.innerCircle.width
    val iconIconRef : SoleaTypedItem = VarIconContainer.icon.iconRef.invoke(style) as SoleaTypedItem
    val iconGravityY : Float = VarIconContainer.icon.gravityY
    val iconColorset : SoleaColors = VarIconContainer.icon.colorset.invoke(style) as SoleaColors
    val describer = remember{ mutableStateOf(0) }
    // The caller's modifier comes first and the fixed size is applied after it. The shadow uses
    // the outer rounding `ROOTr` so its corners match the box.
    Row(
         modifier = modifier
            .height(ROOTh)
            .width(ROOTw)
            .coloredShadow(
                color = ROOTs.color,
                cornerRadius = ROOTr,
                blurRadius = ROOTs.blurRadius,
                offsetY = ROOTs.offsetY,
                offsetX = ROOTs.offsetX,
            ),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // With `Arrangement.Start` and `Alignment.Top`, the inner fill is pinned to the top-left
        // of the outer box instead of being centred.
        Row(
             modifier = Modifier
                .height(innerCircleH)
                .width(innerCircleW)
                .drawBehind {
                    // This runs in the draw phase, so the fill colour is looked up each time the
                    // inner box draws.
                    val innerCircleFillColor : Color = VarIconContainer.innerCircle.fillColor.invoke(style) as Color
                    val innerCircleR : Dp = VarIconContainer.innerCircle.rounding
                    // `toPx()` uses the current density; for example, an 8 dp rounding at density
                    // 2.0 gives a 16 px corner radius.
                    drawRoundRect(color = innerCircleFillColor, cornerRadius = CornerRadius(innerCircleR.toPx()))
                },
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The painter combines the style's icon reference with its colour set, and the image
            // is sized to fill the whole inner box.
            Image(
                painter = rememberSoleaPainter(SoleaItem(iconIconRef, iconColorset), 1.0f),
                contentDescription = "content description: IconContainer-icon",
                modifier = Modifier
                    .fillMaxHeight(1.0f)
                    .fillMaxWidth(1.0f)
                    .align(gravityYToAlignment(iconGravityY)),
            )
        }
    }
}

/**
 * Each preview passes a fixed `testTag` and one style.
 */
@Preview(name = "IconContainer : amin", showBackground = true)
@Composable
fun DreamIconContainerPreview0() {
    DreamIconContainer(style = VarIconContainer.Style.amin, testTag = "testTag")
}
@Preview(name = "IconContainer : momo", showBackground = true)
@Composable
fun DreamIconContainerPreview1() {
    DreamIconContainer(style = VarIconContainer.Style.momo, testTag = "testTag")
}
@Preview(name = "IconContainer : ardel", showBackground = true)
@Composable
fun DreamIconContainerPreview2() {
    DreamIconContainer(style = VarIconContainer.Style.ardel, testTag = "testTag")
}
@Preview(name = "IconContainer : jovan", showBackground = true)
@Composable
fun DreamIconContainerPreview3() {
    DreamIconContainer(style = VarIconContainer.Style.jovan, testTag = "testTag")
}
