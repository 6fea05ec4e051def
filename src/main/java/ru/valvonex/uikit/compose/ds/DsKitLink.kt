/*
 * Renders a clickable text link whose bottom bar grows into a full-height highlight behind the
 * text when the link is touched or focused. A single touch state drives three animations: fill
 * color, text color and bar height. Their timings and opacity come from the narrow or wide link
 * token set. The default parameters chain together: the focus requester lambda is built first, and
 * the default touch state is then remembered from it. A passed-in provider therefore also feeds
 * the default touch state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Draws every link style on one background so enabled and disabled variants can be compared.
 */
@Preview(showBackground = false)
@Composable
private fun DsKitLinkPreview() {
    Column(
        modifier = Modifier.background(DsColor.varna.color, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each style is shown twice: enabled at size Ibol and disabled at size Kerzed.
        DsLink.Style.all.forEach { (_, style) ->
            DsKitLink(
                onClick = {},
                size = DsLink.Size.Ibol,
                style = style,
                typo = DsTypo.amphiris,
                text = "Рабочая ссылочка",
                textColor = DsColor.sofia.color,
                enabled = true,
                testTag = "",
                focusable = false,
            )
            DsKitLink(
                onClick = {},
                size = DsLink.Size.Kerzed,
                style = style,
                typo = DsTypo.amphiris,
                text = "Нерабочая ссылочка жестб",
                textColor = DsColor.sofia.color,
                enabled = false,
                testTag = "",
                focusable = false,
            )
        }
    }
}

/**
 * Callers may pass their own touch state to drive the animations from outside. Focusability is
 * applied through the default provider, which sets canFocus on the requester from `focusable`
 * during each composition.
 */
@Composable
fun DsKitLink(
    onClick: () -> Unit,
    size: DsLink.Size.BaseSize,
    style: DsLink.Style.BaseStyle,
    typo: DsTypo,
    text: String,
    textColor: Color,
    enabled: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    focusable: Boolean = false,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda().also { it().canFocus = focusable },
    touchState: MutableState<TouchState> = rememberTouchAndFocusState(focusRequesterProvider),
    screenWidth: Dp = screenWidthDp(),
) {
    // Picks the token set by width, for example 411.dp gives narrow and 800.dp gives wide; exactly
    // 600.dp counts as wide.
    val link = if (screenWidth < 600.dp) DsLink.narrow else DsLink.wide
    // Kept uncalled and handed to both color animations, while the bar animation calls it with the
    // current state.
    val transitionDuration = link.transitionDurationByState

    val fillColor = animateTouchFocusColor(touchState, "fillColor", transitionDuration, { state ->
        style.fillColorByState(enabled, state)
    })

    val textColorByState = animateTouchFocusColor(touchState, "textColor", transitionDuration, { state ->
        style.textColorByState(enabled, state)
    })

    // Touched or Focused raises the bar to the full line height, so it covers the text; every
    // other state shrinks it back to the style's underline size.
    val underlineHeight by animateDpAsState(
        targetValue = when (touchState.value) {
            TouchState.Focused, TouchState.Touched -> typo.lineHeight.dp
            else -> size.underlineSize
        },
        label = "underlineHeight",
        animationSpec = tween(link.transitionDurationByState(touchState.value))
    )

    // The height is fixed at the line height so a full-height bar exactly fills the row. The alpha
    // dims the link according to `enabled`. The clickable modifier receives the same touch state,
    // so pressing or focusing restarts the animations above.
    ConstraintLayout(
        modifier = modifier
            .height(typo.lineHeight.dp)
            .wrapContentWidth()
            .alpha(link.opacityByState(enabled))
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequesterProvider(),
                enabled = enabled,
                touchState = touchState
            )
            .testTag(testTag)
    ) {
        // The bar is drawn first, so the text composes over it.
        val (shape, textLayout) = createRefs()
        Box(
            modifier = Modifier
                .height(underlineHeight)
                .background(fillColor.value, RectangleShape)
                .constrainAs(shape) {
                    // Pinned to the bottom, so a growing height extends the bar upward; its start
                    // and end follow the text, which keeps the bar exactly as wide as the label.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(textLayout.start)
                    end.linkTo(textLayout.end)
                    width = Dimension.fillToConstraints
                }
        )
        // A transparent animated color falls back to the given text color
        DsKitTextView(
            typo = typo,
            color = textColorByState.value.takeIf { it != Color.Transparent } ?: textColor,
            "",
            modifier = Modifier.constrainAs(textLayout) {
                // Anchored to the top of a row that is one line tall, so the text occupies the
                // whole height the bar can reach.
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            text = text
        )
    }
}
