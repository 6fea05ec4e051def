/*
 * Draws a clickable tile with one caption, sized and coloured from design-system tokens. The wide
 * or narrow dimension set is chosen by screen width. One touch-and-focus state drives the animated
 * fill colour, caption colour and opacity, as well as the click scale animation. The outer Box
 * paints either a linear gradient, when the selected style gives at least two stops, or the
 * animated fill colour. The inner Row places the caption by the dimension set's gravity and
 * offset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity

/**
 * size supplies padding, heights, rounding and caption typography, style supplies the colours and
 * the selected gradient, and handler receives the clicks; when focusRequesterProvider is not
 * passed, a remembered provider is used.
 */
@Composable
fun DsKitSimpleTileNew(
    size: DsSimpleTile.Size.BaseSize,
    style: DsSimpleTile.Style.BaseStyle,
    handler: DescribedInteractionHandler,
    aTestTag: String,
    modifier: Modifier,
    caption: String,
    isSelected: Boolean = false,
    composition: DsSimpleTile.Composition.BaseComposition = DsSimpleTile.Composition.Bryan,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    // wide screens (600dp and more) use the wide dimension set
    val dimension = if (screenWidthDp() >= 600.dp) DsSimpleTile.wide else DsSimpleTile.narrow
    // This single state object is passed to all three animations, the click scale animation and
    // combinedClickable, so a touch or focus change moves them together.
    val isTouchedState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    // The requester is tagged again on every recomposition, and the caption reuses the same tag
    // with a "_caption" suffix.
    focusRequester.aTestTag = aTestTag

    // The colour lambda is remembered per style and isSelected, so the animation keeps one stable
    // function that maps each TouchState to its target colour until either key changes.
    val fillColorState = isTouchedState.animateTouchFocusColor(
        key = "fillColor",
        duration = dimension.transitionDurationByState,
        color = remember(style, isSelected) {
            { touchState: TouchState -> style.fillColorByState(isSelected,  touchState) }
        }
    )
    val captionTextColorState = isTouchedState.animateTouchFocusColor(
        key = "captionTextColor",
        duration = dimension.transitionDurationByState,
        color = remember(style, isSelected) {
            { touchState: TouchState -> style.captionTextColorByState(isSelected,  touchState) }
        }
    )
    // The target opacity depends only on isSelected and the dimension set, and the lambda ignores
    // the TouchState it is given, so touch or focus alone does not change it.
    val opacityState = isTouchedState.animateTouchFocusFloat(
        label = "opacity",
        duration = dimension.transitionDurationByState,
        float = remember(dimension, isSelected) {
            { _: TouchState -> dimension.opacityByState(isSelected) }
        }
    )

    // The selected fill gradient of the style, as colour stops; an unselected tile has none. The
    // stops are recomputed on each recomposition and key the remembered modifier provider below.
    val fillGradient = (if (isSelected) style.selectedFillGradient else DsGradient.NO_GRADIENT)
        .colorStops.map { it.position to Color(it.color) }.toTypedArray()

    // The same rounded shape clips both the gradient and the solid fill, so the two cases have
    // matching corners.
    val cornerRadius = size.rounding
    val shape = RoundedCornerShape(cornerRadius)

    // Order in this chain matters: the alpha layer comes after the background, so it wraps what
    // follows the fill, and moving it before background would fade the fill as well.
    Box(
        modifier = modifier
            .combinedClickable(
                modifier =
                    ClickAnimation.scaleByTouchState(
                        null,
                        isTouchedState,
                        dimension.transitionDurationByState
                    ),
                interactionHandler = handler,
                focusRequester = focusRequester,
                touchState = isTouchedState
            )
            .requiredHeightIn(min = size.heightMin)
            .conditional(
                // a gradient needs at least two stops, otherwise the animated fill color is used
                condition = fillGradient.size >= 2,
                ifTrue = remember(fillGradient, shape) {
                    {
                        // With two stops, for example (0f, A) and (1f, B), Brush.linearGradient
                        // uses its default start and end and runs from the top-left corner (A) to
                        // the bottom-right corner (B) of the drawn area.
                        then(
                            Modifier.background(
                                brush = Brush.linearGradient(*fillGradient),
                                shape = shape
                            )
                        )
                    }
                },
                ifFalse = remember(fillColorState, shape) {
                    {
                        // The animated colour is read when the lambda runs, so every animation
                        // frame paints the current value and not the value from the first
                        // composition.
                        then(
                            Modifier.background(
                                color = fillColorState.value,
                                shape = shape
                            )
                        )
                    }
                }
            )
            .graphicsLayer { alpha = opacityState.value },
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes from size, while alignment inside the Box and the extra shift come from
        // the dimension set; the offsets are converted with each axis's gravity so they move in
        // step with how the row is aligned.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = size.padLeft,
                    top = size.padTop,
                    end = size.padRight,
                    bottom = size.padBottom
                )
                .requiredHeightIn(min = size.contentHeightMin)
                .align(gravityToAlignment(gravityX = dimension.contentGravityX, gravityY = dimension.contentGravityY))
                .offset(
                    x = dimension.contentOffsetX.toOffsetWithGravity(dimension.contentGravityX),
                    y = dimension.contentOffsetY.toOffsetWithGravity(dimension.contentGravityY)
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The minimum height is the larger of captionHeightMin and the typography line height;
            // for example, 20dp and a line height of 24 give 24dp. If captionTypo is null, the
            // text falls back to DsTypo.marynae, but its line height counts as 0, so only
            // captionHeightMin applies. minLines comes from the dimension set and maxLines from
            // size.
            DsKitTextView(
                typo = size.captionTypo ?: DsTypo.marynae,
                textColor = captionTextColorState.value,
                aTestTag = "${aTestTag}_caption",
                modifier = Modifier.recomposeTrafficLight().padding(top = size.captionOffsetTop)
                    .heightIn(
                        min = (max(
                            dimension.captionHeightMin.value,
                            (size.captionTypo?.lineHeight ?: 0).toFloat()
                        )).dp,
                        max = Dp.Unspecified
                    ),
                minLines = dimension.captionLineCountMin,
                maxLines = size.captionLineCountMax,
                text = caption,
                textGravity = dimension.captionTextGravityX.gravityToTextAlign()
            )
        }
    }
}
