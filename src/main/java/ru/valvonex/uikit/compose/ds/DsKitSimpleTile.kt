/*
 * Draws a clickable, focusable tile with an optional icon and a caption. Layout metrics come from
 * sizeIn, colors come from styleIn, and the composition is picked from the screen width. One
 * touch-and-focus state feeds the animated fill and caption colors, the click scale animation and
 * the icon color key, so every visual reacts to the same press or focus change. The outer box's
 * modifier chain handles clicks, minimum height, rounded clipping, fill and opacity. An inner box
 * paints the selection gradient and the padding, and a row lays out the icon and the caption. A
 * preview renders every size and style pairing.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.dskt.generated.organism.DsSimpleTile.Composition
import ru.valvonex.dskt.generated.organism.DsSimpleTile.Size
import ru.valvonex.dskt.generated.organism.DsSimpleTile.Style
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * onClick and onLongClick are handed to combinedClickable, and testTag is written onto the focus
 * requester before that call.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DsKitSimpleTile(
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    iconName: SoleaItem? = null,

    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    animateFocus: Boolean = true,
    needWaitForClick: Boolean = true,

    sizeIn: Size.BaseSize = Size.BaseSize(),
    compositionIn: Composition.BaseComposition = Composition.BaseComposition(),
    styleIn: Style.BaseStyle = Style.BaseStyle(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onLongClick: (ComposeViewProperties.() -> Unit)? = null,
    withEllipsis: Boolean = false,
) {
    // The composition switches at 600dp of screen width: a 720dp screen uses DsSimpleTile.wide,
    // and a 360dp screen uses DsSimpleTile.narrow.
    val screenWidth = screenWidthDp()
    val composition = when {
        screenWidth >= 600.dp -> DsSimpleTile.wide
        else -> DsSimpleTile.narrow
    }
    // The same state object goes to both color animations, to combinedClickable and to the scale
    // animation. Its current value is also read directly for the icon color key, so all of them
    // see one touch state.
    val touchAndFocusState: MutableState<TouchState> =
        rememberTouchAndFocusState(focusRequester = focusRequester)
    // Opacity depends only on isEnabled through the composition. It is applied to the whole tile
    // by the last modifier in the chain below.
    val finalOpacity = composition.opacityByState(isEnabled).toFloat()
    // Each animated color takes the shared state, a label, a duration lambda and a target-color
    // lambda of the touch state. The lambdas are remembered under their inputs, so new ones are
    // created only when those inputs change.
    val fillColor by animateTouchFocusColor(
        touchAndFocusState,
        "fillColor",
        remember(composition) {
            { composition.transitionDurationByState(it) }
        },
        remember(
            isEnabled, isSelected, styleIn, composition
        ) {
            {
                // The fill target passes the enabled opacity together with the style's fill color
                // for the current selection and touch state.
                alpha(
                    composition.opacityByState(isEnabled).toFloat(),
                    styleIn.fillColorByState(
                        isSelected,
                        it
                    )
                )
            }
        },
    )
    // The caption target is keyed only by isSelected and styleIn, so isEnabled does not change its
    // color. A disabled caption still fades through the outer alpha modifier.
    val captionColor by animateTouchFocusColor(
        touchAndFocusState,
        "captionColor",
        remember(composition) {
            { composition.transitionDurationByState(it) }
        },
        remember(
            isSelected,
            styleIn
        ) {
            {
                styleIn.captionTextColorByState(
                    isSelected,
                    it
                )
            }
        },
    )

    // This assignment runs on every recomposition, before the requester is passed to
    // combinedClickable.
    focusRequester().aTestTag = testTag
    // Both branches make the same call, so the scale does not depend on animateFocus. That flag
    // reaches click handling only as animateClick.
    val scale = if (!animateFocus) {
        ClickAnimation.scaleByTouchState(
            touchAndFocusState = touchAndFocusState,
            transitionDurationByState = composition.transitionDurationByState,
        )
    } else {
        ClickAnimation.scaleByTouchState(
            touchAndFocusState = touchAndFocusState,
            transitionDurationByState = composition.transitionDurationByState,
        )
    }
    // Order matters here. The clickable comes first, so the whole tile area takes input. The clip
    // precedes the background, so the RectangleShape fill gets its rounded corners from the clip.
    // The alpha comes last, so the opacity covers everything drawn inside.
    val modifierOnClick = modifier
        .combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester(),
            focusable = isEnabled,
            animateClick = animateFocus,
            needWaitForClick = needWaitForClick,
            onLongClick = onLongClick,
            touchAndFocusState = touchAndFocusState,
            clickAnimation = scale,
        )
        .heightIn(min = sizeIn.heightMin)
        .clip(RoundedCornerShape(size = sizeIn.rounding))
        .background(
            color = fillColor,
            shape = RectangleShape,
        )
        .alpha(alpha = finalOpacity)
    Box(
        modifier = modifierOnClick,
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner modifier fills the outer box and paints the gradient before padding, so the
        // gradient spans the full tile while the content is inset by the size paddings.
        val modifierPadding = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.horizontalGradient(
                    colors = if (isSelected) {
                        // A selected tile draws the style's selected gradient from start to end
                        // horizontally.
                        listOf(
                            styleIn.selectedFillGradient.startColor,
                            styleIn.selectedFillGradient.endColor,
                        )
                    } else {
                        // An unselected tile uses the NO_GRADIENT start and end colors instead.
                        listOf(
                            DsGradient.NO_GRADIENT.startColor,
                            DsGradient.NO_GRADIENT.endColor,
                        )
                    },
                )
            )
            .padding(
                start = sizeIn.padLeft,
                top = sizeIn.padTop,
                end = sizeIn.padRight,
                bottom = sizeIn.padBottom,
            )
        Box(
            modifier = modifierPadding,
        ) {
            // The row's single alignment combines the composition's X and Y content gravities. It
            // is then shifted by the content offsets and kept at least contentHeightMin tall.
            Row(
                modifier = Modifier
                    .align(
                        alignment = composition.contentGravityX.gravityToAlignment(
                            other = composition.contentGravityY
                        )
                    )
                    .padding(
                        horizontal = composition.contentOffsetX,
                        vertical = composition.contentOffsetY
                    )
                    .heightIn(
                        min = sizeIn.contentHeightMin,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Without an icon, the caption starts at the row's start edge.
                if (iconName != null) {
                    // The icon color key comes from selection and touchAndFocusState.value.
                    // Reading the state's value here makes the icon recompose on each touch
                    // change, rather than animate like the fill and caption colors. The content
                    // description is the item's toString.
                    Image(
                        modifier = Modifier
                            .padding(
                                top = sizeIn.iconOffsetTop,
                                end = composition.iconOffsetLeft,
                            )
                            .size(
                                width = composition.iconWidth,
                                height = composition.iconHeight,
                            ),
                        painter = rememberSoleaPainter(
                            iconName.withColor(
                                colors = composition.iconColorKeyByState(
                                    isSelected,
                                    touchAndFocusState.value,
                                )
                            ),
                            1f,
                        ),
                        contentDescription = iconName.toString(),
                    )
                }
                // A null captionTypo falls back to DsTypo.amphiris, and a null caption renders as
                // an empty string that still keeps captionHeightMin and the composition's minimum
                // line count. The text's test tag is always "SimpleTile", whatever testTag is
                // passed.
                DsKitTextView(
                    typo = sizeIn.captionTypo ?: DsTypo.amphiris,
                    textColor = captionColor,
                    text = caption ?: "",
                    modifier = Modifier
                        .heightIn(min = composition.captionHeightMin)
                        .padding(top = sizeIn.captionOffsetTop),
                    ellipsize = withEllipsis,
                    testTag = "SimpleTile",
                    maxLines = sizeIn.captionLineCountMax,
                    minLines = composition.captionLineCountMin,
                    textGravity = composition.captionTextGravityX.gravityToTextAlign(),
                )
            }
        }
    }
}

/**
 * The preview is rendered 300dp wide on a plain column of labeled rows.
 */
@Preview(widthDp = 300)
@Composable
internal fun DsKitSimpleTilePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The nested loops emit one white label and one tile for each pair of Size.all and
        // Style.all entries. Every tile is 152dp wide, enabled, unselected and captioned "Caption
        // text".
        Size.all.forEach { (keySize, size) ->
            Style.all.forEach { (keyStyle, style) ->
                Text(
                    text = "size=${keySize}, style=${keyStyle}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White,
                )
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    DsKitSimpleTile(
                        onClick = { },
                        testTag = "testTag",
                        modifier = Modifier.width(152.dp),
                        caption = "Caption text",
                        isEnabled = true,
                        isSelected = false,
                        sizeIn = size,
                        compositionIn = Composition.Bryan,
                        styleIn = style,
                    )
                }
            }
        }
    }
}
