/*
 * Renders one add-more control as a box whose size, shape, colors, opacity, shadow and icon are
 * all looked up from VarAddMore using the caller's style, variation and enabled flag. A single
 * touch-and-focus state drives the animated fill and stroke colors, the icon colorset and the
 * click handling. The root Modifier is built step by step in a fixed order: alpha, size, aspect
 * ratio, shape fill and border, size capture, shadow, then click. The measured height is written
 * back into remembered state so that a fully rounded control can size its shadow corners. Eighteen
 * previews cover every style, variation and enabled combination used here.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Composes the control from VarAddMore lookups. Sizing comes from the variation, colors from style
 * and the interaction state, and isEnabled both gates clicks and selects the disabled colors,
 * opacity and shadow.
 */
@Composable
public fun DreamAddMore(
    style: VarAddMore.Style,
    variation: VarAddMore.Variation,
    aTestTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // This state feeds the two color animations, the icon colorset and combinedClickable, so press
    // and focus changes reach every visual at once.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()

    // The tag is assigned on every composition, so the requester always carries the tag most
    // recently passed in.
    focusRequester.aTestTag = aTestTag

    // Delegated with by, so fillColor is read as a State value and the background repaints as the
    // animation advances between touch and focus states.
    val fillColor by animateTouchFocusColor(
        touchState = touchState,
        label = "fillColor",
        transitionDuration = { state -> VarAddMore.ROOT.transitionDuration(state) },
        colorFun = { state -> VarAddMore.ROOT.fillColor(isEnabled, style, state) },
    )
    // Uses the same touchState and transition duration as the fill, so fill and stroke stay in
    // step during state changes.
    val strokeColor by animateTouchFocusColor(
        touchState = touchState,
        label = "strokeColor",
        transitionDuration = { state -> VarAddMore.ROOT.transitionDuration(state) },
        colorFun = { state -> VarAddMore.ROOT.strokeColor(isEnabled, style, state) },
    )
    // The shadow depends only on isEnabled and variation, not on touch or focus, so it does not
    // change when the control is pressed or focused.
    val shadow = VarAddMore.ROOT.shadow(isEnabled, variation)

    // Holds the last measured height in pixels. It starts at 0, so on the first frame a fully
    // rounded shadow has a 0 dp corner radius until layout reports a height.
    var rootSize by remember { mutableStateOf(0) }
    var root = modifier
        .graphicsLayer {
            // The opacity is read inside the layer block and converted to the Float that alpha
            // requires, for example 0.5 becomes 0.5f.
            val nnData = VarAddMore.ROOT.opacity(isEnabled)
            alpha = nnData.toFloat()
        }

    // A null height or width leaves that dimension to the incoming constraints, and the aspect
    // ratio below then derives it.
    VarAddMore.ROOT.height(variation)?.let {
        root = root.height(it)
    }
    VarAddMore.ROOT.width(variation)?.let {
        root = root.width(it)
    }
    // With matchHeightConstraintsFirst false, the width constraint is tried first, so a ratio of 1
    // on a 48 dp width gives a 48 dp height.
    root = root
        .aspectRatio(
            ratio = VarAddMore.ROOT.aspectRatio(variation).toFloat(),
            matchHeightConstraintsFirst = false,
        )

    val isFullyRounded = VarAddMore.ROOT.isFullyRounded(variation)
    // The same shape object is shared by the background and the border so that their outlines
    // match.
    val shape = if (isFullyRounded) CircleShape else RoundedCornerShape(VarAddMore.ROOT.rounding(variation))

    // onGloballyPositioned stores only the height, because the circle radius below is half the
    // height.
    root = root
        .background(color = fillColor, shape = shape)
        .border(
            width = VarAddMore.ROOT.strokeThickness,
            color = strokeColor,
            shape = shape,
        )
        .onGloballyPositioned { coordinates -> rootSize = coordinates.size.height }

    // A fully rounded root uses half of its measured height as the shadow corner radius
    val shadowCornerRadius = if (isFullyRounded) {
        // Integer division truncates: a 95 px height gives 47 px, which at density 2 becomes 23.5
        // dp.
        with(LocalDensity.current) { (rootSize / 2).toDp() }
    } else {
        VarAddMore.ROOT.rounding(variation)
    }

    // The shadow is added after the shape modifiers and the clickable is added last, so a
    // reordering here changes how the modifier chain is composed.
    root = root
        .coloredShadow(
            color = shadow.color,
            radius = shadowCornerRadius,
            blurRadius = shadow.blurRadius,
            offsetY = shadow.offsetY,
            offsetX = shadow.offsetX,
        )
        .combinedClickable(
            enabled = isEnabled,
            onClick = onClick,
            focusRequester = focusRequester,
            touchState = touchState,
        )

    // TopStart alignment is the box default. The icon sets its own alignment through align.
    Box(
        modifier = root,
        contentAlignment = Alignment.TopStart,
    ) {
        val iconItem = VarAddMore.icon.iconRef(variation)
        // touchState.value is read directly rather than through animateTouchFocusColor, so the
        // icon colorset switches between states without a transition.
        val iconColorset = VarAddMore.icon.colorset(isEnabled, style, touchState.value)
        // The icon reference and colorset are combined into one SoleaItem and painted at a scale
        // of 1.0f.
        val iconPainter = rememberSoleaPainter(
            SoleaItem(iconItem, iconColorset),
            1.0f,
        )

        // The image fills the whole box on both axes, so the gravity alignment only affects where
        // a painter smaller than the box sits.
        Image(
            painter = iconPainter,
            contentDescription = "content description: " + "AddMore-icon",
            modifier = Modifier
                .fillMaxHeight(1.0f)
                .fillMaxWidth(1.0f)
                .align(gravityToAlignment(VarAddMore.icon.gravityX, VarAddMore.icon.gravityY)),
        )
    }
}

/**
 * Previews 0 to 8 cover the enabled state, cycling the styles navakhi, racugar and cragoto within
 * each variation ba, namnir and kanvo.
 */
@Preview
@Composable
public fun DreamAddMorePreview0() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview1() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview2() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview3() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview4() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview5() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview6() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview7() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview8() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = true,
    )
}

/**
 * Previews 9 to 17 repeat the same style and variation order with isEnabled set to false, so they
 * show the disabled colors, opacity and shadow.
 */
@Preview
@Composable
public fun DreamAddMorePreview9() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview10() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview11() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.ba,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview12() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview13() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview14() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.namnir,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview15() {
    DreamAddMore(
        style = VarAddMore.Style.navakhi,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview16() {
    DreamAddMore(
        style = VarAddMore.Style.racugar,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
public fun DreamAddMorePreview17() {
    DreamAddMore(
        style = VarAddMore.Style.cragoto,
        variation = VarAddMore.Variation.kanvo,
        aTestTag = "testTag",
        isEnabled = false,
    )
}
