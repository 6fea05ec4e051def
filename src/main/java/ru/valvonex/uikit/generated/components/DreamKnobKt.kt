/*
 * Draws a tappable knob: a fixed-size rounded box whose fill and border colours animate with touch
 * and focus, with a tinted icon placed inside. `size` picks every dimension from the ROOT and icon
 * tables, and `style` picks the colours, the icon and its tint. One remembered touch state drives
 * the colour animations, the icon tint and the click scale animation, so all of them follow the
 * same presses and focus changes. The previews render each size with each style, enabled and then
 * disabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.generated.components.VarKnob.ROOT
import ru.valvonex.uikit.generated.components.VarKnob.Size
import ru.valvonex.uikit.generated.components.VarKnob.Style
import ru.valvonex.uikit.generated.components.VarKnob.icon
import ru.valvonex.uikit.utils.SoleaItem

/**
 * `size` sets height, width, corner rounding, stroke thickness and icon geometry, while `style`
 * sets fill, stroke, icon and tint. `isEnabled` and `onClick` only reach `combinedClickable`, and
 * the colour lookups never read them directly.
 */
@Composable
public fun DreamKnob(
    size: Size,
    style: Style,
    testTag: String?,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The same provider is given to the touch state and is also called below, so the requester
    // tagged here is the one passed to `combinedClickable`.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)

    val focusRequesterLambda = focusRequesterProvider()
    // This assignment runs on every recomposition, so the requester always carries the latest
    // `testTag` value, including null.
    focusRequesterLambda.aTestTag = testTag

    // The duration depends only on the touch state, not on size or style, so both colour
    // animations and the click scale share one timing table.
    val transitionDuration = { touchState: TouchState -> ROOT.transitionDuration(touchState) }

    // Keyed on `style`, this lambda is rebuilt only when the style changes, and the animation
    // keeps mapping each touch state to that style's fill.
    val fillColorCached = remember(
        style
    ) {
        { touchState: TouchState -> ROOT.fillColor(style, touchState) }
    }
    // The result is a State whose value is unwrapped twice in `drawBehind` and rebuilt into a
    // Color there. Reading it in the draw phase lets colour changes redraw without recomposing.
    val fillColor = touchState.animateTouchFocusColor(
        "fillColor",
        transitionDuration,
        fillColorCached
    )
    // Same caching as the fill: the stroke colour per touch state is recomputed only when `style`
    // changes.
    val strokeColorCached = remember(
        style
    ) {
        { touchState: TouchState -> ROOT.strokeColor(style, touchState) }
    }
    // Unlike the fill, `strokeColor.value` is read while building the `border` modifier, so each
    // animation frame of the stroke recomposes this function.
    val strokeColor = touchState.animateTouchFocusColor(
        "strokeColor",
        transitionDuration,
        strokeColorCached
    )

    touchState.animateTouchFocusFloat(
        "scaleRatio",
        transitionDuration
    ) { touchState ->
        ROOT.scaleRatio(touchState)
        1f
    }


    // The caller's modifier comes first, so anything it adds sits outside the fixed height and
    // width taken from the size table. Fill, border and click handling then all cover that same
    // fixed box.
    Box(
        modifier = modifier
            .height(ROOT.height(size))
            .width(ROOT.width(size))
            .drawBehind {
                val color = fillColor.value.value
                // The rounding is converted to pixels inside the draw scope, so it uses the
                // current density. The same dp value shapes the border below, keeping the fill and
                // outline corners matched.
                val rounding = ROOT.rounding(size).toPx()
                drawRoundRect(
                    color = Color(color),
                    cornerRadius = CornerRadius(rounding, rounding)
                )
            }
            .border(
                ROOT.strokeThickness(size), strokeColor.value, RoundedCornerShape(ROOT.rounding(size))
            )
            .combinedClickable(
                onClick,
                null,
                focusRequesterLambda,
                false,
                isEnabled,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                touchState,
                false,
                ClickAnimation.scaleByTouchState(
                    null,
                    touchState,
                    ROOT.transitionDuration,
                    ROOT.scaleRatio,
                    run {
                        ROOT.scaleRatio(TouchState.Touched)
                        1f
                    },
                    null
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The tint is read straight from `touchState.value`, with no animation, so the icon colour
        // switches instantly when the state changes while the fill and stroke fade.
        icon.iconRef(style).let { iconItem ->
            val icon_tintColor = icon.colorset(style, touchState.value)
            // A new SoleaItem pairs the icon reference with the current tint on each
            // recomposition, and the painter is remembered through `rememberSoleaPainter`.
            val icon_painter = rememberSoleaPainter(SoleaItem(iconItem, icon_tintColor), 1f)
            // Offsets from the size table are passed for both horizontal sides and both vertical
            // sides before the icon's own height and width are applied.
            Image(
                painter = icon_painter,
                contentDescription = "content description: Knob-icon",
                modifier = Modifier
                    .reversablePadding(false, icon.offsetX(size), icon.offsetY(size), icon.offsetX(size), icon.offsetY(size))
                    .height(icon.height(size))
                    .width(icon.width(size))
                    .align(
                        gravityToAlignment(
                            run {
                                icon.gravityX(size)
                                "center"
                            },
                            run {
                                icon.gravityY(size)
                                "center"
                            }
                        )
                    ),
            )
        }
    }
}

/**
 * The 24 previews form a grid. Indices 0 to 11 are enabled and 12 to 23 are disabled, and within
 * each half the sizes go teeth, shine, sandy, pancake, each paired with rakash, ekon and ajin in
 * turn.
 */
@Preview
@Composable
internal fun DreamKnobPreview0() {
    // Only the required arguments and `isEnabled` are set, so each preview uses the default focus
    // provider and the no-op click.
    DreamKnob(
        size = Size.teeth, style = Style.rakash, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview1() {
    DreamKnob(
        size = Size.teeth, style = Style.ekon, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview2() {
    DreamKnob(
        size = Size.teeth, style = Style.ajin, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview3() {
    DreamKnob(
        size = Size.shine, style = Style.rakash, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview4() {
    DreamKnob(
        size = Size.shine, style = Style.ekon, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview5() {
    DreamKnob(
        size = Size.shine, style = Style.ajin, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview6() {
    DreamKnob(
        size = Size.sandy, style = Style.rakash, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview7() {
    DreamKnob(
        size = Size.sandy, style = Style.ekon, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview8() {
    DreamKnob(
        size = Size.sandy, style = Style.ajin, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview9() {
    DreamKnob(
        size = Size.pancake, style = Style.rakash, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview10() {
    DreamKnob(
        size = Size.pancake, style = Style.ekon, testTag = "testTag", isEnabled = true
    )
}

@Preview
@Composable
internal fun DreamKnobPreview11() {
    DreamKnob(
        size = Size.pancake, style = Style.ajin, testTag = "testTag", isEnabled = true
    )
}

/**
 * The disabled half begins here and repeats the same size and style order as indices 0 to 11.
 */
@Preview
@Composable
internal fun DreamKnobPreview12() {
    DreamKnob(
        size = Size.teeth, style = Style.rakash, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview13() {
    DreamKnob(
        size = Size.teeth, style = Style.ekon, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview14() {
    DreamKnob(
        size = Size.teeth, style = Style.ajin, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview15() {
    DreamKnob(
        size = Size.shine, style = Style.rakash, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview16() {
    DreamKnob(
        size = Size.shine, style = Style.ekon, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview17() {
    DreamKnob(
        size = Size.shine, style = Style.ajin, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview18() {
    DreamKnob(
        size = Size.sandy, style = Style.rakash, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview19() {
    DreamKnob(
        size = Size.sandy, style = Style.ekon, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview20() {
    DreamKnob(
        size = Size.sandy, style = Style.ajin, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview21() {
    DreamKnob(
        size = Size.pancake, style = Style.rakash, testTag = "testTag", isEnabled = false
    )
}

@Preview
@Composable
internal fun DreamKnobPreview22() {
    DreamKnob(
        size = Size.pancake, style = Style.ekon, testTag = "testTag", isEnabled = false
    )
}

/**
 * The preview index is 12 when disabled plus 3 times the size position plus the style position.
 * For example, pancake (3) with ajin (2), disabled, gives 12 + 9 + 2 = 23, the last preview.
 */
@Preview
@Composable
internal fun DreamKnobPreview23() {
    DreamKnob(
        size = Size.pancake, style = Style.ajin, testTag = "testTag", isEnabled = false
    )
}
