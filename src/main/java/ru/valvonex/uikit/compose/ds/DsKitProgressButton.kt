/*
 * Renders a progress button as a rounded box whose background fills from the left in proportion to
 * a clamped progress value, with an optional centered title. Screen width picks the style variant,
 * which supplies the colors, opacity, transition duration and text style. A shared touch state,
 * set by focus changes and by the clickable modifier, drives the animated colors and the click
 * scale animation. Modifier order matters: height and clip come before drawing so the fill is
 * rounded, and padding comes last so it only insets the title.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsProgressButton
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.soundmanager.ClickSound
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.combinedClickable

/**
 * Progress outside [0, 1] is accepted and clamped, while size provides the height, rounding,
 * filling height and padding.
 */
@Composable
internal fun DsKitProgressButton(
    handler: DescribedInteractionHandler,
    aTestTag: String,
    /** фактически, размеры */
    size: DsProgressButton.Size.BaseSize,
    modifier: Modifier,
    title: String?,
    progress: Float, // [0, 1.0]
    enabled: Boolean = true,
    focusable: Boolean = true,
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState(requesterProvider),
    sound: ClickSound = ClickSound.SELECT,
) {
    // For example, 600dp or more selects the wide variant and 599dp selects the narrow one.
    val screenWidth = screenWidthDp()
    /** вариант определяется доступной шириной экрана */
    val variant = if (screenWidth >= 600.dp)
        DsProgressButton.wide
    else DsProgressButton.narrow

    // Clamping keeps the filled width inside the button, so 1.3 becomes 1 and -0.2 becomes 0.
    val normalProgress = progress.coerceIn(0f, 1f)
    // The lambda ignores the state and returns one duration for every touch state, and keying it
    // on variant keeps the same instance until the variant changes.
    val transitionDuration = remember(variant) { { _: TouchState -> variant.transitionDuration } }

    val animatedFillColor = animateTouchFocusColor(
        touchState, "progressButtonFillColor",
        transitionDuration,
        remember(variant) { { state: TouchState -> variant.fillColorByState(state) } })

    // Colors only the progress portion, which is drawn over the background.
    val animatedFillingColor = animateTouchFocusColor(
        touchState, "progressButtonFillingColor",
        transitionDuration,
        remember(variant) { { state: TouchState -> variant.fillingFillColorByState(state) } })

    val requester = requesterProvider.invoke()
    // Links the focus requester to the same tag as the button's test tag.
    requester.aTestTag = aTestTag

    val localModifier = modifier
        .let { it.then(Modifier.testTag(aTestTag)) }
        .let { m ->
            m.then(
                Modifier.onFocusChanged {
                    // Gaining focus sets Focused, and losing focus resets to Idle, replacing
                    // whatever state was set before.
                    touchState.value = if (it.isFocused) TouchState.Focused else TouchState.Idle
                }
            )
        }
        .combinedClickable(
            interactionHandler = handler,
            dpadFocusRequester = requester,
            touchState = touchState,
            focusable = focusable,
            enabled = enabled,
            clickAnimation = ClickAnimation.scaleByTouchState(touchState = touchState,
                durationSelector = transitionDuration),
        )
        .height(size.height)
        .clip(RoundedCornerShape(size.rounding))
        .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(variant, enabled) {
            { alpha = if (enabled) variant.enabledOpacity else variant.disabledOpacity }
        })
        .drawBehind(remember<DrawScope.() -> Unit>(animatedFillColor, animatedFillingColor, normalProgress, size) {
            {
                // Paints the whole clipped area first, so any unfilled part shows the background
                // color.
                drawRect(color = animatedFillColor.value)
                // ширина заливки пропорциональна прогрессу
                val px = this.size.width * normalProgress
                // The fill is anchored at the top-left and its height is fillingHeight, not the
                // button height, so with a 200px width and progress 0.25 it is 50px wide.
                drawRect(
                    color = animatedFillingColor.value,
                    size = Size(px, size.fillingHeight.toPx())
                )
            }
        })
        .padding(start = size.padLeft, top = size.padTop, end = size.padRight, bottom = size.padBottom)

    Box(
        modifier = localModifier,
        contentAlignment = Alignment.Center,
    ) {
        // A null title leaves an empty box, and the text's test tag gets a "Text" suffix only when
        // aTestTag is non-empty.
        title?.let { title ->
            DsKitTextView(
                typo = variant.titleTypo,
                textColor = variant.titleTextColor,
                testTag = if (aTestTag.isNotEmpty()) "${aTestTag}Text" else "",
                text = title,
                maxLines = variant.titleLineCount
            )
        }
    }
}
