/*
 * Draws a clickable tile whose shape is set by the type's aspect ratio and whose look is set by
 * the variant, with an optional caption and an optional icon. A single touch-and-focus state
 * drives the click animation and the animated fill and caption colours, which are read from the
 * VarMoreTile tables for the current state. Screen width selects the grid, and the grid picks the
 * corner rounding. Three previews render each type with the caption and icon turned off.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.Grid
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws one tile. Both the caption and the icon are gated only by their has flags. A null
 * captionStr or iconName is passed through as it is, and onClick runs through combinedClickable,
 * which also receives the focus requester.
 */
@Composable
fun DreamMoreTile(
    hasCaption: Boolean,
    captionStr: String?,
    hasIcon: Boolean,
    iconName: String?,
    type: VarMoreTile.Type?,
    variant: VarMoreTile.Variant?,
    testTag: String?,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    screenWidth: Dp = screenWidthDp(),
    onClick: () -> Unit = {},
) {
    // The touch state is shared by every animate call, the click animation and the icon colorset.
    // Each of these reads its target values from the same state.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    // The provider is called again on every recomposition, and aTestTag is reassigned each time,
    // so the requester always carries the current testTag.
    var focusRequester = focusRequesterProvider()
    focusRequester.aTestTag = testTag

    // Wide grid starts at 600dp of screen width
    val grid = if (screenWidth >= 600.dp) Grid.Wide else Grid.Narrow

    // Animates the fill colour towards the value for the current state. The duration is looked up
    // for each target state. The result is read through .value inside drawBehind, so colour
    // changes repaint the tile without affecting layout.
    val rootFillColor = animateTouchFocusColor(
        touchState,
        "fillColor",
        { VarMoreTile.ROOT.transitionDuration(variant, it) },
        { VarMoreTile.ROOT.fillColor(variant, it) },
    )

    val rootScaleRatio = animateTouchFocusFloat(
        touchState,
        "scaleRatio",
        { VarMoreTile.ROOT.transitionDuration(variant, it) },
        { VarMoreTile.ROOT.scaleRatio(variant, it) },
    )

    val rootOutlineColor = animateTouchFocusColor(
        touchState,
        "outlineColor",
        { VarMoreTile.ROOT.transitionDuration(variant, it) },
        { VarMoreTile.ROOT.outlineColor(variant, it) },
    )

    // Root
    Box(modifier
        .aspectRatio(VarMoreTile.ROOT.aspectRatio(type))
        .drawBehind {
            // The radius is resolved in the draw scope, so toPx uses the current density. For
            // example, a screenWidth of 600dp or more picks the rounding for Grid.Wide, and
            // anything narrower picks the rounding for Grid.Narrow.
            val radius = VarMoreTile.ROOT.rounding(grid, variant).toPx()
            drawRoundRect(
                color = rootFillColor.value,
                cornerRadius = CornerRadius(radius, radius),
            )
        }
        .combinedClickable(
            onClick = onClick,
            touchState = touchState,
            clickAnimation = ClickAnimation.scaleByTouchState(touchState,
                transitionDuration = { VarMoreTile.ROOT.transitionDuration(variant, it) },
                scaleRatio = { VarMoreTile.ROOT.scaleRatio(variant, it) },
                stillScaleRatio = VarMoreTile.ROOT.scaleRatio(variant, TouchState.Touched)
            ),
            focusRequester = focusRequester,
        ),
        contentAlignment = Alignment.TopStart
    ){
        // The caption colour is animated even when hasCaption is false. This keeps the same
        // animate call in place whether or not the caption is shown.
        val captionTextColor = animateTouchFocusColor(
            touchState,
            "textColor",
            { VarMoreTile.ROOT.transitionDuration(variant, it) },
            { VarMoreTile.caption.textColor(variant, it) },
        )
        // The caption padding uses padX on both sides and padY at the bottom. The top padding
        // comes from an offset that depends on the type, so each tile shape places the caption at
        // its own height. The caption's textAlign and its alignment in the box both follow the
        // caption gravity.
        if (hasCaption){
            DsKitTextView(
                typo = VarMoreTile.caption.typo,
                color = captionTextColor.value,
                text = captionStr,
                testTag = "$testTag-CaptionText",
                modifier = Modifier
                    .reversablePadding(
                        false,
                        VarMoreTile.ROOT.padX,
                        VarMoreTile.caption.offsetTop(type),
                        VarMoreTile.ROOT.padX,
                        VarMoreTile.ROOT.padY
                    )
                    .align(gravityToAlignment(VarMoreTile.caption.gravityX, VarMoreTile.caption.gravityY)),
                textAlign = gravityToTextAlign(VarMoreTile.caption.gravityX)
            )
        }
        if (hasIcon){
            // The icon colorset is picked directly from the current touchState.value instead of
            // through an animate helper. This means it switches as soon as the state changes,
            // while the fill and caption colours fade over their transition duration.
            val colorset = VarMoreTile.icon.colorset(variant, touchState.value)
            Image(
                painter = rememberSoleaPainter(icon = SoleaItem.iconOf(iconName, colorset), 1f),
                contentDescription = "content description: MoreTile-icon",
                modifier = Modifier
                    .reversablePadding(
                        false,
                        VarMoreTile.ROOT.padX,
                        VarMoreTile.icon.offsetTop(type),
                        VarMoreTile.ROOT.padX,
                        VarMoreTile.ROOT.padY
                    )
                    .height(VarMoreTile.icon.height)
                    .width(VarMoreTile.icon.width)
                    .align(gravityToAlignment(VarMoreTile.icon.gravityX, VarMoreTile.icon.gravityY))
            )
        }
    }
}

/**
 * Each preview turns off both the caption and the icon, so only the fill and the aspect ratio for
 * that type are shown, on a 400dp-wide black background.
 */
@Preview(name = "type-poster", showBackground = true, backgroundColor = 0x000000,
    widthDp = 400
)
@Composable
private fun DreamMoreTilePreview0() {
    DreamMoreTile(
        hasCaption = false,
        captionStr = "More items",
        hasIcon = false,
        iconName = "",
        type = VarMoreTile.Type.poster,
        variant = VarMoreTile.Variant.natrus,
        testTag = "testTag"
    )
}

/**
 * Shows the same natrus tile as the first preview, but with the posterAlt aspect ratio.
 */
@Preview(name = "type-posterAlt", showBackground = true, backgroundColor = 0x000000,
    widthDp = 400
)
@Composable
private fun DreamMoreTilePreview1() {
    DreamMoreTile(
        hasCaption = false,
        captionStr = "More items",
        hasIcon = false,
        iconName = "",
        type = VarMoreTile.Type.posterAlt,
        variant = VarMoreTile.Variant.natrus,
        testTag = "testTag"
    )
}

/**
 * Shows the same natrus tile with the horizontalPosterAlt aspect ratio.
 */
@Preview(name = "type-horizontalPosterAlt", showBackground = true, backgroundColor = 0x000000,
    widthDp = 400
)
@Composable
private fun DreamMoreTilePreview2() {
    DreamMoreTile(
        hasCaption = false,
        captionStr = "More items",
        hasIcon = false,
        iconName = "",
        type = VarMoreTile.Type.horizontalPosterAlt,
        variant = VarMoreTile.Variant.natrus,
        testTag = "testTag"
    )
}
